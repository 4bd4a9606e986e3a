/*
 * Declares an RxCache provider for home info: the network Observable passed in is cached under the
 * given DynamicKey, and the EvictProvider decides whether the stored copy is dropped before use.
 */
package com.dalvotix.android.mvp.model.cache;

import com.dalvotix.android.dao.bean.HomeInfoBean;
import com.dalvotix.android.http.entity.Result;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

/**
 * 通用接口流cache
 */
public interface CommonCache {
    /**
     * Stored entries expire 30 days after they are written, and each result comes back wrapped in
     * a Reply.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.DAYS)
    Observable<Reply<Result<HomeInfoBean>>> getHomeInfo(Observable<Result<HomeInfoBean>> homeInfo,
                                                        DynamicKey key,
                                                        EvictProvider evictProvider);
}
