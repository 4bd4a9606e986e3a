package com.dalvotix.android.scan;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the camera scanner screens: shows getLayoutId(), calls initUI(), and runs a CaptureHelper with the
 * screen's lifecycle. Decoded codes come to the CaptureHelper.OnCaptureCallback methods.
 */
public abstract class CaptureActivity extends Activity implements CaptureHelper.OnCaptureCallback {

    private CaptureHelper mCaptureHelper;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    /** Creates the capture helper; subclasses configure it after calling this. */
    public void initUI() {
        mCaptureHelper = new CaptureHelper(this, this);
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        mCaptureHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mCaptureHelper.onDestroy();
        super.onDestroy();
    }
}
