/*
 * Fills IndexGoodsFragment's list and refresh-layout fields from the inflated view by id, throwing
 * if either is missing or of another type. unbind clears both fields and throws if called a second
 * time, because the cleared target marks the binding as finished.
 */
package com.dalritor.ykh.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexGoodsFragment_ViewBinding implements Unbinder {
  private IndexGoodsFragment target;

  @UiThread
  public IndexGoodsFragment_ViewBinding(IndexGoodsFragment target, View source) {
    this.target = target;

    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.smartLayout = null;
  }
}
