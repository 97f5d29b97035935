/*
 * Binds RegistActivity's views to its fields and wires its clicks, then undoes both in unbind. The
 * constructor finds each view by id in the source view, casts it to the field's type and stores it
 * on the target. For the code label and the submit button it also keeps the view and sets a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind clears the six fields and the
 * two listeners, and a second call throws IllegalStateException.
 */
package com.dalritor.ykh.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View tvCodeClickView;
  private View btnLoginClickView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // With no source given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing-view error says which
    // binding needs this id.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    // The view is kept here so that unbind can remove its listener later.
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", EditText.class);
    target.mEdPassword2 = Utils.findRequiredViewAsType(source, R.id.ed_password2, "field 'mEdPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginClickView = view;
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
    RegistActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mEdCode = null;
    target.mTvCode = null;
    target.mEdPassword = null;
    target.mEdPassword2 = null;
    target.mBtnLogin = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
  }
}
