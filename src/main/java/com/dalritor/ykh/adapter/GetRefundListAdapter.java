/*
 * Single-choice list of refund reasons. Each row shows its title, with a selected icon only when
 * its layout position equals the stored selection and an unselected icon otherwise.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.ReasonListModel;

import java.util.List;

public class GetRefundListAdapter extends BaseQuickAdapter<ReasonListModel.DataListBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected, since no layout position is negative.
     */
    private int selectedItemPosition=-1;
    public GetRefundListAdapter(@Nullable List<ReasonListModel.DataListBean> data) {
        super(R.layout.item_after_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonListModel.DataListBean model) {
        ImageView selectIcon = helper.getView(R.id.img);
        if (selectedItemPosition == helper.getLayoutPosition()) {
            selectIcon.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            selectIcon.setBackgroundResource(R.drawable.xuanze_weixuan);
        }
        helper.setText(R.id.name, model.getTitle());
    }

    /**
     * This method only stores the position. The icons change only after the caller triggers a
     * rebind, such as notifyDataSetChanged, because convert reads this field only while binding.
     */
    public void setSelectPosition(int position) {
        this.selectedItemPosition = position;
    }
}
