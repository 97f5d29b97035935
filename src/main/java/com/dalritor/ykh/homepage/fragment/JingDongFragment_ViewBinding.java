/*
 * Binds a JingDongFragment's banner, RecyclerView and SmartRefreshLayout from the inflated root
 * view into the fragment's fields, and nulls them again in unbind so the fragment keeps no views
 * once its layout is gone.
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
import com.youth.banner.Banner;

public class JingDongFragment_ViewBinding implements Unbinder {
  private JingDongFragment target;

  @UiThread
  public JingDongFragment_ViewBinding(JingDongFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // A missing view or a wrong type throws here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingDongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored fragment first means any later unbind call fails the null check and
    // throws.
    this.target = null;

    target.mBanner = null;
    target.mRecyclerView = null;
    target.smartLayout = null;
  }
}
