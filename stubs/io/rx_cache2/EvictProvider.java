// Stand-in for RxCache (io.rx_cache2.EvictProvider): whether a cached entry is to be dropped and
// fetched again.
package io.rx_cache2;

public class EvictProvider {
    private final boolean mEvict;

    public EvictProvider(boolean evict) {
        mEvict = evict;
    }

    public boolean evict() {
        return mEvict;
    }
}
