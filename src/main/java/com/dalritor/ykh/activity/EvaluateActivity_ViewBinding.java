/*
 * Connects EvaluateActivity's view fields to the views found under a root view, and sends taps on
 * the btn_add view to the activity's onViewClicked(View). The constructor fills eight fields and
 * keeps the one clickable view in view2131230833. unbind() reverses this by nulling the fields and
 * detaching the listener, and it may run only once.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.dalritor.ykh.widget.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View view2131230833;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so a layout change surfaces here rather than as a later null.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rcvService = Utils.findRequiredViewAsType(source, R.id.rcvService, "field 'rcvService'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    // The field is named image but is bound from the id rv_goods_detauls_evaluate_recy.
    target.image = Utils.findRequiredViewAsType(source, R.id.rv_goods_detauls_evaluate_recy, "field 'image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    // This view is not stored on the activity; it is kept here only so unbind() can remove its
    // listener.
    view2131230833 = view;
    // The debouncing listener collapses rapid repeated taps into one call, and it passes the
    // tapped view on so onViewClicked can tell which view fired.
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
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind() hit the check above and throw.
    this.target = null;

    target.ratingbar = null;
    target.ivPic = null;
    target.tvName = null;
    target.rcvService = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.edit_content = null;
    target.image = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable after unbind.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
