/*
 * Binds TianMaoActivity's search text, banner image, sliding tab layout and view pager from the
 * layout. Only the search text gets a click listener, and it forwards the tapped view to
 * onViewClicked(View). unbind() nulls all four fields and detaches that listener, and it may be
 * called only once.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalritor.ykh.R;

public class TianMaoActivity_ViewBinding implements Unbinder {
  private TianMaoActivity target;

  /**
   * Kept separately so unbind() can still reach the search view to remove its listener after the
   * activity field is nulled.
   */
  private View tvSearchView;

  @UiThread
  public TianMaoActivity_ViewBinding(TianMaoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianMaoActivity_ViewBinding(final TianMaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tvSearch, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are looked up with only a type check. A missing id or a wrong view type throws
    // here, during binding, rather than later in the activity.
    target.tbImage = Utils.findRequiredViewAsType(source, R.id.tbImage, "field 'tbImage'", ImageView.class);
    target.tabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tabLayout_3'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianMaoActivity target = this.target;
    // A repeated unbind() throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.tbImage = null;
    target.tabLayout_3 = null;
    target.mViewpager = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
