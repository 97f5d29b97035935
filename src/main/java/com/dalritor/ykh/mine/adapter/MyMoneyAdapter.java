/*
 * Wallet-detail list adapter: BaseQuickAdapter inflates item_my_money for each entry, and convert
 * fills the title and money views from a TiXianMingXiModel.DataListBean.
 */
package com.dalritor.ykh.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.mine.model.TiXianMingXiModel;

import java.util.List;

/**
 * 钱包明细：每行显示标题和金额
 */
public class MyMoneyAdapter extends BaseQuickAdapter<TiXianMingXiModel.DataListBean, BaseViewHolder> {
    public MyMoneyAdapter(@Nullable List<TiXianMingXiModel.DataListBean> data) {
        super(R.layout.item_my_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianMingXiModel.DataListBean item) {
        // getMoney returns "" for a missing amount, so the row shows empty text rather than
        // "null".
        helper.setText(R.id.title, item.getTitle()).setText(R.id.money, item.getMoney() + "");
    }
}
