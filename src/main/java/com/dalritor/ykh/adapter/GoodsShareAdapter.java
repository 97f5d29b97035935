/*
 * Binds share targets, each row showing a name and an icon drawn from the model's resource id.
 */
package com.dalritor.ykh.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.GoodsShareModel;

import java.util.List;

public class GoodsShareAdapter extends BaseQuickAdapter<GoodsShareModel, BaseViewHolder> {

    public GoodsShareAdapter(@Nullable List<GoodsShareModel> data) {
        super(R.layout.item_goods_share2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsShareModel item) {
        try {
            // The empty-string concatenation turns a null name into the text "null" instead of
            // passing null.
            helper.setText(R.id.tv_goods_share_name, item.getName() + "");
            ImageView ivIcon = helper.getView(R.id.iv_goods_share_icon);
            // getIcon is used as a drawable id; if the resource is missing, the exception is
            // logged and the name set above stays.
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(item.getIcon()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
}
