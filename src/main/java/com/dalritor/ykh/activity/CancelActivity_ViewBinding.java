/*
 * Binds a CancelActivity: the required reason list is found by id and assigned to the activity,
 * and clicks on btn_login are forwarded to its onClick. The button view is kept in a field so
 * unbind can remove its listener. unbind also clears the activity's list field and throws if the
 * bindings were already cleared.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class CancelActivity_ViewBinding implements Unbinder {
  private CancelActivity target;

  private View btnLoginView;

  @UiThread
  public CancelActivity_ViewBinding(CancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelActivity_ViewBinding(final CancelActivity target, View source) {
    this.target = target;

    target.mRefundList = Utils.findRequiredViewAsType(source, R.id.refundList, "field 'mRefundList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    // Kept so unbind can detach the listener without going through the activity.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }



  @Override
  @CallSuper
  public void unbind() {
    CancelActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundList = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

  }
}
