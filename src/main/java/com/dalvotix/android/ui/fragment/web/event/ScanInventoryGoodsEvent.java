/*
 * Opens the scanner screen for goods inventory, passing the page's data string unchanged under
 * ScanInventoryGoodsListEntity with arg_num 10. A null or empty string does nothing. Any exception
 * while starting, such as a context that is not an Activity, shows a data-error toast instead. The
 * method always returns null.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalvotix.android.R;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.commonsdk.utils.ToastUtil;

public class ScanInventoryGoodsEvent extends Event{

    private static final String TAG = "ScanInventoryGoodsEvent";

    @Override
    public String execute(String goodsInfoData) {
        Log.d(TAG, "---------" + goodsInfoData);
        if (!TextUtils.isEmpty(goodsInfoData)) {
            try {
                Activity mActivity = (Activity) getContext();
                Intent intent = new Intent(getContext(), NewCaptureActivity.class);
                intent.putExtra("arg_num", 10);
                intent.putExtra("ScanInventoryGoodsListEntity", goodsInfoData);
                getContext().startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_still);
            }catch (Exception ex){
                ToastUtil.showToast(getContext(),"数据解析错误");
            }
        }
        return null;
    }
}
