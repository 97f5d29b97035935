/*
 * Team-member list adapter: each MyTeamModel.DataListBean fills one item_my_team row. The avatar
 * is loaded through GlideUtils, and the four text views are set by chained setText calls.
 */
package com.dalritor.ykh.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.mine.model.MyTeamModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

/**
 * 团队成员：头像、昵称、加入时间、直属邀请人数和订单数
 */
public class MyTeamAdapter extends BaseQuickAdapter<MyTeamModel.DataListBean, BaseViewHolder> {
    public MyTeamAdapter(@Nullable List<MyTeamModel.DataListBean> data) {
        super(R.layout.item_my_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamModel.DataListBean item) {
        ImageView ivUser = helper.getView(R.id.iv_user);
        // touxiang_aa is the default image, and getUserIcon passes "" rather than null when the
        // member has no icon.
        GlideUtils.loadDefaule(item.getUserIcon(), ivUser, R.drawable.touxiang_aa);
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, item.getAdtime())
                .setText(R.id.tv_zhishu, "直属邀请人：" + item.getZjNum())
                .setText(R.id.tv_order, "订单数量：" + item.getOrderCount());
    }
}
