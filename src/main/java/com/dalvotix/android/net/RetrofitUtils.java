package com.dalvotix.android.net;

import com.company.basesdk.base.BaseApplication;
import com.dalvotix.android.http.ApiService;

public class RetrofitUtils {
    /**
     * The app's ApiService, from the AppComponent's repository manager (same client and cookie
     * jar as the other calls).
     */
    public static ApiService getHttpService() {
        return BaseApplication.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(ApiService.class);
    }
}
