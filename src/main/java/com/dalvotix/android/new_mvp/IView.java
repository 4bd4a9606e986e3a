package com.dalvotix.android.new_mvp;

/**
 * View side of a screen of the Dagger-free MVP stack.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showError(String msg);
}
