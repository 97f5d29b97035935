/*
 * Inflates the flow_item2 layout for each ProductDetailModel in the list. During binding it looks
 * up the row's flow_text label, goods_img image and ll_bg container. The displayed content comes
 * from the layout itself.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.ProductDetailModel;

import java.util.List;

public class GoodsDetailsAddCartAdapter2 extends BaseQuickAdapter
        <ProductDetailModel, BaseViewHolder> {


    public GoodsDetailsAddCartAdapter2(@Nullable List<ProductDetailModel> data) {
        super(R.layout.flow_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailModel item) {
        TextView size = helper.getView(R.id.flow_text);
        ImageView goods_img = helper.getView(R.id.goods_img);
        LinearLayout layout = helper.getView(R.id.ll_bg);
    }
}
