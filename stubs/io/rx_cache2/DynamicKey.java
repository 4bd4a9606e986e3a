// Stand-in for RxCache (io.rx_cache2.DynamicKey): the key that keeps one cached entry per value.
// Only named in a provider interface's signature.
package io.rx_cache2;

public class DynamicKey {
}
