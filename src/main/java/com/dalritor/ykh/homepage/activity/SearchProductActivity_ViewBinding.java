/*
 * Connects SearchProductActivity to its layout. The search box, tab bar and pager go into the
 * activity's fields. The right toolbar text, the ll_msg view and the left toolbar icon all send
 * clicks to target.onViewClicked. unbind clears those fields and listeners, and it may run only
 * once.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  private View viewToolbarRightTv;

  private View viewLlMsg;

  private View viewToolbarLeftIv;

  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // text is used in that error message.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
    target.mToolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    viewToolbarRightTv = view;
    // Clicks pass through DebouncingOnClickListener. Its flag is shared by all such listeners, so
    // a click that comes before the previous click's posted runnable has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // ll_msg and toolbar_left_iv have no fields, and their views are held only so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    viewLlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_iv, "method 'onViewClicked'");
    viewToolbarLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mToolbarRightTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    viewToolbarRightTv.setOnClickListener(null);
    viewToolbarRightTv = null;
    viewLlMsg.setOnClickListener(null);
    viewLlMsg = null;
    viewToolbarLeftIv.setOnClickListener(null);
    viewToolbarLeftIv = null;
  }
}
