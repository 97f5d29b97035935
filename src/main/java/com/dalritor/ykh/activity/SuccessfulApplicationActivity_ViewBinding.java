/*
 * Binds SuccessfulApplicationActivity's two TextView fields and routes clicks on the see button to
 * its onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class SuccessfulApplicationActivity_ViewBinding implements Unbinder {
  private SuccessfulApplicationActivity target;

  /**
   * Keeps the see button so unbind can detach its listener. The activity has no field for this
   * view.
   */
  private View view2131231321;

  @UiThread
  public SuccessfulApplicationActivity_ViewBinding(SuccessfulApplicationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulApplicationActivity_ViewBinding(final SuccessfulApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see, "method 'onViewClicked'");
    view2131231321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulApplicationActivity target = this.target;
    // Reading target into a local before nulling it lets the fields below be cleared while
    // blocking a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mType = null;

    // Removes the listener so the button no longer calls into the activity after unbind.
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
  }
}
