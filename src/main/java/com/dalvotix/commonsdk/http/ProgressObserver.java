/*
 * An RxJava Observer base class that shows a loading tip dialog while a request runs and routes
 * errors through ExceptionHelper. onSubscribe stores the Disposable and shows the dialog.
 * onComplete and onError both dismiss the dialog, dispose the subscription and call
 * onLoadingComplete before any error handling. The Activity is held through a WeakReference, and
 * every dialog step first checks that it still exists and is not finishing.
 */
package com.dalvotix.commonsdk.http;

import android.app.Activity;
import android.text.TextUtils;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalvotix.commonsdk.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class ProgressObserver<T> implements Observer<T>, IRequestError {
    private Disposable mDisposable;
    private WeakReference<Activity> mWeakReference;
    private QMUITipDialog mTipDialog;

    /**
     * Without an Activity no dialog is built and onError shows no toast, so only the subclass
     * callbacks run.
     */
    public ProgressObserver() {
    }

    public ProgressObserver(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
        initTipDialog();
    }

    /**
     * 初始化dialog
     */
    private void initTipDialog() {
        if (mTipDialog == null && isActivityLiving()) {
            Activity activity = mWeakReference.get();
            mTipDialog = new QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        }
    }

    /**
     * 显示dialog
     */
    private void showTipDialog() {
        if (mTipDialog == null) return;
        if (isActivityLiving() && !mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    private void dismissTipDialog() {
        if (mTipDialog == null) return;
        if (isActivityLiving() && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * 判断activity是否存活
     */
    private boolean isActivityLiving() {
        if (mWeakReference == null) return false;
        Activity activity = mWeakReference.get();
        return activity != null && !activity.isFinishing();
    }

    /**
     * 取消订阅
     */
    private void cancelSubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        showTipDialog();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed and onLoadingComplete is called before onDealError, so a subclass
        // already sees loading as finished when it handles the error.
        dismissTipDialog();
        cancelSubscribe();
        onLoadingComplete();
        //事先拦截 若已处理过就不继续使用统一处理
        Object[] codeMsg = ExceptionHelper.getCodeMsg(e);
        //未识别的异常类型没有错误码
        int errorCode = codeMsg[0] == null ? -999 : (int) codeMsg[0];
        // For unrecognized throwables msg is null and the code falls back to -999.
        String msg = (String) codeMsg[1];

        // Returning true from the subclass suppresses the default toast.
        if (onDealError(errorCode, msg)) {
            return;
        }
        //统一处理错误
        if (mWeakReference != null && mWeakReference.get() != null) {
            // An empty or null message is replaced by a fixed fallback text.
            ToastUtil.showToast(mWeakReference.get(), TextUtils.isEmpty(msg) ? "未知" : msg);
        }
    }


    @Override
    public void onComplete() {
        dismissTipDialog();
        cancelSubscribe();
        onLoadingComplete();
    }
}
