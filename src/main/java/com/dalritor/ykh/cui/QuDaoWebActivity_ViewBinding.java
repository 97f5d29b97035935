/*
 * Binds QuDaoWebActivity's webView field to the WebView with id webView and clears it on unbind.
 * The one-argument constructor searches from the window's decor view. The lookup fails at once if
 * that view is missing or is not a WebView.
 */
package com.dalritor.ykh.cui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class QuDaoWebActivity_ViewBinding implements Unbinder {
  private QuDaoWebActivity target;

  @UiThread
  public QuDaoWebActivity_ViewBinding(QuDaoWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuDaoWebActivity_ViewBinding(final QuDaoWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuDaoWebActivity target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
