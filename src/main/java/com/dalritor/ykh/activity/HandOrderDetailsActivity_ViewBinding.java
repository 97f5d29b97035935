package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class HandOrderDetailsActivity_ViewBinding implements Unbinder {
  private HandOrderDetailsActivity target;

  private View llAddressClickView;
  private View tvSubmitClickView;

  @UiThread
  public HandOrderDetailsActivity_ViewBinding(HandOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandOrderDetailsActivity_ViewBinding(final HandOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'mTvNoAddress'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'mTvGoodsSku'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'mEdRemark'", EditText.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitClickView = view;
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
    HandOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoAddress = null;
    target.mTvAddressName = null;
    target.mTvAddressDetail = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsSku = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsCount = null;
    target.mEdRemark = null;
    target.mTvTotal = null;

    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
