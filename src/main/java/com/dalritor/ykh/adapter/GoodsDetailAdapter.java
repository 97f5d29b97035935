/*
 * Shows one image per row: each string in the list is passed with the adapter's context to
 * GlideUtils.load, which loads it into the row's ImageView.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class GoodsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        ImageView img = helper.getView(R.id.iv_Pic);
        GlideUtils.load(mContext, s, img);
    }
}
