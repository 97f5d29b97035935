/*
 * Connects a ChangePasswordActivity to its layout. The old-password, new-password and confirmation
 * fields are looked up by id and stored in the activity. The confirmation field and the submit
 * button both get listeners that call the activity's onClick. Both clickable views are also kept
 * here so unbind can remove their listeners after clearing the activity's fields; a second unbind
 * throws IllegalStateException.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View passwordView2;
  private View btnLoginView;
  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", EditText.class);
    View view;
    // This view is both stored as mEdPassword2 and made clickable, so the error text for a missing
    // id names the field and the method together.
    view = Utils.findRequiredView(source, R.id.ed_password2, "field 'mEdPassword2' and method 'onClick'");
    target.mEdPassword2 = Utils.castView(view, R.id.ed_password2, "field 'mEdPassword2'", EditText.class);
    passwordView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    // Both listeners call the same onClick, which separates them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }



  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mEdPassword = null;
    target.mEdPassword2 = null;

    // Listeners are removed through the views held here, since the activity's fields were nulled
    // just above.
    passwordView2.setOnClickListener(null);
    passwordView2 = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

  }
}
