/*
 * Opens the scanner screen for shelf inventory, passing the page's data string unchanged under
 * ScanInventoryGoodsEvent with arg_num 9. A null or empty string does nothing, and any exception
 * while starting, including a failed Activity cast, only shows a data-error toast. The method
 * always returns null.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalvotix.android.R;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.commonsdk.utils.ToastUtil;

public class ScanInventoryShelfEvent extends Event {

    private static final String TAG = "ScanInventoryShelfEvent";

    @Override
    public String execute(String inventoryShelfData) {
        Log.d(TAG, String.valueOf(inventoryShelfData));
        if (!TextUtils.isEmpty(inventoryShelfData)) {
            try {
                Activity mActivity = (Activity) getContext();
                Intent intent = new Intent(getContext(), NewCaptureActivity.class);
                intent.putExtra("arg_num", 9);
                intent.putExtra("ScanInventoryGoodsEvent", inventoryShelfData);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_still);
            }catch (Exception ex){
                ToastUtil.showToast(getContext(),"数据解析错误");
            }
        }
        return null;
    }
}
