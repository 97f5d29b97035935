/*
 * Binds product rows from a goods list into the shared product layout: a rounded image, a title
 * prefixed with a badge chosen by the type string given at construction, and prices computed with
 * BigDecimal. Raw amounts are divided by 100 for display. The rebate shown is the coupon price
 * times the item's promotion rate times a user ratio read from SPUserUtils, divided by 100000 and
 * floored to two decimals.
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
import com.dalritor.ykh.homepage.model.PinDuoDuoModel;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.SPUserUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class PinDuoDuoAdapter extends BaseQuickAdapter<PinDuoDuoModel.DataListBean, BaseViewHolder> {

    /**
     * Matched exactly against the badge cases; any other value, including this initial empty
     * string, falls to the default badge. A null type throws when a row is bound.
     */
    private String type = "";

    public PinDuoDuoAdapter(String type, @Nullable List<PinDuoDuoModel.DataListBean> data) {
        super(R.layout.item_product_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, PinDuoDuoModel.DataListBean item) {
        ImageView shopImage = holder.getView(R.id.shop_click);
        GlideUtils.loadRound(item.getGoods_image_url(), shopImage);

        TextView old_price = holder.getView(R.id.old_price);
        // Draws the original price struck through; setFlags replaces the paint's whole flag set,
        // not just this bit.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvTitle = holder.getView(R.id.tvTitle);

        TextView pingtai = holder.getView(R.id.pingtai);
        pingtai.setVisibility(View.GONE);
        // One leading space for names starting with 【 and two otherwise; index 0 is later covered
        // by the badge span.
        SpannableString ss = null;
        if (item.getGoods_name().startsWith("【")) {
            ss = new SpannableString(" " + item.getGoods_name());
        } else {
            ss = new SpannableString("  " + item.getGoods_name());
        }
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
                if (item.getGoods_name().startsWith("【")) {
                    ss = new SpannableString(" " + item.getGoods_name());
                } else {
                    ss = new SpannableString("  " + item.getGoods_name());
                }
                Drawable jd = mContext.getResources().getDrawable(R.drawable.jingdong);
                jd.setBounds(0, 0, jd.getIntrinsicWidth(), jd.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(jd), 0, 1, 1);
                break;
            case "拼多多":
                Drawable pin = mContext.getResources().getDrawable(R.drawable.pinduoduo);
                pin.setBounds(0, 0, pin.getIntrinsicWidth(), pin.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(pin), 0, 1, 1);
                break;
            default:
                Drawable ziying = mContext.getResources().getDrawable(R.drawable.ziying_biaoqian);
                ziying.setBounds(0, 0, ziying.getIntrinsicWidth(), ziying.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(ziying), 0, 1, 1);
                break;
        }
        tvTitle.setLineSpacing(12, 1);
        tvTitle.setText(ss);

        // divide(hundred) needs no scale or rounding mode, because dividing by 100, or by 100000
        // below, always gives a terminating decimal and so never throws ArithmeticException.
        BigDecimal groupPrice =  new BigDecimal(item.getMin_group_price());
        BigDecimal couponDiscount =  new BigDecimal(item.getCoupon_discount());
        BigDecimal hundred =  new BigDecimal("100");
        // With min_group_price 1990 and coupon_discount 500, couponPrice is 1490 and shows as
        // 14.9, the old price as 19.9 and the coupon as 5 followed by the coupon suffix.
        BigDecimal couponPrice = groupPrice.subtract(couponDiscount);
//金额
        BigDecimal money = new BigDecimal(item.getMin_group_price()).subtract(couponDiscount);

        // Rebate trace: money 1490, promotion_rate 200 and ratio 0.8 give 298000, then 238400.0,
        // then 2.384 after the division, which is floored to 2.38.
        BigDecimal p1 =  money.multiply(new BigDecimal(item.getPromotion_rate()));

        BigDecimal p2 = p1.multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl()));
        BigDecimal p3 = p2.divide(new BigDecimal("100000"));
        // FLOOR rounds toward negative infinity, so for positive values the shown rebate never
        // exceeds the computed one.
        BigDecimal fanyong = p3.setScale(2, RoundingMode.FLOOR);

        holder.setText(R.id.price,""+couponPrice.divide(hundred))
                .setText(R.id.old_price,""+groupPrice.divide(hundred))
                .setText(R.id.sale,"已售"+item.getSales_tip())
                .setText(R.id.coup,couponDiscount.divide(hundred)+"元券")
                .setText(R.id.price2,"返"+fanyong+"金币");
    }
}
