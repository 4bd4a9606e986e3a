// Stand-in for RxCache (io.rx_cache2.EvictProvider): whether a cached entry is to be dropped and
// fetched again. Only named in a provider interface's signature.
package io.rx_cache2;

public class EvictProvider {
}
