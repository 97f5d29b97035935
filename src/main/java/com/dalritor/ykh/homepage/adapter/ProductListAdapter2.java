/*
 * Binds simple product rows with a rounded icon, name, price and sales count, and routes taps on
 * the content area, the icon and the delete view to the adapter's item-child-click listener.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.ProductModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class ProductListAdapter2 extends BaseQuickAdapter<ProductModel.DataListBean, BaseViewHolder> {

    public ProductListAdapter2(@Nullable List<ProductModel.DataListBean> data) {
        super(R.layout.item_product_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductModel.DataListBean item) {

        // Registered on every bind; the listener tells the three views apart by their ids.
        holder.addOnClickListener(R.id.content);
        holder.addOnClickListener(R.id.shop_click);
        holder.addOnClickListener(R.id.tv_del);

        ImageView shopImage = holder.getView(R.id.shop_click);
        GlideUtils.loadRound(item.getIcon(),shopImage);


        holder.setText(R.id.tvTitle,item.getName())
                .setText(R.id.price,item.getPrice())
                .setText(R.id.sale,"已售"+item.getSales());
    }
}
