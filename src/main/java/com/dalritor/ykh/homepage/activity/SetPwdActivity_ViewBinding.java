/*
 * Binds SetPwdActivity's password widget and submit button from the layout. Button taps go to the
 * no-argument onViewClicked(), and unbind() undoes both bindings.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.dalritor.ykh.widget.password.PassWordLayout;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View btnLoginView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // The search starts at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The password widget has no listener, so it needs only a typed lookup and no stored view.
    target.mPa3 = Utils.findRequiredViewAsType(source, R.id.pa3, "field 'mPa3'", PassWordLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPa3 = null;
    target.mBtnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
