/*
 * Connects MainActivity to its layout: it looks up the pager and the five bottom navigation
 * buttons, stores them in the activity's fields, and routes clicks on each button container to
 * onViewClicked. It holds the activity and the clickable views until unbind, which clears both so
 * the views no longer point back to the activity.
 */
package com.dalritor.ykh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.widget.NoScrollViewPager;

/**
 * Each instance belongs to exactly one activity and can be unbound only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View homeNavView;
  private View typeNavView;
  private View cartNavView;
  private View orderNavView;
  private View myNavView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", NoScrollViewPager.class);
    target.mIvNavigationHome = Utils.findRequiredViewAsType(source, R.id.iv_navigation_home, "field 'mIvNavigationHome'", ImageView.class);
    target.mTvNavigationHome = Utils.findRequiredViewAsType(source, R.id.tv_navigation_home, "field 'mTvNavigationHome'", TextView.class);
    // The button containers are both stored in fields and made clickable, so they are found as
    // plain views first and then cast.
    view = Utils.findRequiredView(source, R.id.ll_navigation_home, "field 'mLlNavigationHome' and method 'onViewClicked'");
    target.mLlNavigationHome = Utils.castView(view, R.id.ll_navigation_home, "field 'mLlNavigationHome'", LinearLayout.class);
    homeNavView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationType = Utils.findRequiredViewAsType(source, R.id.iv_navigation_type, "field 'mIvNavigationType'", ImageView.class);
    target.mTvNavigationType = Utils.findRequiredViewAsType(source, R.id.tv_navigation_type, "field 'mTvNavigationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_type, "field 'mLlNavigationType' and method 'onViewClicked'");
    target.mLlNavigationType = Utils.castView(view, R.id.ll_navigation_type, "field 'mLlNavigationType'", LinearLayout.class);
    typeNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationCart = Utils.findRequiredViewAsType(source, R.id.iv_navigation_cart, "field 'mIvNavigationCart'", ImageView.class);
    target.mTvNavigationCart = Utils.findRequiredViewAsType(source, R.id.tv_navigation_cart, "field 'mTvNavigationCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_cart, "field 'mLlNavigationCart' and method 'onViewClicked'");
    target.mLlNavigationCart = Utils.castView(view, R.id.ll_navigation_cart, "field 'mLlNavigationCart'", LinearLayout.class);
    cartNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationOrder = Utils.findRequiredViewAsType(source, R.id.iv_navigation_order, "field 'mIvNavigationOrder'", ImageView.class);
    target.mTvNavigationOrder = Utils.findRequiredViewAsType(source, R.id.tv_navigation_order, "field 'mTvNavigationOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_order, "field 'mLlNavigationOrder' and method 'onViewClicked'");
    target.mLlNavigationOrder = Utils.castView(view, R.id.ll_navigation_order, "field 'mLlNavigationOrder'", LinearLayout.class);
    orderNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationMy = Utils.findRequiredViewAsType(source, R.id.iv_navigation_my, "field 'mIvNavigationMy'", ImageView.class);
    target.mTvNavigationMy = Utils.findRequiredViewAsType(source, R.id.tv_navigation_my, "field 'mTvNavigationMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_my, "field 'mLlNavigationMy' and method 'onViewClicked'");
    target.mLlNavigationMy = Utils.castView(view, R.id.ll_navigation_my, "field 'mLlNavigationMy'", LinearLayout.class);
    myNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the instance no longer holds the activity, even though the local copy is
    // still used below.
    this.target = null;

    target.mContentVp = null;
    target.mIvNavigationHome = null;
    target.mTvNavigationHome = null;
    target.mLlNavigationHome = null;
    target.mIvNavigationType = null;
    target.mTvNavigationType = null;
    target.mLlNavigationType = null;
    target.mIvNavigationCart = null;
    target.mTvNavigationCart = null;
    target.mLlNavigationCart = null;
    target.mIvNavigationOrder = null;
    target.mTvNavigationOrder = null;
    target.mLlNavigationOrder = null;
    target.mIvNavigationMy = null;
    target.mTvNavigationMy = null;
    target.mLlNavigationMy = null;

    // Removing the listeners breaks the link from each view back to the activity.
    homeNavView.setOnClickListener(null);
    homeNavView = null;
    typeNavView.setOnClickListener(null);
    typeNavView = null;
    cartNavView.setOnClickListener(null);
    cartNavView = null;
    orderNavView.setOnClickListener(null);
    orderNavView = null;
    myNavView.setOnClickListener(null);
    myNavView = null;
  }
}
