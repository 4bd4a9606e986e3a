/*
 * Lets the user switch the current shop from two lists: a history of recently used shops kept
 * locally through StoreDao, and the full store list the presenter fetches for the staff member,
 * which appears only as filtered search results. Typing in the search box goes through
 * OptionSearch, whose callback fills the result list only when its input still matches the latest
 * text. Tapping a different shop puts it in mSelStore and asks the presenter to switch.
 * onSwitchStoreSuc then saves that shop, posts an "updateStore" event and closes the screen.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.dao.bean.MyStore;
import com.dalvotix.android.dao.bean.PosStore;
import com.dalvotix.android.dao.bean.StoreBean;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.utils.MyUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.android.utils.search.OptionSearch;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * @Description 切换店铺
 */
public class SwitchStoreActivity extends BaseMvpActivity<UserPresenter> implements UserContract.View, TextWatcher {
    @BindView(R.id.rv_store)
    RecyclerView mRvStore;
    /**
     * History list of recently used shops, filled once by showDbStore.
     */
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;

    /**
     * Local shop history; showDbStore writes the current shop into it and reads every row back.
     */
    @Inject
    StoreDao mStoreDao;
    @Inject
    LoadingUtils mLoadingUtils;

    /**
     * Adapter for search results over mPosStores, attached to rv.
     */
    CommonRecyclerAdapter<PosStore> mAdapter;
    /**
     * Adapter for the history list shown in mRvRecord.
     */
    CommonRecyclerAdapter<StoreBean> mAdapterRecord;

    /**
     * Full list from the presenter, minus entries with no shop; doSearch filters it, and it is
     * null until onGetStoreListSuc runs.
     */
    ArrayList<PosStore> mPosStores;
    private String mStaffId;
    /**
     * Shop picked by a tap, held until onSwitchStoreSuc saves it once the presenter confirms the
     * switch.
     */
    StoreBean mSelStore;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    QMUIAlphaTextView tvSearch;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @OnClick(R.id.back_iv)
    void onBackClick(){
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etContent.addTextChangedListener(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);//状态栏设置为深色
        mLoadingUtils = new LoadingUtils(this, "数据量较大，正在加载");
        // Both adapters are built before setSearch and showDbStore. showDbStore fills
        // mAdapterRecord, and setSearch creates mOptionSearch, which afterTextChanged needs
        // together with mAdapter as soon as the text changes.
        initRecycler();
        initRecyclerRecord();

        setSearch();
        showDbStore();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData(Bundle savedInstanceState) {
        UserHelper.getUserId(this);
        // Closes the search panel: hides it with the view_gone animation, hides this button, and
        // drops focus and the keyboard.
        tvSearch.setOnClickListener(view -> {
            if(searchLl.getVisibility()!=View.GONE){
                searchLl.setVisibility(View.GONE);
                searchLl.setAnimation(AnimationUtils.loadAnimation(this,R.anim.view_gone));
                tvSearch.setVisibility(View.GONE);
                etContent.clearFocus();//软键盘消失

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView returns null while the window has no decor view yet, so the
                // keyboard is hidden only when a window token is available.
                View decorView = getWindow().peekDecorView();
                if (decorView != null) {
                    imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
            }
        });
        mStaffId = UserHelper.getUserId(this);
        // The list arrives in onGetStoreListSuc and is not shown until a search runs.
        mPresenter.getStoreList(mStaffId, true);

    }

    private void showDbStore() {


        StoreBean curStore = MyUtils.getCurStore(this);
        // The current shop is inserted before the query, so the history read back includes it.
        mStoreDao.insertData(curStore);

        List<StoreBean> storeBeans = mStoreDao.queryAll();
        int size = storeBeans.size();
        if (size > 0) {

            // Keeps only the last ten rows. For size 14, from = 4 and subList(4, 14) holds 10 items;
            // for size 3, from = 0 and all are kept.
            int from = size > 10 ? size - 10 : 0;
            List<StoreBean> recentStores = storeBeans.subList(from, size);
            // Puts the last row from queryAll first; subList is a view, so this also reorders
            // those rows inside storeBeans.
            Collections.reverse(recentStores);
            mAdapterRecord.addAllC(recentStores);
        }


    }

    /**
     * Sets up the search result list; each row shows "shopId-shopName" with the search text
     * highlighted, and a tap switches shop.
     */
    private void initRecycler() {

        rv.setLayoutManager(MyUtils.getNoScrollManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new CommonRecyclerAdapter<PosStore>(this, R.layout.item_shop, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, PosStore posStore, int position) {

                MyStore shop = posStore.getShop();

                // A row whose shop is null gets no text and no click listener.
                if (shop == null) {
                    return;
                }

                String shopId = shop.getShopId();
                String shopName = shop.getShopName();
                String shopText = shopId + "-" + shopName;
                // Highlights the first match of mCurInput: for "0012-East" and input "12", indexOf
                // gives 2 and the span runs from 2 to 4.
                if (shopText != null&&shopText.contains(mCurInput)) {
                    holder.setTextSpanColor(R.id.shop_name_tv,shopText,shopText.indexOf(mCurInput),shopText.indexOf(mCurInput)+mCurInput.length());
                }else {
                    holder.setText(R.id.shop_name_tv, shopText);
                }
                holder.setText(R.id.shop_city_tv, shop.getShopLname());

                // Read when the row is bound and captured by the listener, so a tap compares
                // against the shop that was current at bind time.
                String curShopId = UserHelper.getUserSp(SwitchStoreActivity.this).getString("shop_id", "");
                holder.setOnItemClickListener(view -> {
                    // getAdapterPosition gives the row's position at tap time, not the position it
                    // was bound at.
                    PosStore clickedStore = getData().get(holder.getAdapterPosition());
                    if (!curShopId.equals(clickedStore.getShopId())) {
                        mSelStore = clickedStore.getStoreBean();
                        //店铺pos状态
                        mSelStore.setCposStatus(clickedStore.getShop().cposStatus);
                        mPresenter.switchStore(mSelStore.getShopId());
                    } else {
                        // Tapping the shop that is already current closes the screen without a
                        // switch request.
                        finish();
                    }

                });

            }
        };
        rv.setAdapter(mAdapter);

    }

    /**
     * Sets up the history list; the current shop is marked with the iv_select icon and a blue id
     * text.
     */
    private void initRecyclerRecord() {

        mRvRecord.setLayoutManager(MyUtils.getNoScrollManager(this));
        mRvRecord.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapterRecord = new CommonRecyclerAdapter<StoreBean>(this, R.layout.item_sw_store, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, StoreBean store, int position) {

                holder.setText(R.id.tv_shop_id, String.format("%s-%s", store.getShopId(), store.getShopName()))
                        .setText(R.id.iv_shop_long_name, store.getShopLname());

                String curShopId = UserHelper.getUserSp(SwitchStoreActivity.this).getString("shop_id", "");
                // Both branches set both the color and the icon visibility because holders are
                // recycled, so a row marked in an earlier bind gets reset.
                if (curShopId.equals(store.getShopId())){
                    holder.setVisibility(R.id.iv_select,View.VISIBLE);
                    holder.setTextViewColor(R.id.tv_shop_id,getResources().getColor(R.color.color_007aff));
                }else {
                    holder.setTextViewColor(R.id.tv_shop_id,getResources().getColor(R.color.color_333333));
                    holder.setVisibility(R.id.iv_select,View.GONE);
                }

                holder.setOnItemClickListener(view -> {
                    StoreBean clickedStore = getData().get(holder.getAdapterPosition());
                    // Unlike the search list, tapping the current shop here does nothing and the
                    // screen stays open.
                    if (!curShopId.equals(clickedStore.getShopId())) {
                        mSelStore = clickedStore;
                        mPresenter.switchStore(mSelStore.getShopId());

                    }

                });

            }
        };

        mRvRecord.setAdapter(mAdapterRecord);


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

    /**
     * Injects the presenter, StoreDao and LoadingUtils through
     * SwitchStoreActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onGetStoreListSuc(ArrayList<PosStore> posStores) {
        // The list is changed in place, so entries removed below also disappear from the caller's
        // list.
        mPosStores = posStores;
        Iterator<PosStore> it = mPosStores.iterator();

        while (it.hasNext()) {
            PosStore p = it.next();
            if (p.getShop() == null) {
                // Removal goes through the iterator so entries can be deleted while walking the
                // list; nothing is added to an adapter here.
                it.remove();
            }
        }

    }

    @Override
    public void onSwitchStoreSuc() {
            // mSelStore is saved before the event is posted, so a subscriber that reads the saved
            // store gets the new shop.
            UserHelper.saveStore(SwitchStoreActivity.this, mSelStore);

        // The payload is empty; only subscribers registered for the "updateStore" tag receive it.
        EventBus.getDefault().post("","updateStore");
            finish();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_switch_store;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Closes this screen when a launched screen returns SEARCH_RESULT for SEARCH_REQUEST.
        if (requestCode == SEARCH_REQUEST && resultCode == SEARCH_RESULT) {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back button handler through
        // SwitchStoreActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    //改变状态（用于显示搜索框）
    @BindView(R.id.search_ll)
    LinearLayout searchLl;


    //搜索词
    String mCurInput = "";
    //SEARCH MODULE START******************

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shown in place of rv when doSearch finds no match.
     */
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;

    private ArrayList<String> datas;
    private ShopPopupWindow shopPopupWindow;
    /**
     * Runs searches for afterTextChanged and reports each one to the listener set in setSearch.
     */
    OptionSearch mOptionSearch;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Opens the search panel with its animation on the first change made while the panel is
        // hidden.
        if (s != null&&searchLl.getVisibility()!=View.VISIBLE){
            searchLl.setVisibility(View.VISIBLE);
            searchLl.setAnimation(AnimationUtils.loadAnimation(this,R.anim.view_visiable));
            tvSearch.setVisibility(View.VISIBLE);
        }
        // Results for the previous text are cleared at once; the list stays empty until the
        // listener reports a search for the current text.
        mAdapter.clearData();

        // Trimmed, so "  12 " is both searched for and highlighted as "12".
        String input = s.toString().trim();
        mCurInput = input;
        mOptionSearch.optionSearch(input);

    }

    /**
     * Shows the matches in place of the earlier rows (addAllC replaces them), and the empty view
     * when there are none.
     */
    private void doSearch(String search){
        List<PosStore> results = MyUtils.filterStore(search, mPosStores);

        mAdapter.addAllC(results);

        if (results.size() == 0) {
            emptyLl.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            emptyLl.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    private void setSearch(){
        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(input -> {
            // A result whose input no longer equals mCurInput belongs to older text and is
            // dropped, so fast typing cannot show matches for a stale query.
            if (!input.equals(mCurInput)) {
                return;
            }

            doSearch(input);
        });

        etContent.addTextChangedListener(this);
        // The keyboard's search key searches at once with the trimmed text, bypassing
        // OptionSearch; blank text does nothing.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            String content = etContent.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isNullOrEmpty(content)) {
                    mCurInput = content;
                    doSearch(content);
                }
            }
            // Returning false leaves the action unconsumed, so the system still applies its
            // default handling.
            return false;
        });
    }
    /**
     * Request and result codes that onActivityResult matches before closing the screen.
     */
    public static final int SEARCH_REQUEST = 0x101;
    public static final int SEARCH_RESULT = 0x001;

}
