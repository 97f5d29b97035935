/*
 * Binds PayActivity's two text views and two layouts by id. The pay_pwd row and the pay button
 * share one handler: a debounced listener on each passes the clicked view to onViewClicked, which
 * switches on its id. Each clickable view is cast into the activity's typed field and also kept
 * here, so unbind can remove its listener after clearing the activity's references. unbind throws
 * on a second call.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept here as well as in the activity's field, so unbind can still detach the listener after
   * nulling that field.
   */
  private View payPwdView;
  private View tvPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPingtai = Utils.findRequiredViewAsType(source, R.id.tv_pingtai, "field 'mTvPingtai'", TextView.class);
    // One lookup serves both the mPayPwd field and the click binding; castView checks that the
    // view found is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.pay_pwd, "field 'mPayPwd' and method 'onViewClicked'");
    target.mPayPwd = Utils.castView(view, R.id.pay_pwd, "field 'mPayPwd'", LinearLayout.class);
    payPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mLlComsumer = Utils.findRequiredViewAsType(source, R.id.ll_comsumer, "field 'mLlComsumer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvMoney = null;
    target.mTvPingtai = null;
    target.mPayPwd = null;
    target.mLlComsumer = null;
    target.mTvPay = null;

    payPwdView.setOnClickListener(null);
    payPwdView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
