/*
 * Binds an IndexTopFragment2's two RecyclerViews and its SmartRefreshLayout from the inflated root
 * view into the fragment's fields, and clears them again in unbind. The constructor checks each
 * view's id and type, so a missing or mismatched view fails at bind time rather than on first use.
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

public class IndexTopFragment2_ViewBinding implements Unbinder {
  private IndexTopFragment2 target;

  @UiThread
  public IndexTopFragment2_ViewBinding(IndexTopFragment2 target, View source) {
    this.target = target;

    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTopFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored fragment before the fields means a second unbind call fails the null
    // check above and throws.
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.smartLayout = null;
  }
}
