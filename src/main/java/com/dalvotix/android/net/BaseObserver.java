/*
 * Base RxJava observer for BaseHttpResult calls of the Dagger-free MVP stack. Subclasses implement
 * onSuccess and onFailure, while this class sorts each reply by respCode and maps thrown errors to
 * a message through ExceptionHelper. Loading shown in onSubscribe is hidden in onError or
 * onComplete, whichever ends the stream.
 */
package com.dalvotix.android.net;

import com.dalvotix.android.http.RespCode;
import com.dalvotix.android.net.token.Logutil;
import com.dalvotix.android.new_mvp.IView;
import com.dalvotix.commonsdk.http.ExceptionHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * Observer of one server call: onSuccess for respCode SUCCESS, else onFailure with respMsg (a
 * lost session also posts "needLogin"); transport errors give onFailure(message, true). Shows the
 * view's loading while the call runs, if asked to.
 */
public abstract class BaseObserver<T> implements Observer<BaseHttpResult<T>> {
    private final IView mView;
    private final boolean mShowLoading;

    public BaseObserver(IView view, boolean showLoading) {
        mView = view;
        mShowLoading = showLoading;
    }

    public abstract void onSuccess(BaseHttpResult<T> result);

    public abstract void onFailure(String errorMsg, boolean isNetWorkError);

    @Override
    public void onSubscribe(Disposable d) {
        // A null view is allowed, and then loading is neither shown nor hidden.
        if (mShowLoading && mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void onNext(BaseHttpResult<T> result) {
        if (RespCode.SUC_CODE.equals(result.getRespCode())) {
            onSuccess(result);
            return;
        }
        // The event is posted before onFailure runs, and the reply is still reported as a failure
        // with the server's message.
        if (RespCode.ERROR_INVALID_SESSION.equals(result.getRespCode()) || RespCode.ERROR_REPLACED_SESSION.equals(result.getRespCode())) {
            EventBus.getDefault().post("", "needLogin");
        }
        onFailure(result.getRespMsg(), false);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Logutil.d("request failed: " + e);
        // Element 1 of getCodeMsg's array is the message; when it is null the exception's own
        // message is used, which may itself be null.
        Object msg = ExceptionHelper.getCodeMsg(e)[1];
        onFailure(msg != null ? (String) msg : e.getMessage(), true);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mShowLoading && mView != null) {
            mView.hideLoading();
        }
    }
}
