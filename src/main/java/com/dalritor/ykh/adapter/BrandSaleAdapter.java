/*
 * Binds one brand per row: a round brand icon, the brand name, a see-more button and a nested
 * three-column grid of that brand's products. The grid is drawn by BrandSale2Adapter from the
 * brand's product list.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.BrandSaleModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class BrandSaleAdapter extends BaseQuickAdapter<BrandSaleModel.DataListBean, BaseViewHolder> {

    public BrandSaleAdapter(@Nullable List<BrandSaleModel.DataListBean> data) {
        super(R.layout.item_pingpai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandSaleModel.DataListBean model) {
        // Taps on see_more go to the parent adapter's item-child click listener, where they are
        // told apart by view id.
        helper.addOnClickListener(R.id.see_more);
        ImageView img = helper.getView(R.id.image0);
        GlideUtils.loadRound(model.getBrandIcon(), img);
        helper.setText(R.id.name, model.getBrandName());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh layout manager and adapter are built on every bind, so a recycled row fully
        // replaces the previous brand's grid.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        BrandSale2Adapter mAdapter = new BrandSale2Adapter(model.getProductList());
        // With nested scrolling off, the inner grid does not take scroll gestures away from the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

    }
}
