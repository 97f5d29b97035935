/*
 * Connects CopyShareFra's tvCopy and tvContent fields to the layout and routes tvCopy clicks to
 * onViewClicked through a debouncing listener. The copy view is also held in its own field, so
 * unbind can detach its listener after the target's fields are set to null. A second unbind throws
 * because the stored target is already cleared.
 */
package com.dalritor.ykh.fragment.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class CopyShareFra_ViewBinding implements Unbinder {
  private CopyShareFra target;

  private View view2131231453;

  @UiThread
  public CopyShareFra_ViewBinding(final CopyShareFra target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    view2131231453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyShareFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.tvContent = null;

    // Removing the listener ends its capture of the fragment through the final target parameter.
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
  }
}
