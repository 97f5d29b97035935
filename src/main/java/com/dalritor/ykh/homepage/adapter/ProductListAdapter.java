/*
 * Binds product rows whose price, original price and coupon arrive as display text, and prefixes
 * each title with a badge picked by the type string. The one-argument constructor keeps the
 * initial type, so its rows get the first badge. The rebate shown is the item's rebate times the
 * user ratio from SPUserUtils, floored to two decimals.
 */
package com.dalritor.ykh.homepage.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.DataListModel;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.SPUserUtils;
import com.dalritor.ykh.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<DataListModel.DataListBean, BaseViewHolder> {

    /**
     * Default used by the one-argument constructor. The two-argument constructor may replace it,
     * and a null passed there throws in the switch when a row is bound.
     */
    private String type = "淘宝";
    public ProductListAdapter(@Nullable List<DataListModel.DataListBean> data) {
        super(R.layout.item_product_list, data);
    }
    public ProductListAdapter(@Nullable List<DataListModel.DataListBean> data,String type) {
        super(R.layout.item_product_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataListModel.DataListBean item) {
        ImageView shopImage = holder.getView(R.id.shop_click);
        GlideUtils.loadRound(item.getProductImage(), shopImage);
        TextView pingtai_tv = holder.getView(R.id.pingtai);
        // contains lets compound type strings match, and the checks run in order, so the first
        // label that matches wins.
        if(!StringUtils.isEmpty(type)) {
            if (type.contains("天猫") || type.contains("淘宝")) {
                pingtai_tv.setText("淘宝");
            } else if (type.contains("京东")) {
                pingtai_tv.setText("京东");
            } else if (type.contains("拼多多")) {
                pingtai_tv.setText("拼多多");
            }
        }
        TextView old_price = holder.getView(R.id.old_price);
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvTitle = holder.getView(R.id.tvTitle);

        pingtai_tv.setVisibility(View.GONE);
        SpannableString ss = null;
        if (item.getProductName().startsWith("【")) {
            ss = new SpannableString(" " + item.getProductName());
        } else {
            ss = new SpannableString("  " + item.getProductName());
        }
        // Exact match here, unlike the contains checks above. A type with no case adds no badge,
        // yet the leading space or spaces stay in the title.
        switch (type) {
            case "淘宝":
                Drawable taobao = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(taobao), 0, 1, 1);
                break;
            case "天猫":
                Drawable tianmao = mContext.getResources().getDrawable(R.drawable.tianmaobiaoqian);
                tianmao.setBounds(0, 0, tianmao.getIntrinsicWidth(), tianmao.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(tianmao), 0, 1, 1);
                break;
            case "京东":
                Drawable jd = mContext.getResources().getDrawable(R.drawable.jingdong);
                jd.setBounds(0, 0, jd.getIntrinsicWidth(), jd.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(jd), 0, 1, 1);
                break;
            case "拼多多":
                Drawable pin = mContext.getResources().getDrawable(R.drawable.pinduoduo);
                pin.setBounds(0, 0, pin.getIntrinsicWidth(), pin.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(pin), 0, 1, 1);
                break;
        }
        tvTitle.setLineSpacing(12, 1);
        tvTitle.setText(ss);

        // Price, original price, sales and coupon are shown as given. Rebate trace: rebate 3.456
        // with ratio 0.8 gives 2.7648, which is floored to 2.76.
        holder.setText(R.id.price, item.getPrice())
                .setText(R.id.old_price, item.getOriginalPrice())
                .setText(R.id.sale, "已售" + item.getSales())
                .setText(R.id.coup, item.getCouponMoney() + "元券")
                .setText(R.id.price2, "返" + new BigDecimal(item.getRebate()).multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl())).setScale(2, RoundingMode.FLOOR) + "金币");
    }
}
