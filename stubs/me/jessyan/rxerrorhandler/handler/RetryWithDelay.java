// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler.handler.RetryWithDelay): for retryWhen;
// resubscribes up to maxRetries times, each after retryDelaySecond seconds (on RxJava's
// computation scheduler), then lets the last error through.
package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int mMaxRetries;
    private final int mRetryDelaySecond;
    private int mRetryCount;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        mMaxRetries = maxRetries;
        mRetryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(t -> ++mRetryCount <= mMaxRetries
                ? Observable.timer(mRetryDelaySecond, TimeUnit.SECONDS)
                : Observable.error(t));
    }
}
