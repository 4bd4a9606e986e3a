package com.dalvotix.commonsdk.http;

/**
 * ProgressObserver calls onLoadingComplete before onDealError when a request fails.
 */
public interface IRequestError {
    /**
     * 在加载完成的时候回調
     */
    void onLoadingComplete();

    /**
     * 统一处理错误
     *
     * @param code 错误code
     * @param msg  错误码对应msg
     * @return true已被处理 不在走下面的统一处理
     */
    boolean onDealError(int code, String msg);
}
