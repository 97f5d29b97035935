/*
 * ButterKnife-style view binding for LoginActivity. It looks up eleven views in a layout, stores
 * them in the activity's fields and attaches click listeners to seven of them. Every listener
 * forwards the tapped view to the single onViewClicked method. The binding keeps those seven views
 * so that unbind can remove their listeners and then null the activity's fields. unbind is meant
 * to run once after construction, because a second call throws.
 */
package com.dalritor.ykh.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach each view's listener. The anonymous listener holds target, so
   * leaving it attached would keep the activity reachable through the view.
   */
  private View btnLoginClickView;
  private View tvForgetClickView;
  private View tvXieyiClickView;
  private View yinsiClickView;
  private View loginQqClickView;
  private View loginWxClickView;
  private View tvRegisterClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Called before that, the views are not found and findRequiredView throws.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change that drops a view fails here at bind time rather than later.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    View view;
    // For each clickable view, the view is found once, cast into its field, remembered for unbind
    // and then given its listener. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap calls
    // onViewClicked once. It routes the click to doClick, which passes the tapped view on so one
    // handler serves all seven.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    tvForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the field is bound here; the checkbox gets no click listener.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi' and method 'onViewClicked'");
    target.mTvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'mTvXieyi'", TextView.class);
    tvXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'mYinsi' and method 'onViewClicked'");
    target.mYinsi = Utils.castView(view, R.id.yinsi, "field 'mYinsi'", TextView.class);
    yinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onViewClicked'");
    target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
    loginQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'mLoginWx' and method 'onViewClicked'");
    target.mLoginWx = Utils.castView(view, R.id.login_wx, "field 'mLoginWx'", ImageView.class);
    loginWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterClickView = view;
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
    LoginActivity target = this.target;
    // Clearing target before touching any field makes a second unbind throw instead of running on
    // a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mBtnLogin = null;
    target.mTvForget = null;
    target.mCheckBox = null;
    target.mTvXieyi = null;
    target.mYinsi = null;
    target.mLoginQq = null;
    target.mLoginWx = null;
    target.mTvRegister = null;

    // Each listener is removed before its view reference is dropped. Reversing these steps would
    // lose the view and leave the listener attached.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvForgetClickView.setOnClickListener(null);
    tvForgetClickView = null;
    tvXieyiClickView.setOnClickListener(null);
    tvXieyiClickView = null;
    yinsiClickView.setOnClickListener(null);
    yinsiClickView = null;
    loginQqClickView.setOnClickListener(null);
    loginQqClickView = null;
    loginWxClickView.setOnClickListener(null);
    loginWxClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
  }
}
