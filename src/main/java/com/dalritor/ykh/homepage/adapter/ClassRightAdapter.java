/*
 * Binds each ClassModel.DataListBean to an item_classify_group cell. It shows the item's name and
 * loads its icon URL into the cell's image view through GlideUtils.
 */
package com.dalritor.ykh.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.ClassModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class ClassRightAdapter extends BaseQuickAdapter<ClassModel.DataListBean, BaseViewHolder> {

    public ClassRightAdapter(List<ClassModel.DataListBean> data) {
        super(R.layout.item_classify_group, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassModel.DataListBean item) {

        helper.setText(R.id.tv_goods_share_name, item.getName());
        // The image is requested on every bind, so a recycled cell is pointed at the current
        // item's icon rather than keeping the previous one.
        GlideUtils.load(helper.getView(R.id.iv_goods_share_icon), item.getIcon());
    }
}
