// Stand-in for RxCache (io.rx_cache2.Reply): a provider's answer, wrapping its data.
package io.rx_cache2;

public class Reply<T> {
    private final T mData;

    public Reply(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }
}
