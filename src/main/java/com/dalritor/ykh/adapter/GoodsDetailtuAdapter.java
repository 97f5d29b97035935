/*
 * Loads each image string into its row with Glide. The start_bg image shows while the image loads
 * and again if loading fails.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;

import java.util.List;

public class GoodsDetailtuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailtuAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_tu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        ImageView img = helper.getView(R.id.iv_Pic);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.start_bg)//图片加载出来前，显示的图片
                .error(R.mipmap.start_bg);//图片加载失败后，显示的图片
        if (s.startsWith("http")) {
            Glide.with(mContext).load(s).apply(options).into(img);
        } else {
            Glide.with(mContext).load("http:" + s).apply(options).into(img);
        }


    }
}
