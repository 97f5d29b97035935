/*
 * Treats each string in the list as an image URL and loads it into the single image view of an
 * item_index_top2 cell. No text is set.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class IndexTopAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public IndexTopAdapter2(@Nullable List<String> data) {
        super(R.layout.item_index_top2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView iv = holder.getView(R.id.chat_se_avatar);
        GlideUtils.load(iv, item);
    }
}
