/*
 * Connects MyMoneyActivity's record list, balance text and refresh layout fields to their views,
 * and routes taps on the tv_recharge view to onViewClicked. unbind clears the fields and removes
 * the click listener, and it throws if called twice.
 */
package com.dalritor.ykh.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  /**
   * Kept so unbind can detach the click listener from the tv_recharge view.
   */
  private View tvRechargeView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecConsume = Utils.findRequiredViewAsType(source, R.id.rec_consume, "field 'mRecConsume'", RecyclerView.class);
    target.mMyMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'mMyMoney'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread has moved
    // past the current one, so a quick double tap opens WithdrawActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecConsume = null;
    target.mMyMoney = null;
    target.smartLayout = null;

    // Detaching the listener stops the view from keeping a reference to the activity after unbind.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
