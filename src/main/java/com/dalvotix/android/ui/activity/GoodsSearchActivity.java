/*
 * Lets the user find goods by typing or scanning, then either opens a goods detail screen or, in
 * type 1 mode, checks the chosen goods and returns it to the caller. Each edit goes through
 * EditChangeListener, which clears the list, records the trimmed text in mCurInput and hands it to
 * OptionSearch. The getKeyword callback then asks GoodsPresenter to search, and onSearchBack
 * accepts results only if their keyword still equals mCurInput. In type 1, a tap sends a check
 * through ProcessNetPresenter; a success arrives in getCheckTranscodeBillItemRT, which posts the
 * goods on the "onGetGoods" EventBus tag and closes, while a failure arrives in queryFailed.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.di.component.DaggerGoodsComponent;
import com.dalvotix.android.mvp.contract.GoodsContract;
import com.dalvotix.android.mvp.presenter.GoodsPresenter;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.ui.process_allot.bean.CheckBillRequest;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetContract;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetPresenter;
import com.dalvotix.android.utils.search.OptionSearch;
import com.dalvotix.commonsdk.dao.SpManager;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.widget.ClearEditText;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GoodsSearchActivity extends BaseMvpActivity<GoodsPresenter>
        implements GoodsContract.View, ProcessNetContract.View {
    @BindView(R.id.et_content)
    ClearEditText mEtContent;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    /**
     * Created in initRvSearch with an empty list; EditChangeListener empties it on every edit and
     * onSearchBack appends to it.
     */
    CommonRecyclerAdapter<GoodsInfoBeanNew> mAdapter;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.tv_page_back)
    TextView mTvPageBack;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.emptyView)
    QMUIEmptyView mLoadingView;
    /**
     * The latest trimmed query. onSearchBack compares against it to drop stale replies, and the
     * row binder uses it to choose which text to highlight.
     */
    String mCurInput = "";
    OptionSearch mOptionSearch;
    /**
     * Read from the "type" extra, defaulting to 0; the value 1 switches both the search scene and
     * the tap action to the transcode flow.
     */
    private int type;

    private ProcessNetPresenter processNetPresenter;

    /**
     * The row last tapped in type 1 mode; getCheckTranscodeBillItemRT copies its goods data into
     * the check result.
     */
    private GoodsInfoBeanNew selectedGoods;

    public static void gotoGoodsSearchActivity(Context context,int type) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Loaded from SpManager under "CposStatus" in initView and sent with every search made through
     * the OptionSearch path.
     */
    String cposStatus = "";
    /**
     * Used for keywords shorter than three characters. Blank input sends no request; otherwise the
     * empty view is hidden and the two-argument searchGoods runs, which carries no scene tag.
     */
    private void handleShort(String keyWord) {
        if (keyWord.trim().isEmpty()) return;
        mLlEmpty.setVisibility(View.GONE);
        if (StringUtils.isContainChinese(keyWord)) {
            mPresenter.searchGoods(keyWord,cposStatus);
        } else {
            mPresenter.searchGoods(keyWord,cposStatus);
        }
    }

    /**
     * Runs on the main thread for the "scanResult" tag. Setting the text fires EditChangeListener,
     * so a scanned code is searched exactly like typed input.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "scanResult")
    private void onScanResult(String result) {
        LogUtils.warnInfo("onScanResult-------" + result);
        mEtContent.setText(result);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unlike mPresenter, this presenter is built by hand, so it is attached here and must be
        // detached in onDestroy.
        processNetPresenter = new ProcessNetPresenter();
        processNetPresenter.attachView(this);

        type = getIntent().getIntExtra("type",0);

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        SpManager spManager = SpManager.getInstance(this);
        cposStatus = spManager.getString("CposStatus");
        mLoadingView.hide();
        // Given the main looper, so getKeyword runs on the UI thread and may touch views and the
        // presenter directly.
        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String input) {
                if (input.equals(mCurInput)) {
                }
                // Keywords of three or more characters get a scene tag chosen by type: "abc"
                // searches with "SCENE_AT_TRANSCODE" when type is 1 and with "SCENE_AT_INDEX"
                // otherwise. "ab" goes to handleShort instead.
                if (input.length() >= 3) {
                    if(type == 1){
                        mPresenter.searchGoods(input,cposStatus,"SCENE_AT_TRANSCODE");
                    }else {
                        mPresenter.searchGoods(input,cposStatus,"SCENE_AT_INDEX");
                    }

                } else {

                    handleShort(input);
                }
            }
        });
        mTvPageBack.setOnClickListener(v -> {
            finish();
        });

        // Opens the capture screen with the CODE_GS request code.
        scanIv.setOnClickListener(v -> NewCaptureActivity.actionStart(this, NewCaptureActivity.CODE_GS));
        mEtContent.addTextChangedListener(new EditChangeListener());
        // The keyboard search action bypasses OptionSearch: it searches at once, re-reads
        // CposStatus, and for three or more characters uses the two-argument search without a
        // scene tag. Returning false leaves the default editor action in place.
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = mEtContent.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !StringUtils.isNullOrEmpty(keyword)) {
                mCurInput = keyword;
                if (keyword.length() >= 3) {
                    mPresenter.searchGoods(keyword,spManager.getString("CposStatus"));
                } else if (keyword.length() > 0) {
                    handleShort(keyword);
                }
            }
            return false;
        });
        initRvSearch();
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Focuses the input and asks for the soft keyboard so the user can type at once.
        mEtContent.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initRvSearch() {
        mRvSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvSearch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new CommonRecyclerAdapter<GoodsInfoBeanNew>(this, R.layout.item_search_goods_new, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, GoodsInfoBeanNew goods, int position) {
                LogUtils.warnInfo("testdl", "mCurInput--------" + mCurInput);
                GoodsInfoBeanNew.GoodsInfoBean goodsInfo = goods.getGoodsInfo();
                // Highlights the first match of mCurInput in the goods id. For example, id
                // "690123" with query "012" gives indexOf 2, which colours characters 2 to 5. Name
                // and barcode below use the same rule, and a null field or a miss falls back to
                // plain text.
                if (goodsInfo.getGoodsId() != null && goodsInfo.getGoodsId().contains(mCurInput)) {
                    holder.setTextSpanColor(R.id.code_tv, "" + goodsInfo.getGoodsId(), goodsInfo.getGoodsId().indexOf(mCurInput), goodsInfo.getGoodsId().indexOf(mCurInput) + mCurInput.length());
                } else {
                    holder.setText(R.id.code_tv, goodsInfo.getGoodsId());
                }
                if (goodsInfo.getGoodsName() != null && goodsInfo.getGoodsName().contains(mCurInput)) {
                    holder.setTextSpanColor(R.id.tv_name, goodsInfo.getGoodsName(), goodsInfo.getGoodsName().indexOf(mCurInput), goodsInfo.getGoodsName().indexOf(mCurInput) + mCurInput.length());
                } else {
                    holder.setText(R.id.tv_name, goodsInfo.getGoodsName());
                }
                if (goodsInfo.getBarcode() != null && goodsInfo.getBarcode().contains(mCurInput)) {
                    holder.setTextSpanColor(R.id.bar_code_tv, goodsInfo.getBarcode(), goodsInfo.getBarcode().indexOf(mCurInput), goodsInfo.getBarcode().indexOf(mCurInput) + mCurInput.length());
                } else {
                    holder.setText(R.id.bar_code_tv, goodsInfo.getBarcode());
                }
                holder.setText(R.id.unit_tv, goodsInfo.getUnitName());
                holder.setText(R.id.type_tv, goodsInfo.getCategoryId());
                // A null or empty supplier list leaves only the label. Otherwise the default supplier
                // is shown, or the first when none is marked default.
                if (goods.getShopVenderInfoList() != null && goods.getShopVenderInfoList().size() >= 1) {
                    holder.setText(R.id.supplier_tv, "供应商："+goods.getShopVenderInfoList().get(0).getVenderName());
                    for (int i = 0; i < goods.getShopVenderInfoList().size(); i++) {
                        GoodsInfoBeanNew.ShopVenderInfoListBean shopVenderInfoListBean = goods.getShopVenderInfoList().get(i);
                        if(shopVenderInfoListBean.getIsDefault() == 1){
                            holder.setText(R.id.supplier_tv, "供应商："+shopVenderInfoListBean.getVenderName());
                            break;
                        }
                    }
                } else {
                    holder.setText(R.id.supplier_tv, "供应商：" );
                }
                // With type 1, the tapped row is kept in selectedGoods so the check callback
                // can copy its goods data.
                holder.setOnItemClickListener(v -> {
                    if(type == 1){
                        selectedGoods = goods;
                        CheckBillRequest checkBillRequest = new CheckBillRequest();
                        checkBillRequest.inGoodsId = goods.getGoodsInfo().getGoodsId();
                        checkBillRequest.inNumber = 1;
                        processNetPresenter.checkBill(checkBillRequest);
                    }else {
                        GoodsInfoBeanNew item = getData().get(holder.getAdapterPosition());
                        GoodsInfoNewActivity.actionStartById(GoodsSearchActivity.this, item.getGoodsInfo().getGoodsId());
                    }

                });
            }
        };
        mRvSearch.setAdapter(mAdapter);

    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the goods component with this activity as the view and injects it, which is what
        // sets mPresenter before any search runs.
        DaggerGoodsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onSearchBack(List<GoodsInfoBeanNew> list, String keyword) {
        // A reply whose keyword differs from mCurInput is stale. For example, a reply for "abc"
        // that arrives after the user typed "abcd" is dropped, so old rows never appear under a
        // newer query.
        if (list == null) return;
        if (!keyword.equals(mCurInput)) return;

        mAdapter.addAllC(list);
        // The empty view is shown only for an accepted reply that has zero items.
        if(list.size() == 0){
            mLlEmpty.setVisibility(View.VISIBLE);
        }else {
            mLlEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manually attached ProcessNetPresenter created in initView.
        processNetPresenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields from this activity's window after the superclass onCreate
        // returns.
        ButterKnife.bind(this);
    }


    class EditChangeListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Clears the old rows and the empty view first, then sets mCurInput before the search
            // starts, so onSearchBack checks replies against this edit. Empty input only stops the
            // loading view and sends no request.
            mAdapter.clearData();
            mLlEmpty.setVisibility(View.GONE);
            String keyword = s.toString().trim();
            mCurInput = keyword;
            if (keyword.length() == 0) {
                hideLoading();
                return;
            }
            mOptionSearch.optionSearch(keyword);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    @Override
    public void showLoading() {
        mLoadingView.show(true);
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.hide();
    }

    @Override
    public void getCheckTranscodeBillItemRT(TransCodeChilderBean bean) {

        // With no tapped row the result is ignored and the screen stays open. Otherwise five goods
        // fields are copied into the bean, it is posted for the caller, and the screen finishes.
        if(selectedGoods!=null){
            bean.inGoodsId= selectedGoods.getGoodsInfo().getGoodsId();
            bean.inGoodsName= selectedGoods.getGoodsInfo().getGoodsName();
            bean.inGoodsUnitName= selectedGoods.getGoodsInfo().getUnitName();
            bean.inSpec= selectedGoods.getGoodsInfo().getSpec();
            bean.inGoodsBarcode= selectedGoods.getGoodsInfo().getBarcode();
            EventBus.getDefault().post(bean,"onGetGoods");
            this.finish();
        }

    }

    @Override
    public void queryFailed(String errorMsg) {
        showGoodsErrorDialog(errorMsg);
    }

    public void showGoodsErrorDialog(String msg) {
        // A null or empty server message is replaced by a fixed prompt, so the dialog always has
        // text.
        String message = StringUtils.isNullOrEmpty(msg)?"查询失败，请重新扫描":msg;
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(message, false);
        // The dialog's single button only dismisses it, leaving the user on the search screen.
        dialogFragment.setOnClickListener(() -> {
            dialogFragment.dismiss();
        });

        dialogFragment.show(getFragmentManager(), "QRAlertDialogGoodsError");
    }
}
