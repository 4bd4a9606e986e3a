package com.company.basesdk.integration;

import android.support.annotation.NonNull;

/**
 * Hands out the app's Retrofit services.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
