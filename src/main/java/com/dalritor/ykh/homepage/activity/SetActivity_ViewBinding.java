/*
 * Connects a settings screen's layout to SetActivity. The two-argument constructor looks up nine
 * views by id under a root view and stores each in one of the activity's fields. Every one of
 * those views gets a click listener that forwards the tapped view to target.onViewClicked(View),
 * so that single method must tell the rows apart by view id. unbind() reverses all of this and may
 * run only once per binding; a second call throws because target has already been nulled.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); it is null afterwards, and that is how unbind() detects a repeated
   * call.
   */
  private SetActivity target;

  /**
   * Each of these keeps the looked-up view itself, apart from the activity field, so unbind() can
   * still detach its listener after the activity's fields have been cleared.
   */
  private View rel1View;
  private View rel2View;
  private View rel0View;
  private View rel3View;
  private View rel4View;
  private View rel5View;
  private View catchTVView;
  private View rel6View;
  private View logoutView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and its message names the field
    // and the method. castView then checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel1, "field 'mRel1' and method 'onViewClicked'");
    target.mRel1 = Utils.castView(view, R.id.rel1, "field 'mRel1'", RelativeLayout.class);
    rel1View = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel2, "field 'mRel2' and method 'onViewClicked'");
    target.mRel2 = Utils.castView(view, R.id.rel2, "field 'mRel2'", RelativeLayout.class);
    rel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel0, "field 'mRel0' and method 'onViewClicked'");
    target.mRel0 = Utils.castView(view, R.id.rel0, "field 'mRel0'", RelativeLayout.class);
    rel0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel3, "field 'mRel3' and method 'onViewClicked'");
    target.mRel3 = Utils.castView(view, R.id.rel3, "field 'mRel3'", RelativeLayout.class);
    rel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel4, "field 'mRel4' and method 'onViewClicked'");
    target.mRel4 = Utils.castView(view, R.id.rel4, "field 'mRel4'", RelativeLayout.class);
    rel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel5, "field 'mRel5' and method 'onViewClicked'");
    target.mRel5 = Utils.castView(view, R.id.rel5, "field 'mRel5'", RelativeLayout.class);
    rel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the rows, the clear item and the logout item below are cast to TextView, so changing
    // their view type in the layout means changing these casts too.
    view = Utils.findRequiredView(source, R.id.catchTV, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = Utils.castView(view, R.id.catchTV, "field 'mTvClear'", TextView.class);
    catchTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel6, "field 'mRel6' and method 'onViewClicked'");
    target.mRel6 = Utils.castView(view, R.id.rel6, "field 'mRel6'", RelativeLayout.class);
    rel6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'onViewClicked'");
    target.mLogout = Utils.castView(view, R.id.logout, "field 'mLogout'", TextView.class);
    logoutView = view;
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
    SetActivity target = this.target;
    // Clearing twice is treated as an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps stale view references from outliving the binding.
    target.mRel1 = null;
    target.mRel2 = null;
    target.mRel0 = null;
    target.mRel3 = null;
    target.mRel4 = null;
    target.mRel5 = null;
    target.mTvClear = null;
    target.mRel6 = null;
    target.mLogout = null;

    // Removing each listener drops the anonymous class's reference to the activity. The order
    // among these pairs does not matter.
    rel1View.setOnClickListener(null);
    rel1View = null;
    rel2View.setOnClickListener(null);
    rel2View = null;
    rel0View.setOnClickListener(null);
    rel0View = null;
    rel3View.setOnClickListener(null);
    rel3View = null;
    rel4View.setOnClickListener(null);
    rel4View = null;
    rel5View.setOnClickListener(null);
    rel5View = null;
    catchTVView.setOnClickListener(null);
    catchTVView = null;
    rel6View.setOnClickListener(null);
    rel6View = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
