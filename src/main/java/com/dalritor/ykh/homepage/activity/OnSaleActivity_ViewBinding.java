/*
 * Binds OnSaleActivity's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given root, which defaults to the window's decor view, and clears them again in unbind. No click
 * handlers are bound. A second unbind call throws, because the target reference has already been
 * nulled.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnSaleActivity_ViewBinding implements Unbinder {
  private OnSaleActivity target;

  @UiThread
  public OnSaleActivity_ViewBinding(OnSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSaleActivity_ViewBinding(OnSaleActivity target, View source) {
    this.target = target;

    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields makes any later unbind fail at the check
    // above.
    this.target = null;

    target.mMRecyclerView = null;
    target.smartLayout = null;
  }
}
