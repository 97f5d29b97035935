/*
 * Binds GoodDetailEvaluateActivity's two RecyclerViews and its SmartRefreshLayout from a root
 * view, and unbind() nulls them again. None of these views get a click listener, so unbinding only
 * clears fields, and it may run only once.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodDetailEvaluateActivity_ViewBinding implements Unbinder {
  private GoodDetailEvaluateActivity target;

  @UiThread
  public GoodDetailEvaluateActivity_ViewBinding(GoodDetailEvaluateActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailEvaluateActivity_ViewBinding(GoodDetailEvaluateActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here with the quoted field name.
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTop, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw instead of silently running again.
    this.target = null;

    target.mRecyclerViewTop = null;
    target.mMRecyclerView = null;
    target.smartLayout = null;
  }
}
