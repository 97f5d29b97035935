/*
 * Shows FindAmoyCategoryModel categories as icon-and-name cells. convert sets the name text and
 * loads the icon URL into the avatar image through GlideUtils, passing the adapter's context.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.FindAmoyCategoryModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class IndexTop2Adapter extends BaseQuickAdapter<FindAmoyCategoryModel.DataListBean, BaseViewHolder> {

    public IndexTop2Adapter(@Nullable List<FindAmoyCategoryModel.DataListBean> data) {
        super(R.layout.item_index2_top, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindAmoyCategoryModel.DataListBean item) {
        holder.setText(R.id.name, item.getName());
        ImageView iv = holder.getView(R.id.chat_se_avatar);
        // Uses the GlideUtils overload that takes a context first, unlike the view-and-URL
        // overload used in ClassRightAdapter.
        GlideUtils.load(mContext, item.getIcon(), iv);
    }
}
