/*
 * Finds the list and refresh layout views for BrandSaleProductActivity by id and assigns them to
 * its fields; unbind clears those fields and can run only once.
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

public class BrandSaleProductActivity_ViewBinding implements Unbinder {
  private BrandSaleProductActivity target;

  @UiThread
  public BrandSaleProductActivity_ViewBinding(BrandSaleProductActivity target) {
    // The activity window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandSaleProductActivity_ViewBinding(BrandSaleProductActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from activity_on_sale or the view has another type.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSaleProductActivity target = this.target;
    // target is nulled on the first call, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.smartLayout = null;
  }
}
