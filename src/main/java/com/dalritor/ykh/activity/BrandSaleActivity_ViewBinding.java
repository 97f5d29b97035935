/*
 * Looks up the recycler view and refresh layout of a BrandSaleActivity by id and assigns them to
 * its fields. unbind nulls both fields and the stored target, and throws if called a second time.
 * No click listeners are attached, so there is nothing else to detach.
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

public class BrandSaleActivity_ViewBinding implements Unbinder {
  private BrandSaleActivity target;

  @UiThread
  public BrandSaleActivity_ViewBinding(BrandSaleActivity target) {
    // Binding against the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandSaleActivity_ViewBinding(BrandSaleActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartLayout = null;
  }
}
