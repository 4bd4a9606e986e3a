// Stand-in for RxCache (io.rx_cache2.Reply): a provider's answer, wrapping its data. Only named in a
// provider interface's signature.
package io.rx_cache2;

public class Reply<T> {
}
