package com.company.basesdk.integration.cache;

/**
 * Key-value store a screen keeps for its own objects; nothing in the app puts or reads any yet.
 */
public interface Cache<K, V> {
}
