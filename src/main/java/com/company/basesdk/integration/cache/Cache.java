package com.company.basesdk.integration.cache;

import android.support.annotation.Nullable;

/**
 * Small key-value store a screen keeps for its own objects.
 */
public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);
}
