/*
 * Lets the user search the stores available to them and switch the active store. On start it asks
 * the presenter for the store list, and onGetStoreListSuc drops entries without a shop before
 * showing the rest. Typed text goes through OptionSearch and comes back through getKeyword, while
 * the search button and the keyboard search action filter at once. All three paths end in
 * doSearch, which filters the loaded list with MyUtils.filterStore. Tapping a row either calls the
 * presenter's switchStore, whose success lands in onSwitchStoreSuc, or returns SEARCH_RESULT at
 * once for the store already in use.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.MyStore;
import com.dalvotix.android.dao.bean.PosStore;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.utils.MyUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.android.utils.search.OptionSearch;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.widget.ClearEditText;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class SearchStoreActivity extends BaseMvpActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @Inject
    LoadingUtils mLoadingUtils;
    @BindView(R.id.rv_store)
    RecyclerView mRvStore;

    @BindView(R.id.et_content)
    ClearEditText mEtContent;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Receives each trimmed input from afterTextChanged and hands keywords back to the getKeyword
     * listener set in initSearchView.
     */
    OptionSearch mOptionSearch;
    /**
     * Latest keyword the user asked for; getKeyword compares against it to drop results for older
     * input.
     */
    String mCurInput = "";
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    CommonRecyclerAdapter<PosStore> mAdapter;
    /**
     * Store list from onGetStoreListSuc with shop-less entries removed; doSearch filters this
     * list, so it stays null until the list has loaded.
     */
    ArrayList<PosStore> mPosStores;
    String mStaffId;
    /**
     * Store picked for switching; it is set before switchStore is called because onSwitchStoreSuc
     * reads it to save the store.
     */
    PosStore mSelStore;

    @OnClick(R.id.iv_back)
    void onBackClick() {
        actionFinish();
        finish();
    }

    /**
     * Finishes with the alpha_in/alpha_out transition instead of the default one; onBackPressed
     * relies on this and does not call super.
     */
    private void actionFinish() {
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setText("切换门店");
        initSearchView();
        initRecycler();
        // Focusing the field and asking for a visible soft input state opens the keyboard as soon
        // as the screen appears.
        mEtContent.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initSearchView() {
        mTvHint.setText("没有搜索到门店");
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button searches even an empty keyword, unlike the keyboard search action
                // below, which skips an empty one.
                String keyword = mEtContent.getText().toString().trim();
                mCurInput = keyword;
                doSearch(keyword);
            }
        });
        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String keyword) {
                // A keyword that no longer equals the latest input is stale and is dropped. For
                // example, after typing "ab" and then "abc", a late callback for "ab" is ignored
                // because mCurInput is already "abc".
                if (!keyword.equals(mCurInput)) {
                    return;
                }
                doSearch(keyword);
            }
        });
        mEtContent.addTextChangedListener(new EditChangeListener());
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = mEtContent.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //do search
                if (!StringUtils.isNullOrEmpty(keyword)) {
                    mCurInput = keyword;
                    doSearch(keyword);
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            return false;
        });
    }

    private void doSearch(String keyword) {
        // Filters the already-loaded list locally; no server request is made for each keyword.
        List<PosStore> posStores = MyUtils.filterStore(keyword, mPosStores);
        mAdapter.addAllC(posStores);
        // The empty hint shows only when filtering yields no store and is hidden again otherwise.
        if (posStores.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mStaffId = UserHelper.getUserId(this);
        // The result arrives in onGetStoreListSuc.
        mPresenter.getStoreList(mStaffId, true);
    }

    private void initRecycler() {
        mRvStore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvStore.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new CommonRecyclerAdapter<PosStore>(this, R.layout.item_sw_store, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, PosStore posStore, int position) {
                // Rows whose PosStore has no shop are left unfilled, although onGetStoreListSuc
                // already removes such entries.
                final MyStore store = posStore.getShop();
                if (store == null) {
                    return;
                }
                holder.setText(R.id.tv_shop_id, String.format("%s-%s", store.getShopId(), store.getShopName()))
                        .setText(R.id.iv_shop_long_name, store.adress);
                // The current shop id is read from the user's shared preferences each time a row
                // is bound, with an empty string as the default.
                String shopId = UserHelper.getUserSp(SearchStoreActivity.this).getString("shop_id", "");
                holder.setOnItemClickListener(view -> {
                    // The position is looked up when the row is tapped rather than taken from the
                    // bound position, so the click maps to the data as it is at that moment.
                    PosStore clickedStore = getData().get(holder.getAdapterPosition());
                    // Tapping the store already in use skips the server switch and returns
                    // SEARCH_RESULT at once.
                    if (!shopId.equals(clickedStore.getShopId())) {
                        mSelStore = clickedStore;
                        // Completion comes back in onSwitchStoreSuc.
                        mPresenter.switchStore(mSelStore.getShopId());
                    } else {
                        //No need switch store
                        setResult(SwitchStoreActivity.SEARCH_RESULT);
                        finish();
                    }
                });
            }
        };
        mRvStore.setAdapter(mAdapter);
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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onGetStoreListSuc(ArrayList<PosStore> posStores) {
        mPosStores = posStores;
        // Removes entries without a shop from the passed-in list in place before showing it;
        // doSearch later filters this same cleaned list.
        Iterator<PosStore> iterator = mPosStores.iterator();
        while (iterator.hasNext()) {
            PosStore next = iterator.next();
            if (next.getShop() == null) {//数据异常，清理
                iterator.remove();
            }
        }
        mAdapter.addAllC(mPosStores);
    }

    @Override
    public void onSwitchStoreSuc() {
        // Saves the chosen store locally, then posts an empty event under the updateStore tag so
        // subscribers of that tag can react, and only then returns SEARCH_RESULT.
        UserHelper.saveStore(this, mSelStore.getStoreBean());
        EventBus.getDefault().post("", "updateStore");
        setResult(SwitchStoreActivity.SEARCH_RESULT);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_store;
    }

    @Override
    public void onBackPressed() {
        actionFinish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    class EditChangeListener implements TextWatcher {

        public EditChangeListener() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit clears the shown results and the empty hint right away; new results
            // appear only once OptionSearch calls back with a keyword that still equals mCurInput.
            mAdapter.clearData();
            mLlEmpty.setVisibility(View.GONE);
            String inputStr = s.toString().trim();
            mCurInput = inputStr;
            mOptionSearch.optionSearch(inputStr);
        }
    }
}
