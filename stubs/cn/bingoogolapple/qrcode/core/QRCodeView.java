// Stand-in for BGAQRCode's scanner view base (cn.bingoogolapple.qrcode.core.QRCodeView). The camera is a device that
// delivers no frames here: a decoded code enters through onResult, as the camera's decoder would hand it in.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        mSpotting = false;
    }

    public void startSpot() {
        startCamera();
        mSpotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** A code the decoder read: delivered once while spotting, after which spotting stops until startSpot. */
    protected boolean deliver(String text) {
        if (!mSpotting || mDelegate == null) {
            return false;
        }
        mSpotting = false;
        mDelegate.onScanQRCodeSuccess(text);
        return true;
    }
}
