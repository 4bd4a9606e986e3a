package com.dalvotix.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.company.basesdk.ui.view.base.BaseFragment;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.R;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.ui.activity.AboutActivity;
import com.dalvotix.android.ui.activity.UserInfoActivity;
import com.dalvotix.android.utils.DataCleanManager;
import com.dalvotix.android.utils.EnvUtils;
import com.dalvotix.android.utils.UpdateUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.imageload.ImageLoad;

import java.lang.ref.WeakReference;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *   我的
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_job_num)
    TextView mTvJobNum;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.ll_print_set)
    LinearLayout mLlPrintSet;
    @BindView(R.id.tv_print_set)
    TextView mTvPrintSet;
    @BindView(R.id.ll_clear_cache)
    LinearLayout mLlClearCache;
    @BindView(R.id.tv_clear_cache)
    TextView mTvClearCache;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.tv_check_update)
    TextView mTvCheckUpdate;
    @BindView(R.id.tv_evn_switch)
    TextView mTvEvnSwitch;
    int selIndex=0;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    LoadingUtils loadingUtils;
    @Override
    @SuppressLint("SetTextI18n")
    public void initView(Bundle savedInstanceState) {
        // Created here rather than injected. MyHandler hides it.
        loadingUtils=new LoadingUtils(getActivity());
        LogUtils.warnInfo("BASE_URL---------"+BaseApi.getBaseUrl(getActivity()));
        LogUtils.warnInfo("EnvIndex---------"+ EnvUtils.getEnvIndex(getActivity()));
        initClick();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from the user preferences under "head_img", "name" and "job_no". The head image
        // falls back to img_user_head.
        String headimg = UserHelper.getUserSp(getActivity()).getString("head_img");
        String name = UserHelper.getUserSp(getActivity()).getString("name");
        String job_no = UserHelper.getUserSp(getActivity()).getString("job_no");
        ImageLoad.loadUrlCircle(getActivity(), mIvHead, headimg, R.drawable.img_user_head);
        mTvUserName.setText(name);
        mTvJobNum.setText(job_no);
        //初始化后检查更新
        updateApp(false);
    }

    private void initClick() {
        mRlUserInfo.setOnClickListener(view -> startActivity(new Intent(getActivity(), UserInfoActivity.class)));
        mTvAbout.setOnClickListener(view -> startActivity(new Intent(getActivity(), AboutActivity.class)));
        mTvCheckUpdate.setOnClickListener(view -> updateApp(true));
    }


    /**
     * showToast is true only from the button, so the checks at start and on the "updateApp" event
     * stay quiet. The third argument is always true here.
     */
    private void updateApp(boolean showToast) {
        UpdateUtils.checkUpdate(getActivity(), showToast, true);
    }

    /**
     * 收到 updateApp 事件时检查更新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateApp")

    private void onUpdateApp() {
        LogUtils.warnInfo("onUpdateApp-------");
        updateApp(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.warnInfo("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // For request 99 a cancelled result is only logged as the user cancelling the update
        // install.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 99) {
            LogUtils.warnInfo("用户取消了安装包的更新");
        }
    }

    private String getCacheSize() {
        String cacheSize="";
        try {

           // Any failure leaves the result as an empty string.
           cacheSize= DataCleanManager.getTotalCacheSize(getActivity());
       } catch (Exception e) {
           e.printStackTrace();
       }
        return cacheSize;
   }

    private void cleanCache() {
        DataCleanManager.clearAllCache(getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me;
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. Any message hides
     * loading, saves selIndex as the environment index, then logs out.
     */
    static class MyHandler extends Handler {
        WeakReference<MeFragment> mFragment;

        MyHandler(MeFragment fragment) {
            mFragment = new WeakReference<MeFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            MeFragment fragment = mFragment.get();
            fragment.loadingUtils.hideLoading();
            // The environment index is stored before logout, so the next login uses the new
            // environment.
            EnvUtils.setEnvIndex(fragment.selIndex,fragment.getContext());
            UserHelper.logout(fragment.getContext());
        }

    }

}
