/*
 * Asks the server whether a newer app build exists and hands the answer to the update-app library
 * as an UpdateAppBean. checkUpdate posts the current version name to the version endpoint through
 * OkGo. The callback's parseJson then turns the respCode/data reply into the bean. isHand marks a
 * user-started check: only then is a loading spinner shown and hidden and a server message
 * toasted. isShowTips also enables the "already latest" toast.
 */
package com.dalvotix.android.utils;

import android.app.Activity;

import com.company.basesdk.utils.DeviceUtils;
import com.company.basesdk.utils.LogUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.utils.AppUpdateUtils;
import com.dalvotix.android.R;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.updateApp.OkGoUpdateHttpUtil;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查更新
 */

public class UpdateUtils {

    public  static void checkUpdate(final Activity activity, final boolean isHand, final boolean isShowTips) {
        // A null activity ends the check silently, before any request is made.
        if (activity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", AppUpdateUtils.getVersionName(activity));//版本号

        // Created on every call but shown only when isHand, so background checks stay silent.
        final LoadingUtils loadingUtils = new LoadingUtils(activity);
        if(isHand){
            loadingUtils.showLoading();
        }
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，更新地址
                .setUpdateUrl(BaseApi.getBaseUrl(activity) + "i_/business/sys/version")
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                        LogUtils.warnInfo("error-------" + e.getMessage());
                    }
                })
                //设置请求参数
                .setParams(params)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setThemeColor(activity.getResources().getColor(R.color.colorMain))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                    }
                }).build().checkNewApp(new UpdateCallback() {

            @Override
            protected void onAfter() {
                super.onAfter();
                if(isHand){
                    loadingUtils.hideLoading();
                }
            }

            @Override
            protected UpdateAppBean parseJson(String json) {
                LogUtils.warnInfo("update", json);
                // Hidden here as well as in onAfter, so the spinner is gone before any toast
                // raised during parsing.
                if(isHand){
                    loadingUtils.hideLoading();
                }
                // This bean stays untouched when respCode is not SUCCESS or the JSON fails to
                // parse.
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("respCode");//状态码
                    String msg = jsonObject.optString("respMsg");//提示消息
                    if ("SUCCESS".equals(code)) {
                        // getJSONObject throws when "data" is missing; the catch below absorbs it
                        // and the empty bean is returned.
                        JSONObject jsonDetail = jsonObject.getJSONObject("data");
                        String versionName = jsonDetail.optString("versionName");//版本名称
                        int force = jsonDetail.optInt("force");//是否强制更新标志，1：强更
                        int versionNum = jsonDetail.optInt("versionNo");//版本号

                        String result = "No";//是否需要更新 Yes:更新  No:不更新
                        // Compares the integer versionNo with the installed version code, not the
                        // version names. versionNo 12 against code 11 sets "Yes", while 11 against
                        // 11 stays "No".
                        if(versionNum > DeviceUtils.getVersionCode(activity)){
                            result="Yes";
                        }else{
                            if(isHand && isShowTips){
                                ToastUtil.showToast(activity,"当前已是最新版本");
                            }
                        }

                        updateAppBean
                                .setUpdate(result)
                                .setNewVersion(versionName)//新版本号
                                .setApkFileUrl(jsonDetail.optString("url"))//下载地址
                                .setUpdateLog(jsonDetail.optString("info"))//内容
                                .setConstraint(force == 1);//强制更新
                    }else{
                        if(isHand) {
                            ToastUtil.showToast(activity,msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return updateAppBean;
            }



        });
    }
}
