/*
 * Binds the two image views and the container "all" into InviteActivity and routes clicks on
 * tv_baocun and tv_fenxiang to its onClick, which branches on the view id. References to the two
 * clickable views are kept so unbind can detach their listeners. unbind clears everything and
 * throws IllegalStateException if called a second time.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View baocunView;

  private View fenxiangView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mCodeQr = Utils.findRequiredViewAsType(source, R.id.code_qr, "field 'mCodeQr'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RelativeLayout.class);
    // The save and share buttons have no field in the activity; here they serve only as click
    // sources.
    view = Utils.findRequiredView(source, R.id.tv_baocun, "method 'onClick'");
    baocunView = view;
    // The debouncing listener ignores a click that arrives while another is still being
    // dispatched, so a double tap does not save twice or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onClick'");
    fenxiangView = view;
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
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeQr = null;
    target.code = null;
    target.all = null;

    // Detaching the listeners stops the buttons from calling the activity once it is unbound.
    baocunView.setOnClickListener(null);
    baocunView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
  }
}
