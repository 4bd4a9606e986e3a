/*
 * Callback that receives a BaseWebFragment when that fragment is selected.
 */
package com.dalvotix.android.ui.fragment.web;

public interface IBackHandle {
    void onSelectedFragment(BaseWebFragment fragment);
}
