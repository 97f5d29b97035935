/*
 * Shows IndexInfoModel categories as cells with a name and an icon. For each cell, convert picks a
 * bundled drawable from the category's display name and passes it, together with the icon URL, to
 * GlideUtils.loadDefaule.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.IndexInfoModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class IndexTopAdapter extends BaseQuickAdapter<IndexInfoModel.CategoryListBean, BaseViewHolder> {


    public IndexTopAdapter(@Nullable List<IndexInfoModel.CategoryListBean> data) {
        super(R.layout.item_index_top, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexInfoModel.CategoryListBean item) {
        holder.setText(R.id.name, item.getName());
        ImageView iv = holder.getView(R.id.chat_se_avatar);
        // Stays 0 for any name outside the five cases below, so such categories pass no bundled
        // drawable.
        int loc = 0;
        // Matching is exact on the display string, so a name with extra spaces falls through to 0.
        // Switching on a String throws NullPointerException if getName returns null.
        switch (item.getName()) {
            case "京东":
                loc = R.drawable.jingdong_index;
                break;
            case "天猫":
                loc = R.drawable.tianmao;
                break;
            case "淘宝":
                loc = R.drawable.taobao;
                break;
            case "汽车服务":
                loc = R.drawable.qiche;
                break;
            case "拼多多":
                loc = R.drawable.pinduoduo_index;
                break;
        }
        GlideUtils.loadDefaule(item.getIcon(), iv, loc);
    }
}
