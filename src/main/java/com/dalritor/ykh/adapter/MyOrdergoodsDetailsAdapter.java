package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.OrderDetailModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Read-only rows of an order's goods: image, price, name, sku and quantity.
 */
public class MyOrdergoodsDetailsAdapter extends BaseQuickAdapter<OrderDetailModel.DataListBean, BaseViewHolder> {
  public MyOrdergoodsDetailsAdapter(@Nullable List<OrderDetailModel.DataListBean> data) {
    super(R.layout.item_order_details_goods, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailModel.DataListBean item) {
    RoundedImageView iv = helper.getView(R.id.ivPic);
    GlideUtils.load(mContext, item.getProductImage(), iv);
    helper.setText(R.id.tvPrice, item.getPrice())
        .setText(R.id.tvName, item.getProductName())
        .setText(R.id.rcvService, item.getSkuName())
        .setText(R.id.tvNum, String.valueOf(item.getQty()));
  }
}
