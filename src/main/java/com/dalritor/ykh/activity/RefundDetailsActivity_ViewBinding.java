/*
 * Fills the refund-detail activity's view fields from a root view and wires its one button to the
 * activity's no-argument onViewClicked(). Every lookup is required, so the constructor throws if
 * an id is missing from the layout or its view has another class. unbind releases the fields and
 * the button's listener, and may be called only once.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  private RefundDetailsActivity target;

  /**
   * Kept only so that unbind can remove the listener from the btn_login view.
   */
  private View view7f0902f3;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Uses the window's decor view, which holds the layout only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    // Lookups run in field order. The first absent or mis-typed view aborts the constructor with
    // an IllegalStateException, and the fields after it stay unset.
    View view;
    target.tuikuan = Utils.findRequiredViewAsType(source, R.id.tuikuan_pic, "field 'tuikuan'", TextView.class);
    target.mtuikuan = Utils.findRequiredViewAsType(source, R.id.tuikuan, "field 'mtuikuan'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    target.mRedLine1 = Utils.findRequiredViewAsType(source, R.id.red_line1, "field 'mRedLine1'", ImageView.class);
    target.mRedLine2 = Utils.findRequiredViewAsType(source, R.id.red_line2, "field 'mRedLine2'", ImageView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.mLlShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'mLlShenhe'", LinearLayout.class);
    target.mDaozhang = Utils.findRequiredViewAsType(source, R.id.daozhang, "field 'mDaozhang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view7f0902f3 = view;
    // The tapped view is ignored because the activity's handler takes no argument. Debouncing
    // drops a tap that arrives while a previous click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuikuan = null;
    target.mtuikuan = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mRedLine1 = null;
    target.mRedLine2 = null;
    target.mTv6 = null;
    target.money = null;
    target.payType = null;
    target.mLlShenhe = null;
    target.mDaozhang = null;
    target.mBtnLogin = null;

    // Detaching the listener drops the reference the anonymous listener, held by the button, keeps
    // to the activity.
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
  }
}
