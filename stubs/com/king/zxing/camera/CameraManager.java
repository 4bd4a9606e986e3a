// Stand-in for ZXingLite 1.x's camera manager (com.king.zxing.camera.CameraManager). The camera is a device that
// delivers no frames here; the torch state is kept.
package com.king.zxing.camera;

import android.content.Context;

public class CameraManager {
    private boolean mTorch;

    public CameraManager(Context context) {
    }

    public synchronized void setTorch(boolean on) {
        mTorch = on;
    }

    public synchronized boolean isTorch() {
        return mTorch;
    }
}
