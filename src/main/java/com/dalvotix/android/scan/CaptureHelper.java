package com.dalvotix.android.scan;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.king.zxing.camera.CameraManager;

import java.util.Map;

/**
 * Runs the scanner's camera and decoding for CaptureActivity. A decoded code enters through onResult, as the
 * camera's decoder hands it in, and goes to the callback once per decode.
 */
public class CaptureHelper {

    public interface OnCaptureCallback {
        /** Told of every decode with its full result. */
        boolean onCaptureCallBackNewHavaPicture(Result result);

        /** Returns true when it handled the code. */
        boolean onCaptureCallBackNew(String result, BarcodeFormat barcodeFormat);

        /** Gets the code when onCaptureCallBackNew did not handle it. */
        boolean onResultCallback(String result);
    }

    private final CameraManager mCameraManager;
    private final OnCaptureCallback mCallback;
    private boolean mContinuousScan;
    private boolean mDecoding;
    private boolean mDestroyed;

    public CaptureHelper(Context context, OnCaptureCallback callback) {
        mCameraManager = new CameraManager(context);
        mCallback = callback;
    }

    /** Whether decoding goes on after a result; otherwise it stops until onResume. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        mContinuousScan = continuousScan;
        return this;
    }

    /** The decoder here takes no hints; the callback checks the format itself. */
    public CaptureHelper decodeHints(Map<DecodeHintType, ?> hints) {
        return this;
    }

    /** Zooming acts on camera frames; this camera gives none, so there is nothing to zoom. */
    public CaptureHelper supportAutoZoom(boolean autoZoom) {
        return this;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    /** Starts (or restarts) decoding. */
    public void onResume() {
        mDecoding = !mDestroyed;
    }

    /** Stops decoding. */
    public void onPause() {
        mDecoding = false;
    }

    public void onDestroy() {
        mDecoding = false;
        mDestroyed = true;
    }

    /**
     * A code read by the decoder. Codes read while decoding is stopped are dropped; returns whether the code was
     * handed on.
     */
    public boolean onResult(Result result) {
        if (!mDecoding) {
            return false;
        }
        if (!mContinuousScan) {
            mDecoding = false;
        }
        mCallback.onCaptureCallBackNewHavaPicture(result);
        if (!mCallback.onCaptureCallBackNew(result.getText(), result.getBarcodeFormat())) {
            mCallback.onResultCallback(result.getText());
        }
        return true;
    }
}
