package com.company.basesdk.ui.view.mvp;

import android.support.annotation.NonNull;

/**
 * View side of an MVP screen. Loading is optional; a screen that shows none keeps the defaults.
 */
public interface IRootView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);
}
