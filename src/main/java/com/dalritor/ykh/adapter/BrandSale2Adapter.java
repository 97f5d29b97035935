/*
 * Binds one product per grid cell: it loads the product image, shows the price, the original price
 * struck through, the name and a rebate label. The rebate is the product's rebate multiplied by a
 * ratio read from SPUserUtils and floored to two decimals.
 */
package com.dalritor.ykh.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.ProductListBean;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.SPUserUtils;

import java.math.BigDecimal;
import java.util.List;

public class BrandSale2Adapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public BrandSale2Adapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_pinpai_inshop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean model) {

        ImageView img = helper.getView(R.id.image1);

        GlideUtils.load(mContext, model.getProductImage(), img);
        TextView mOriginalPrice = helper.getView(R.id.originalPrice);
        // setFlags replaces the paint's whole flag set with just the strike-through flag. It does
        // not add that flag to the flags already there.
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // ROUND_FLOOR rounds toward negative infinity. For example, a rebate of 10 with a ratio of
        // 0.3337 gives 3.337, which displays as 3.33. It never rounds up to 3.34.
        helper.setText(R.id.price, model.getPrice())
                .setText(R.id.originalPrice, "¥" + model.getOriginalPrice())
                .setText(R.id.productName, model.getProductName())
                .setText(R.id.rebate, "返¥" + new BigDecimal(model.getRebate()).multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl())).setScale(2, BigDecimal.ROUND_FLOOR) + "金币");
    }
}
