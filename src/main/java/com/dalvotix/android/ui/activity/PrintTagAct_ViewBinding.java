/*
 * Binds the label-printing activity's views and click handlers. Six views go only into fields. The
 * print view becomes both a field and a click target for printClick, and the back icon is a click
 * target only, with no field. Each click goes through a DebouncingOnClickListener, which drops
 * rapid repeat taps so one burst does not start several prints. The two clickable views are kept
 * here so unbind can remove their listeners after it nulls the activity's fields.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class PrintTagAct_ViewBinding implements Unbinder {
  private PrintTagAct target;

  private View tvPrintView;

  private View ivBackView;

  @UiThread
  public PrintTagAct_ViewBinding(PrintTagAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTagAct_ViewBinding(final PrintTagAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrintType = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tvPrintType'", TextView.class);
    target.etIpAddress = Utils.findRequiredViewAsType(source, R.id.et_ip_address, "field 'etIpAddress'", EditText.class);
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ip_address, "field 'ipAddress'", TextView.class);
    target.constraintNum = Utils.findRequiredViewAsType(source, R.id.constraint_num, "field 'constraintNum'", ConstraintLayout.class);
    target.etPrintNum = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'etPrintNum'", EditText.class);
    // The view is looked up once and reused for both the cast field and the click listener. The
    // description string names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'printClick'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printClick(p0);
      }
    });
    // The back icon gets only a listener and has no activity field, so it is found without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTagAct target = this.target;
    // A second unbind call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrintType = null;
    target.etIpAddress = null;
    target.ipAddress = null;
    target.constraintNum = null;
    target.etPrintNum = null;
    target.tvPrint = null;

    // The listeners are removed so the views no longer hold handlers that point back at the
    // activity.
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
