/*
 * Binds each HelpModel.DataListBean to an item_help row. Only the bean's title is shown, in the
 * row's name view.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.HelpModel;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpModel.DataListBean, BaseViewHolder> {

    public HelpAdapter(@Nullable List<HelpModel.DataListBean> data) {
        super(R.layout.item_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpModel.DataListBean item) {
        helper.setText(R.id.name, item.getTitle());
    }
}
