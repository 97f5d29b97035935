/*
 * Grid cells for review photos. Each string is an image path loaded with rounded corners through
 * GlideUtils.loadRound. GoodsDetailEvaluateAdapter creates one of these per review.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class GoodsDetailEvaluateAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailEvaluateAdapter2(@Nullable List<String> data) {
        super(R.layout.item_goods_evaluate2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        ImageView img = helper.getView(R.id.iv_Pic);
        GlideUtils.loadRound(mContext, s, img);
    }
}
