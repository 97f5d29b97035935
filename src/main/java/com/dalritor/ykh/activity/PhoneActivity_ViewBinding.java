/*
 * Binds PhoneActivity's code label and two input fields from a root view. Clicks on tv_code and
 * btn_login go through debouncing listeners to one onViewClicked, which receives the clicked view
 * so its id picks the branch. unbind nulls the fields, detaches both listeners and may run only
 * once.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  /**
   * Both view fields are kept only so unbind can detach the listeners attached in the constructor.
   */
  private View view2131231485;

  private View view2131230840;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields get no click handling, so they are only looked up and cast to EditText.
    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // btn_login is not assigned to any activity field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131230840 = view;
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
    PhoneActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCode = null;
    target.mEdUsername = null;
    target.ed_code = null;

    // Listeners are detached before the references are dropped, so neither view can call back into
    // the released activity.
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
