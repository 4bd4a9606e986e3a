package com.company.basesdk.ui.view.mvp;

/**
 * Data side of an MVP screen.
 */
public interface IModel {
    /**
     * Called when the presenter is destroyed.
     */
    default void onDestroy() {
    }
}
