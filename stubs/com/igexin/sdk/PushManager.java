// Stand-in for the GeTui push SDK's PushManager: no push server is reached here; it keeps a plain
// record of the services registered and the alias bound, readable through its getters.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private Class<?> mPushService;
    private Class<?> mIntentService;
    private String mAlias;

    public static PushManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        mPushService = userServiceClass;
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        mIntentService = userIntentServiceClass;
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

    public Class<?> getPushService() {
        return mPushService;
    }

    public Class<?> getIntentService() {
        return mIntentService;
    }

    public String getAlias() {
        return mAlias;
    }
}
