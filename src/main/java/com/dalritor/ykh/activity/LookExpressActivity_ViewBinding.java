/*
 * Binds the three views the express screen needs into the activity's fields: the trace list, the
 * parcel number text and the reason text. unbind clears them. A missing id or a wrong view type
 * throws during construction.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class LookExpressActivity_ViewBinding implements Unbinder {
  private LookExpressActivity target;

  @UiThread
  public LookExpressActivity_ViewBinding(LookExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookExpressActivity_ViewBinding(LookExpressActivity target, View source) {
    this.target = target;

    target.mRecKuaidi = Utils.findRequiredViewAsType(source, R.id.rec_kuaidi, "field 'mRecKuaidi'", RecyclerView.class);
    target.mExpCode = Utils.findRequiredViewAsType(source, R.id.expCode, "field 'mExpCode'", TextView.class);
    target.Reason = Utils.findRequiredViewAsType(source, R.id.Reason, "field 'Reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    LookExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecKuaidi = null;
    target.mExpCode = null;
    target.Reason = null;
  }
}
