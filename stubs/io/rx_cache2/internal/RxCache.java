// Stand-in for RxCache (io.rx_cache2.internal.RxCache): only its Builder, the type a configuration
// hook receives to set whether expired data is served when the loader fails (no cache is built).
package io.rx_cache2.internal;

public class RxCache {

    public static class Builder {

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
