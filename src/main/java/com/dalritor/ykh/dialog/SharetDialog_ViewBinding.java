/*
 * Wires a SharetDialog's views into its fields and routes clicks on three of them (the top empty
 * area, the close icon and the complete text) to its one onViewClicked method. The constructor
 * finds each required view in the source tree and stores it on the target. For each clickable view
 * it also keeps its own reference, so unbind can detach the listener later. unbind may run only
 * once; a second call throws because the stored target is cleared.
 */
package com.dalritor.ykh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class SharetDialog_ViewBinding implements Unbinder {
  private SharetDialog target;

  /**
   * Held apart from the target's fields so unbind can still reach the view after those fields are
   * set to null.
   */
  private View view2131231570;

  private View view2131231018;

  private View view2131231511;

  @UiThread
  public SharetDialog_ViewBinding(final SharetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the layout has no such id, so a
    // missing view fails here and not later as a null field.
    view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVTopEmpty' and method 'onViewClicked'");
    target.mVTopEmpty = view;
    view2131231570 = view;
    // All three click listeners call the same onViewClicked, which must tell the views apart by
    // the view passed in; debouncing filters repeat clicks fired in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsDetailsParameterTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_parameter_title, "field 'mTvGoodsDetailsParameterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose' and method 'onViewClicked'");
    // castView checks the found view is an ImageView, while the untyped reference is what gets
    // kept for unbinding.
    target.mIvGoodsDetailsDialogClose = Utils.castView(view, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose'", ImageView.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'mRlTop'", RelativeLayout.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_parameter, "field 'mMRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_details_parameter_complete, "field 'mTvGoodsDetailsParameterComplete' and method 'onViewClicked'");
    target.mTvGoodsDetailsParameterComplete = Utils.castView(view, R.id.tv_goods_details_parameter_complete, "field 'mTvGoodsDetailsParameterComplete'", TextView.class);
    view2131231511 = view;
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
    SharetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.mVTopEmpty = null;
    target.mTvGoodsDetailsParameterTitle = null;
    target.mIvGoodsDetailsDialogClose = null;
    target.mRlTop = null;
    target.mMRecyclerView = null;
    target.mTvGoodsDetailsParameterComplete = null;

    // Detaching each listener ends its capture of the dialog through the final target parameter.
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
  }
}
