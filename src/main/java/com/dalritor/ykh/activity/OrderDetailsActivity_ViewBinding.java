/*
 * Binds OrderDetailsActivity to its layout: the constructor looks up every bound view by id under
 * a root view and stores it in the matching field of the activity. It also attaches click
 * listeners to tvAction1 and tvAction2 that forward to onViewClicked. unbind() reverses this by
 * clearing each field and detaching those two listeners, and it may run only once per binding.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind finds null and throws.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so that unbind can remove tvAction1's click listener; view2131231441 plays the same
   * role for tvAction2.
   */
  private View view2131231440;

  private View view2131231441;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the root or the view has another type, and
    // names the field in the error message.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mGoodState = Utils.findRequiredViewAsType(source, R.id.good_state, "field 'mGoodState'", TextView.class);
    // The clickable buttons are found untyped first, so the same view can be cast into the field,
    // kept for unbind and given a listener; the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tvAction1, "field 'tvAction1' and method 'onViewClicked'");
    target.tvAction1 = Utils.castView(view, R.id.tvAction1, "field 'tvAction1'", TextView.class);
    view2131231440 = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // runs onViewClicked once; it passes the clicked view, whose text onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same steps for tvAction2, which ends up in the same handler as tvAction1.
    view = Utils.findRequiredView(source, R.id.tvAction2, "field 'tvAction2' and method 'onViewClicked'");
    target.tvAction2 = Utils.castView(view, R.id.tvAction2, "field 'tvAction2'", TextView.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are only stored in fields and get no listeners.
    target.tvAction3 = Utils.findRequiredViewAsType(source, R.id.tvAction3, "field 'tvAction3'", TextView.class);
    target.tvAction4 = Utils.findRequiredViewAsType(source, R.id.tvAction4, "field 'tvAction4'", TextView.class);
    target.tvAction5 = Utils.findRequiredViewAsType(source, R.id.tvAction5, "field 'tvAction5'", TextView.class);
    target.tvAction6 = Utils.findRequiredViewAsType(source, R.id.tvAction6, "field 'tvAction6'", TextView.class);
    target.tvAction7 = Utils.findRequiredViewAsType(source, R.id.tvAction7, "field 'tvAction7'", TextView.class);
    target.tvAction8 = Utils.findRequiredViewAsType(source, R.id.tvAction8, "field 'tvAction8'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'mUserPhone'", TextView.class);
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.sendTime, "field 'sendTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mStoreName1 = Utils.findRequiredViewAsType(source, R.id.storeName1, "field 'mStoreName1'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'mOrderMoney'", TextView.class);
    target.mSendMoney = Utils.findRequiredViewAsType(source, R.id.sendMoney, "field 'mSendMoney'", TextView.class);
    target.cancleReason = Utils.findRequiredViewAsType(source, R.id.cancleReason, "field 'cancleReason'", TextView.class);
    target.tv_success_time = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tv_success_time'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", TextView.class);
    target.mLlQuxiao = Utils.findRequiredViewAsType(source, R.id.ll_quxiao, "field 'mLlQuxiao'", LinearLayout.class);
    target.ll_quxiao_time = Utils.findRequiredViewAsType(source, R.id.ll_quxiao_time, "field 'll_quxiao_time'", LinearLayout.class);
    target.mLlPayyime = Utils.findRequiredViewAsType(source, R.id.ll_payyime, "field 'mLlPayyime'", LinearLayout.class);
    target.mLlFahuotime = Utils.findRequiredViewAsType(source, R.id.ll_fahuotime, "field 'mLlFahuotime'", LinearLayout.class);
    target.ll_yunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'll_yunfei'", LinearLayout.class);
    target.mLlSuccessTime = Utils.findRequiredViewAsType(source, R.id.ll_success_time, "field 'mLlSuccessTime'", LinearLayout.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'mOrderNum'", TextView.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.addTime, "field 'mAddTime'", TextView.class);
    target.tv_quxiao_time = Utils.findRequiredViewAsType(source, R.id.tv_quxiao_time, "field 'tv_quxiao_time'", TextView.class);
    target.shouhuorenxinxi = Utils.findRequiredViewAsType(source, R.id.shouhuorenxinxi, "field 'shouhuorenxinxi'", LinearLayout.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // The throw stops a second call, which would otherwise reach the listener views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mMRecyclerView = null;
    target.mGoodState = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.tvAction3 = null;
    target.tvAction4 = null;
    target.tvAction5 = null;
    target.tvAction6 = null;
    target.tvAction7 = null;
    target.tvAction8 = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.sendTime = null;
    target.mAddress = null;
    target.mLogo = null;
    target.mStoreName1 = null;
    target.mOrderMoney = null;
    target.mSendMoney = null;
    target.cancleReason = null;
    target.tv_success_time = null;
    target.payTime = null;
    target.mRemarks = null;
    target.mLlQuxiao = null;
    target.ll_quxiao_time = null;
    target.mLlPayyime = null;
    target.mLlFahuotime = null;
    target.ll_yunfei = null;
    target.mLlSuccessTime = null;
    target.mOrderNum = null;
    target.mAddTime = null;
    target.tv_quxiao_time = null;
    target.shouhuorenxinxi = null;
    target.mLlPhone = null;

    // Detaching the listeners drops the views' references back to the activity through those
    // callbacks.
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}
