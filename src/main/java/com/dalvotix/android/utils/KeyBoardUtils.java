/*
 * Shows and hides the soft keyboard through InputMethodManager, either for a given EditText or for
 * whichever view has focus in an Activity. ETshowKeyboard instead focuses the field and asks the
 * window to show the keyboard through its soft-input mode.
 */
package com.dalvotix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 打开或关闭软键盘
 */
public class KeyBoardUtils {

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeyboard(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
//InputMethodManager.SHOW_FORCED 强制显示键盘
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        // showSoftInput acts only on a view that is the current input target, whereas
        // toggleSoftInput acts on the window regardless of which view has focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */

    public static void closeKeyboard(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
//        隐藏软键盘
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide from, so both checks run before
        // the hide call.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * @param editText
     * 弹出EditText之后显示软键盘
     */
    public static void ETshowKeyboard(EditText editText,Activity activity) {
        //请求获得焦点
        editText.requestFocus();
        // SOFT_INPUT_STATE_VISIBLE requests the keyboard when the window next gains focus, so it
        // also applies to a newly shown window.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
