/*
 * Binds SearchActivity to its layout. The constructor finds each required view under source,
 * assigns the annotated fields, and attaches click listeners for the four ids that route to
 * onViewClicked. unbind reverses this and may run only once: it nulls target first, and a second
 * call throws IllegalStateException.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.dalritor.ykh.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as already cleared.
   */
  private SearchActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * activity fields are nulled. This one holds the toolbar_right_tv view, which also becomes
   * mToolbarRightTv.
   */
  private View view2131231416;

  private View view2131231413;

  private View view2131231090;

  private View view2131230901;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", EditText.class);
    // The view is looked up once and serves both as the mToolbarRightTv field and as a click
    // source. castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
    target.mToolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    view2131231416 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FlowLayout.class);
    target.mHotSearch = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'mHotSearch'", RecyclerView.class);
    target.mHot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'mHot'", LinearLayout.class);
    // This id is bound only for clicks. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_left_iv, "method 'onViewClicked'");
    view2131231413 = view;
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
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    view2131230901 = view;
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
    SearchActivity target = this.target;
    // Reading target into a local before nulling it lets the fields below be cleared while
    // blocking a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mToolbarRightTv = null;
    target.mFl = null;
    target.mHotSearch = null;
    target.mHot = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
