/*
 * Shows the signed-in user's profile and routes taps to password, load, update and logout actions.
 * The profile text comes from values kept by UserHelper, read in initData and again in each
 * onResume. ButterKnife attaches the views in onCreateView and releases them in onDestroyView. The
 * Dagger component built in setupFragmentComponent supplies the UserPresenter, and onLogoutSuc is
 * the UserContract.View callback for the logout that the presenter starts.
 */
package com.dalvotix.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpFragment;
import com.dalvotix.android.R;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.ui.activity.ChangePasswordActivity;
import com.dalvotix.android.ui.activity.LoadActivity;
import com.dalvotix.android.ui.activity.ResetPasswordActivity;
import com.dalvotix.android.utils.MacUtils;
import com.dalvotix.android.utils.UpdateUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import javax.inject.Inject;

public class MeFragmentNew extends BaseMvpFragment<UserPresenter> implements View.OnClickListener, UserContract.View {

    /**
     * Set in onCreateView and used in onDestroyView; unbinding it a second time throws, so the two
     * calls must stay paired.
     */
    Unbinder unbinder;

    @BindView(R.id.acc_name_tv)
    TextView accNameTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.change_password_ll)
    ConstraintLayout changePasswordLl;
    @BindView(R.id.reset_password_ll)
    ConstraintLayout resetPasswordLl;
    @BindView(R.id.load_cl)
    ConstraintLayout loadCl;
    @BindView(R.id.version_cl)
    ConstraintLayout versionCl;
    @BindView(R.id.out_tv)
    TextView outTv;
    /**
     * Marked for injection, but initView also assigns a new instance built on the hosting
     * activity; showLoading and hideLoading use whichever instance the field holds at that moment.
     */
    @Inject
    LoadingUtils mLoadingUtils;
    @BindView(R.id.android_verson_tv)
    TextView android_verson_tv;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me_new;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mLoadingUtils = new LoadingUtils(getActivity());

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // Fills the labels at setup. onResume repeats these four reads, so only the version label
        // and the click listeners are set by this path alone.
        String name = UserHelper.getUserSp(getActivity()).getString("name");
        String mobile = UserHelper.getUserSp(getActivity()).getString("mobile");
        String jobNo = UserHelper.getUserSp(getActivity()).getString("job_no");
        String departmentName = UserHelper.getUserSp(getActivity()).getString("department_name");

        accNameTv.setText(departmentName);
        codeTv.setText(jobNo);
        nameTv.setText(name);
        phoneTv.setText(mobile);
        android_verson_tv.setText(MacUtils.getVersionName(getActivity()));
        // Listeners are attached only after the views are bound; every one of them is this
        // fragment, and onClick tells them apart by view id.
        setListener();
    }

    private void setListener() {
        changePasswordLl.setOnClickListener(this);
        resetPasswordLl.setOnClickListener(this);
        loadCl.setOnClickListener(this);
        versionCl.setOnClickListener(this);
        outTv.setOnClickListener(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding it here fills every @BindView field
        // through MeFragmentNew_ViewBinding, and those fields stay null until this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment keeps no view references once its view is
        // gone.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // A view id not listed here does nothing. Logout is handed to the presenter rather than
        // done directly, and its result comes back through onLogoutSuc.
        if (view.getId() == R.id.change_password_ll) {
            ChangePasswordActivity.gotoChangePasswordActivity(getActivity());
        } else if (view.getId() == R.id.reset_password_ll) {
            ResetPasswordActivity.gotoResetPasswordActivity(getActivity());
        } else if (view.getId() == R.id.load_cl) {
            LoadActivity.gotoLoadActivity(getActivity());
        } else if (view.getId() == R.id.version_cl) {
            updateApp(true);
        } else if (view.getId() == R.id.out_tv) {
            mPresenter.doLogout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the four profile labels show whatever values
        // are stored at that moment.
        String name = UserHelper.getUserSp(getActivity()).getString("name");
        String mobile = UserHelper.getUserSp(getActivity()).getString("mobile");
        String jobNo = UserHelper.getUserSp(getActivity()).getString("job_no");
        String departmentName = UserHelper.getUserSp(getActivity()).getString("department_name");

        accNameTv.setText(departmentName);
        codeTv.setText(jobNo);
        nameTv.setText(name);
        phoneTv.setText(mobile);
    }

    private void updateApp(boolean manual) {
        // manual is forwarded unchanged together with a fixed true flag; onClick always passes
        // manual as true.
        UpdateUtils.checkUpdate(getActivity(), manual, true);
    }

    @Override
    public void showLoading() {
        mLoadingUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        mLoadingUtils.hideLoading();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the user component from the app component and this view, then inject fills
        // mPresenter and mLoadingUtils through MeFragmentNew_MembersInjector.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onLogoutSuc() {
        // Hands the session teardown to UserHelper.logout, passing the hosting activity.
        UserHelper.logout(getActivity());
    }
}
