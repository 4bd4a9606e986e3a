/*
 * Wires a GoodsInfoNewActivity to its layout: the constructor looks up each view by id under a
 * source view, stores it in the matching activity field, and attaches click handlers, and unbind
 * reverses all of it. Every lookup is required, so a missing id or a view of the wrong class
 * throws while binding. bt_sjmx and lay_sjmx both call goToSanJiMingXi, bt_kcmx and lay_kcmx both
 * call goToReposity, and iv_back calls onBackClick. The five clickable views are kept in fields so
 * unbind can remove their listeners. unbind may run only once per binding; a second call throws.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalvotix.android.R;
import com.dalvotix.commonsdk.utils.widget.recyclerView.NoScrollRecyclerView;

public class GoodsInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private GoodsInfoNewActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the other four View fields follow
   * the same pattern.
   */
  private View sjmxButtonView;

  private View kcmxButtonView;

  private View sjmxLayoutView;

  private View kcmxLayoutView;

  private View backButtonView;

  @UiThread
  public GoodsInfoNewActivity_ViewBinding(GoodsInfoNewActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content view when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoNewActivity_ViewBinding(final GoodsInfoNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into a field where one exists, kept
    // in a member field, then given its listener.
    View view;
    // The quoted text only names the field in the exception thrown when the id is absent or the
    // view is not the given class.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mRvStockDetail = Utils.findRequiredViewAsType(source, R.id.rv_stock_detail, "field 'mRvStockDetail'", NoScrollRecyclerView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvTotalWc = Utils.findRequiredViewAsType(source, R.id.tv_total_wc, "field 'mTvTotalWc'", TextView.class);
    target.mTvJinjia = Utils.findRequiredViewAsType(source, R.id.tv_jinjia, "field 'mTvJinjia'", TextView.class);
    target.mTvYxbs = Utils.findRequiredViewAsType(source, R.id.tv_yxbs, "field 'mTvYxbs'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVCodeId = Utils.findRequiredViewAsType(source, R.id.tv_v_code_id, "field 'mTvVCodeId'", TextView.class);
    target.mTvVSpeUnit = Utils.findRequiredViewAsType(source, R.id.tv_v_spe_unit, "field 'mTvVSpeUnit'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_v_class, "field 'mTvClass'", TextView.class);
    target.mTvVsj = Utils.findRequiredViewAsType(source, R.id.tv_v_sj, "field 'mTvVsj'", TextView.class);
    target.mTvVcxsj = Utils.findRequiredViewAsType(source, R.id.tv_v_cxsj, "field 'mTvVcxsj'", TextView.class);
    target.mTvVcxsjDate = Utils.findRequiredViewAsType(source, R.id.tv_v_cxsj_date, "field 'mTvVcxsjDate'", TextView.class);
    target.mTvTPLU = Utils.findRequiredViewAsType(source, R.id.tv_t_plu, "field 'mTvTPLU'", TextView.class);
    target.mTvPLU = Utils.findRequiredViewAsType(source, R.id.tv_v_plu, "field 'mTvPLU'", TextView.class);
    target.mTvSpzt = Utils.findRequiredViewAsType(source, R.id.tv_spzt, "field 'mTvSpzt'", QMUIRoundButton.class);
    target.mTvJyfs = Utils.findRequiredViewAsType(source, R.id.tv_jyfs, "field 'mTvJyfs'", QMUIRoundButton.class);
    target.mTvSfcxYes = Utils.findRequiredViewAsType(source, R.id.tv_sfcx_yes, "field 'mTvSfcxYes'", QMUIRoundButton.class);
    target.mTvSfcxNo = Utils.findRequiredViewAsType(source, R.id.tv_sfcx_no, "field 'mTvSfcxNo'", QMUIRoundButton.class);
    target.mTvGys = Utils.findRequiredViewAsType(source, R.id.tv_v_gys, "field 'mTvGys'", TextView.class);
    target.mTvWlms = Utils.findRequiredViewAsType(source, R.id.tv_v_wlms, "field 'mTvWlms'", TextView.class);
    target.mTvThbs = Utils.findRequiredViewAsType(source, R.id.tv_v_thbs, "field 'mTvThbs'", TextView.class);
    target.mTvMpmc = Utils.findRequiredViewAsType(source, R.id.tv_v_mpmc, "field 'mTvMpmc'", TextView.class);
    target.mTvMpbt = Utils.findRequiredViewAsType(source, R.id.tv_v_mpbt, "field 'mTvMpbt'", TextView.class);
    target.mTvFjgx = Utils.findRequiredViewAsType(source, R.id.tv_v_fjgx, "field 'mTvFjgx'", TextView.class);
    target.productTime = Utils.findRequiredViewAsType(source, R.id.productTime, "field 'productTime'", TextView.class);
    target.mLlMGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_m_goods_info, "field 'mLlMGoodsInfo'", LinearLayout.class);
    // The raw View is fetched first because it is needed both as the listener holder and for the
    // type-checked cast into bt_sjmx.
    view = Utils.findRequiredView(source, R.id.bt_sjmx, "field 'bt_sjmx' and method 'goToSanJiMingXi'");
    target.bt_sjmx = Utils.castView(view, R.id.bt_sjmx, "field 'bt_sjmx'", QMUIRoundButton.class);
    sjmxButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier accepted click is still
    // being handled, so a fast double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSanJiMingXi();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kcmx, "field 'bt_kcmx' and method 'goToReposity'");
    target.bt_kcmx = Utils.castView(view, R.id.bt_kcmx, "field 'bt_kcmx'", QMUIRoundButton.class);
    kcmxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReposity();
      }
    });
    // No activity field receives lay_sjmx; only its click is bound, so the layout and bt_sjmx
    // share one handler.
    view = Utils.findRequiredView(source, R.id.lay_sjmx, "method 'goToSanJiMingXi'");
    sjmxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSanJiMingXi();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_kcmx, "method 'goToReposity'");
    kcmxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReposity();
      }
    });
    // mTvBarcode is bound to the id tv2, so renaming that id in the layout breaks this lookup at
    // runtime.
    target.mTvBarcode = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTvBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the member is cleared on the next lines and the field
    // nulling below still needs the activity.
    GoodsInfoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the old view hierarchy after unbind.
    target.mTvShopName = null;
    target.mIvGoodsImg = null;
    target.mRvStockDetail = null;
    target.mTvTotalAmount = null;
    target.mTvTotalWc = null;
    target.mTvJinjia = null;
    target.mTvYxbs = null;
    target.mTvTitle = null;
    target.mTvVCodeId = null;
    target.mTvVSpeUnit = null;
    target.mTvClass = null;
    target.mTvVsj = null;
    target.mTvVcxsj = null;
    target.mTvVcxsjDate = null;
    target.mTvTPLU = null;
    target.mTvPLU = null;
    target.mTvSpzt = null;
    target.mTvJyfs = null;
    target.mTvSfcxYes = null;
    target.mTvSfcxNo = null;
    target.mTvGys = null;
    target.mTvWlms = null;
    target.mTvThbs = null;
    target.mTvMpmc = null;
    target.mTvMpbt = null;
    target.mTvFjgx = null;
    target.productTime = null;
    target.mLlMGoodsInfo = null;
    target.bt_sjmx = null;
    target.bt_kcmx = null;
    target.mTvBarcode = null;

    // Each anonymous listener captures the activity, so removing the listeners breaks the
    // reference from the views back to it.
    sjmxButtonView.setOnClickListener(null);
    sjmxButtonView = null;
    kcmxButtonView.setOnClickListener(null);
    kcmxButtonView = null;
    sjmxLayoutView.setOnClickListener(null);
    sjmxLayoutView = null;
    kcmxLayoutView.setOnClickListener(null);
    kcmxLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
