/*
 * Binds each TiXianMingXiModel.DataListBean to an item_calcuatort row. BaseQuickAdapter calls
 * convert once for each bound row, which writes the item's title and money into that row's two
 * text views.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.mine.model.TiXianMingXiModel;

import java.util.List;

public class CalcuatorListAdapter extends BaseQuickAdapter<TiXianMingXiModel.DataListBean, BaseViewHolder> {
    public CalcuatorListAdapter(@Nullable List<TiXianMingXiModel.DataListBean> data) {
        super(R.layout.item_calcuatort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianMingXiModel.DataListBean item) {
        // The money is shown with a leading plus sign, so a money value of 12.5 appears as +12.5.
        // String concatenation turns a null money into the text +null.
        helper.setText(R.id.title, item.getTitle()).setText(R.id.money, "+"+item.getMoney());
    }
}
