/*
 * Connects ImageShareFra's annotated view fields and its click handler to the inflated layout, and
 * later disconnects them. The constructor looks up each field by id in source, checking that the
 * view exists and has the declared type. It also attaches a debouncing listener that calls
 * onViewClicked to the four clickable views. Those four views are kept in fields so unbind can
 * remove their listeners after nulling every bound field of the target.
 */
package com.dalritor.ykh.fragment.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageShareFra_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ImageShareFra target;

  /**
   * Each of these four fields holds one clickable view so unbind can detach its listener. Nothing
   * else reads them.
   */
  private View view2131231018;

  private View view2131231570;

  private View view2131231511;

  private View view2131231466;

  @UiThread
  public ImageShareFra_ViewBinding(final ImageShareFra target, View source) {
    this.target = target;

    View view;
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", RoundedImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.tvMemberprice = Utils.findRequiredViewAsType(source, R.id.tvMemberprice, "field 'tvMemberprice'", TextView.class);
    target.tvBonusPool = Utils.findRequiredViewAsType(source, R.id.tvBonusPool, "field 'tvBonusPool'", TextView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.ivEwm, "field 'ivEwm'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    // Where a view also needs a listener, findRequiredView and castView are used separately, so
    // the untyped reference stays available for the field below.
    view = Utils.findRequiredView(source, R.id.tvSaveImg, "field 'tvSaveImg' and method 'onViewClicked'");
    target.tvSaveImg = Utils.castView(view, R.id.tvSaveImg, "field 'tvSaveImg'", TextView.class);
    view2131231466 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lodRe = Utils.findRequiredViewAsType(source, R.id.lod_re, "field 'lodRe'", LinearLayout.class);
    target.cvGoodsSharedView = Utils.findRequiredViewAsType(source, R.id.cv_goods_shared_view, "field 'cvGoodsSharedView'", CardView.class);
    target.mrlGoodsSharedView = Utils.findRequiredViewAsType(source, R.id.mrl_goods_shared_view, "field 'mrlGoodsSharedView'", RelativeLayout.class);
    // The top empty area, the close icon and the complete button share one handler, and
    // onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'vTopEmpty' and method 'onViewClicked'");
    target.vTopEmpty = Utils.castView(view, R.id.v_top_empty, "field 'vTopEmpty'", LinearLayout.class);
    view2131231570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsDetailsParameterTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_parameter_title, "field 'tvGoodsDetailsParameterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_close, "field 'ivGoodsDetailsDialogClose' and method 'onViewClicked'");
    target.ivGoodsDetailsDialogClose = Utils.castView(view, R.id.iv_goods_details_dialog_close, "field 'ivGoodsDetailsDialogClose'", ImageView.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.mRvGoodsDetailsParameter = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_parameter, "field 'mRvGoodsDetailsParameter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_details_parameter_complete, "field 'tvGoodsDetailsParameterComplete' and method 'onViewClicked'");
    target.tvGoodsDetailsParameterComplete = Utils.castView(view, R.id.tv_goods_details_parameter_complete, "field 'tvGoodsDetailsParameterComplete'", TextView.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShareFra target = this.target;
    // A second unbind reaches here and throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.tvName2 = null;
    target.tvMemberprice = null;
    target.tvBonusPool = null;
    target.ivEwm = null;
    target.llSave = null;
    target.tvSaveImg = null;
    target.lodRe = null;
    target.cvGoodsSharedView = null;
    target.mrlGoodsSharedView = null;
    target.vTopEmpty = null;
    target.tvGoodsDetailsParameterTitle = null;
    target.ivGoodsDetailsDialogClose = null;
    target.rlTop = null;
    target.mRvGoodsDetailsParameter = null;
    target.tvGoodsDetailsParameterComplete = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.tv3 = null;

    // Removing the listeners cuts the link from these views back to the target fragment through
    // the anonymous listeners.
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
  }
}
