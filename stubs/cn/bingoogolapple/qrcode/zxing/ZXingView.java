// Stand-in for BGAQRCode's zxing scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView): decodes only the formats
// of the type it is set to; a decoded code enters through onResult, as the camera's decoder would hand it in.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    private BarcodeType mType;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        mType = type;
    }

    public boolean onResult(Result result) {
        if (mType != null && !mType.formats.contains(result.getBarcodeFormat())) {
            return false;
        }
        return deliver(result.getText());
    }
}
