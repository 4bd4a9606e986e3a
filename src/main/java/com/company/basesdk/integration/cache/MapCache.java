package com.company.basesdk.integration.cache;

import java.util.HashMap;

/**
 * Cache kept in a HashMap.
 */
public class MapCache<K, V> implements Cache<K, V> {
    private final HashMap<K, V> mMap = new HashMap<>();

    @Override
    public V get(K key) {
        return mMap.get(key);
    }

    @Override
    public V put(K key, V value) {
        return mMap.put(key, value);
    }
}
