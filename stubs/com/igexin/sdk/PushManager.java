// Stand-in for the GeTui push SDK's PushManager: no push server is reached here; it keeps a plain
// record of the alias bound, readable through getAlias(). The record belongs to the Application
// that initialized it: initialize with another one (as each Robolectric test has) starts afresh.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private Context mApp;
    private String mAlias;

    public static PushManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        if (context.getApplicationContext() != mApp) {
            mApp = context.getApplicationContext();
            mAlias = null;
        }
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        mAlias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (alias != null && alias.equals(mAlias)) {
            mAlias = null;
        }
        return true;
    }

    public String getAlias() {
        return mAlias;
    }
}
