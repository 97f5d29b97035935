/*
 * Connects IndexFragment to its layout: the constructor looks up the message icon, tab strip and
 * pager by id and stores them in the fragment's fields, then attaches click listeners to the
 * search, message and more views, all forwarding to onViewClicked. The clicked views are kept so
 * unbind can detach them later. Calling unbind clears the fragment's fields and listeners and may
 * run only once.
 */
package com.dalritor.ykh.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalritor.ykh.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131231545;

  private View view2131231090;

  private View view2131231089;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.mImgMeg = Utils.findRequiredViewAsType(source, R.id.img_meg, "field 'mImgMeg'", ImageView.class);
    target.tabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tabLayout_3'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131231545 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so rapid taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131231089 = view;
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
    IndexFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgMeg = null;
    target.tabLayout_3 = null;
    target.mViewpager = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment so it can be
    // collected.
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
  }
}
