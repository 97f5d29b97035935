/*
 * Inflates the flow_item layout for each ProductDetailModel in the list. The row's flow_text
 * TextView is looked up during binding, and the layout's own content is what the row shows.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.ProductDetailModel;

import java.util.List;

public class GoodsDetailsAddCartAdapter1 extends BaseQuickAdapter
        <ProductDetailModel, BaseViewHolder> {


    public GoodsDetailsAddCartAdapter1(@Nullable List<ProductDetailModel> data) {
        super(R.layout.flow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailModel item) {
        TextView size = helper.getView(R.id.flow_text);

    }
}
