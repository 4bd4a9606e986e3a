/*
 * Shows a goods item's detail rows as a table with a fixed left column, a header row, and a body
 * that scrolls sideways, filled page by page through the presenter. initView builds the header
 * cells and adapters and links the scroll views. Horizontal scrolling of the header and the body
 * mirror each other, and the two lists keep the same first row and pixel offset. Pull-to-refresh
 * is enabled only while the list is at its top and idle sideways. initData reads the shop id and
 * the stored goods JSON and requests page 1. The success callback then replaces or appends rows
 * and decides whether more pages remain.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.DataHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.di.component.DaggerGoodsDetailsComponent;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.ui.adapter.gooddetails.TabColumnAdapter;
import com.dalvotix.android.ui.adapter.gooddetails.TabContentAdapter;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.android.utils.views.MyHorizontalScrollView;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewSanJiMingXiActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements
		GoodsDetailsContract.View {
	@Inject
	LoadingUtils mLoadingUtils;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.rl_table_title)
	RelativeLayout rlTableTitle;
	@BindView(R.id.ll_row_content)
	LinearLayout llRowContent;
	@BindView(R.id.mhsc_row)
	MyHorizontalScrollView mhscRow;
	@BindView(R.id.lv_column)
	ListView lvColumn;
	@BindView(R.id.lv_content)
	ListView lvContent;
	@BindView(R.id.mhsc_content)
	MyHorizontalScrollView mhscContent;
	@BindView(R.id.srl_table_content)
	SmartRefreshLayout srlTableContent;

	/**
	 * Keeps the header row and the body at the same horizontal offset: whichever of the two
	 * scrolled, the other is moved to match.
	 */
	private class HorizontalScrollListener implements MyHorizontalScrollView.OnHorizontalScrollListener {

		@Override
		public void onHorizontalScrolled(MyHorizontalScrollView view, int scrollX, int scrollY,
		                                 int oldScrollX, int oldScrollY) {
			// Only mhscRow and mhscContent register this listener, so any view other than
			// mhscContent is the header row.
			if (view == mhscContent) {
				mhscRow.scrollTo(scrollX, scrollY);
			} else {
				mhscContent.scrollTo(scrollX, scrollY);
			}
		}
	}

	/**
	 * 左侧listView也滚动的时候
	 */
	private class VerticalScrollListener implements AbsListView.OnScrollListener {

		/**
		 * One instance serves both lists, so this holds the state most recently reported by either
		 * of them.
		 */
		int scrollState;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			this.scrollState = scrollState;
			// When a touch starts or scrolling stops, the other list is aligned to this list's
			// first visible row and its top offset; for example, row 5 at top -12 puts the other
			// list's row 5 at -12 as well.
			if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
				View subView = view.getChildAt(0);
				if (subView != null && view == lvContent) {
					int top = subView.getTop();
					int position = view.getFirstVisiblePosition();
					lvColumn.setSelectionFromTop(position, top);
				} else if (subView != null && view == lvColumn) {
					int top = subView.getTop();
					int position = view.getFirstVisiblePosition();
					lvContent.setSelectionFromTop(position, top);
				}
			}

			// Refresh is allowed only while row 0 is at the top; otherwise a downward pull would
			// start a refresh instead of scrolling back up through the rows.
			if (view.getFirstVisiblePosition() != 0 && srlTableContent.isEnabled()) {
				srlTableContent.setEnableRefresh(false);
			}

			if (view.getFirstVisiblePosition() == 0) {
				srlTableContent.setEnableRefresh(true);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
		                     int totalItemCount) {
			// scrollState starts at 0, which is SCROLL_STATE_IDLE, so scroll calls made by layout
			// before any touch, and those after scrolling stops, skip syncing.
			if (scrollState == SCROLL_STATE_IDLE) {
				return;
			}

			// During a drag or fling, the other list follows on every scroll callback, by position
			// and pixel offset.
			View subView = view.getChildAt(0);
			if (subView != null && view == lvContent) {
				int top = subView.getTop();
				lvColumn.setSelectionFromTop(firstVisibleItem, top);
			} else if (subView != null && view == lvColumn) {
				int top = subView.getTop();
				lvContent.setSelectionFromTop(firstVisibleItem, top);
			}
		}
	}

	/**
	 * Intent extra key under which actionStart stores the goods id.
	 */
	public static String GOODSID_CODE = "goodsid_code";

	private int topItemWidth;
	private int topItemHeight;
	/**
	 * Header labels; each becomes one fixed-size cell in llRowContent, in list order.
	 */
	List<String> tabHeader = new ArrayList<>();

	TabColumnAdapter columnAdapter;
	TabContentAdapter contentAdapter;

	GoodsInfoBean goodsInfoBean = null;
	String goodId = "";
	String curShopId = "";//门店id
	/**
	 * Page to request next: 1 means a fresh load that replaces datas, and higher values append to
	 * it.
	 */
	int pageNum = 1;
	int pageSize = 20;
	public Handler mHandler = new Handler();
	/**
	 * All rows loaded so far, shared by both adapters; null until the first non-null page arrives.
	 */
	List<GoodsSellDetailsBean.ListBean> datas;

	private HorizontalScrollListener horizontalScrollListener = new HorizontalScrollListener();
	private VerticalScrollListener verticalScrollListener = new VerticalScrollListener();

	public static void actionStart(Activity from, String id) {
		Intent intent = new Intent(from, NewSanJiMingXiActivity.class);
		intent.putExtra(GOODSID_CODE, id);
		from.startActivity(intent);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_new_sanjimingxi;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		initTopBar();
		columnAdapter = new TabColumnAdapter(this);
		contentAdapter = new TabContentAdapter(this);
		// Both lists get the same rows, so row i of the left column belongs to row i of the body.
		lvColumn.setAdapter(columnAdapter);
		lvContent.setAdapter(contentAdapter);

		//1头部title
		initRowLayout();

		mhscRow.setOnHorizontalScrollListener(horizontalScrollListener);
		mhscContent.setOnHorizontalScrollListener(horizontalScrollListener);
		lvContent.setOnScrollListener(verticalScrollListener);
		lvColumn.setOnScrollListener(verticalScrollListener);

		// Load-more stays off until a full page arrives in onGetGoodsSellDetailsSuc.
		srlTableContent.setEnableLoadMore(false);
		srlTableContent.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A refresh restarts at page 1, so the success callback replaces datas instead of
				// appending to it.
				pageNum = 1;
				mPresenter.getGoodsSellDetails(curShopId, goodId, pageNum, pageSize);
			}
		});
		srlTableContent.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

				// With no rows loaded there is nothing to page from, so the load-more request is
				// dropped.
				if (datas == null || datas.size() <= 0) {
					return;
				} else {


					// The next page comes from the count of rows already held: 40 rows with
					// pageSize 20 gives 40 / 20 + 1 = 3. This relies on earlier pages being full,
					// which holds because a short page turns load-more off.
					pageNum = datas.size() / pageSize + 1;
					mPresenter.getGoodsSellDetails(curShopId, goodId, pageNum, pageSize);
				}

			}
		});

		mhscContent.setHandler(mHandler);
		// While the body scrolls sideways, refresh is off so that a horizontal drag cannot start a
		// pull-to-refresh; once scrolling settles, refresh returns only if the list shows row 0.
		mhscContent.setOnScrollStateChangedListener(new MyHorizontalScrollView.ScrollViewListener() {
			@Override
			public void onScrollChanged(MyHorizontalScrollView.ScrollType scrollType) {
				if (scrollType == MyHorizontalScrollView.ScrollType.IDLE) {
					if (lvContent.getFirstVisiblePosition() == 0) {
						srlTableContent.setEnableRefresh(true);
					}
				} else {
					srlTableContent.setEnableRefresh(false);
				}
			}
		});

		mHandler = new Handler();

	}

	private void initTopBar() {
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		mTvTitle.setText("三级明细");
	}

	/**
	 * Builds the header row by inflating one cell per label and sizing each from the two dimension
	 * resources, added left to right in tabHeader order.
	 */
	private void initRowLayout() {
		tabHeader.add("发生数量");
		tabHeader.add("发生金额");
		tabHeader.add("结存数量");
		tabHeader.add("结存金额");
		tabHeader.add("进价");
		tabHeader.add("库存地点");
		tabHeader.add("单据编号");
		tabHeader.add("单据类型");
		topItemWidth = getResources().getDimensionPixelSize(R.dimen.item_tab_last_item_width);
		topItemHeight = getResources().getDimensionPixelSize(R.dimen.item_tab_header_height);
		for (int i = 0; i < tabHeader.size(); i++) {
			// With a null parent, the inflated root's own layout params are ignored, so the cell
			// size comes only from lp below.
			LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_header_row, null);
			TextView tvTitle = itemView.findViewById(R.id.tv_title);
			tvTitle.setText(tabHeader.get(i));

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(topItemWidth,
					topItemHeight);
			llRowContent.addView(itemView, lp);

		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Falls back to an empty shop id when the user store holds none.
		curShopId = UserHelper.getUserSp(this).getString("shop_id", "");
		try {
			// Malformed stored JSON is logged and leaves goodsInfoBean null, which skips the
			// request below.
			goodsInfoBean = new Gson().fromJson(DataHelper.getStringSF(this, GoodsInfoNewActivity.GOODSMSG), GoodsInfoBean.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		// Rows are requested only when a goods object is present; the barcode is what is sent as
		// the goods id, and the goods name replaces the fixed title.
		if (goodsInfoBean != null && goodsInfoBean.getGoods() != null) {
			goodId = goodsInfoBean.getGoods().getBarcode();
			mTvTitle.setText(goodsInfoBean.getGoods().getGoodsName());
			//获取进销存明细
			mPresenter.getGoodsSellDetails(curShopId, goodId, pageNum, pageSize);
		}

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
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showMessage(@NonNull String message) {

	}

	@OnClick({R.id.iv_back})
	void onBackClick() {
		finish();
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

		// Builds the component from the app component and this view, then injects, which fills
		// mPresenter and mLoadingUtils.
		DaggerGoodsDetailsComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public void onGetGoodsSellDetailsSuc(GoodsSellDetailsBean goodsSellDetailsBean) {
		// Ends any running refresh or load-more animation first, so that both branches below leave
		// the layout idle.
		srlTableContent.closeHeaderOrFooter();
		// A null body or null list stops further paging and only hides the loading indicator; rows
		// already shown stay in place.
		if (goodsSellDetailsBean == null || goodsSellDetailsBean.getList() == null) {
			srlTableContent.setEnableLoadMore(false);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mLoadingUtils.hideLoading();
				}
			}, 800);
			return;
		}
		List<GoodsSellDetailsBean.ListBean> beans = goodsSellDetailsBean.getList();
		// A later page appends to the list kept from an earlier response, while page 1 takes the
		// new list as is.
		if (pageNum > 1) {
			datas.addAll(beans);
		} else {
			datas = beans;
		}
		// The adapters get the rows, and the loading indicator is hidden, 800 ms later on the main
		// thread.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				columnAdapter.setmDatas(datas);
				contentAdapter.setmDatas(datas);
				mLoadingUtils.hideLoading();
			}
		}, 800);

		// A short page means no more rows: with pageSize 20, a page of 13 turns load-more off,
		// while a page of 20 leaves it on.
		if (beans.size() < pageSize) {
			srlTableContent.setEnableLoadMore(false);
		} else {
			srlTableContent.setEnableLoadMore(true);
		}
	}

	@Override
	public void onGetGoodsSellDetailsErr() {

	}

}
