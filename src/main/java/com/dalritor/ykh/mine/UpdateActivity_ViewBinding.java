/*
 * Binds UpdateActivity's version label and routes clicks on the check label to onViewClicked
 * through a DebouncingOnClickListener. The check view has no field on the activity and is held
 * only in tvCheckClickView, which lets unbind detach its listener. unbind clears the label field
 * and the listener, and it throws IllegalStateException if the bindings are already cleared.
 */
package com.dalritor.ykh.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View tvCheckClickView;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    tvCheckClickView = view;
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
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    tvCheckClickView.setOnClickListener(null);
    tvCheckClickView = null;
  }
}
