// Stand-in for RxCache (io.rx_cache2.DynamicKey): the key that keeps one cached entry per value.
package io.rx_cache2;

public class DynamicKey {
    private final Object mDynamicKey;

    public DynamicKey(Object dynamicKey) {
        mDynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return mDynamicKey;
    }
}
