/*
 * Binds each product row of a list whose platform is fixed by the string given at construction.
 * For every row, convert builds the title as a SpannableString whose first character is a space,
 * and a CenterAlignImageSpan replaces that space with a platform badge. Where the branch does so,
 * it loads the product picture through GlideUtils. It then fills the price, original price, sales,
 * coupon and coin-rebate texts from the item. The type string must match a case label exactly; any
 * other value falls to the default badge.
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
import com.dalritor.ykh.homepage.model.TianMaoModel;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.SPUserUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TianMaoProductListAdapter extends BaseQuickAdapter<TianMaoModel.DataListBean, BaseViewHolder> {
    /**
     * Read only by the switch in convert; the constructor sets it once and nothing shown changes
     * it afterwards.
     */
    private String type = "";

    public TianMaoProductListAdapter(String type, @Nullable List<TianMaoModel.DataListBean> data) {
        super(R.layout.item_product_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TianMaoModel.DataListBean item) {
        SpannableString spannableString;
        ImageView imageView = helper.getView(R.id.shop_click);
        ((TextView) helper.getView(R.id.old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //文字中间横线
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // The platform label view is hidden in every row of this list.
        helper.getView(R.id.pingtai).setVisibility(View.GONE);
        // A name that opens with 【 gets one leading space and any other name gets two, so index 0
        // is always a space for the badge to cover: "【新品】X" becomes " 【新品】X" and "Shoes" becomes "
        // Shoes".
        if (item.getProductName().startsWith("【")) {
            spannableString = new SpannableString(" " + item.getProductName());
        } else {
            spannableString = new SpannableString("  " + item.getProductName());
        }
        // Each case needs an exact match of the whole type string; the 拼多多 case sets only the
        // badge and loads no picture in this method.
        switch (type) {
            case "淘宝":
                GlideUtils.loadRound(item.getProductImage(), imageView);
                //拼接标签
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                // The bounds are set to the drawable's intrinsic size because a Drawable starts
                // with empty bounds, and an ImageSpan sized from them would take no room.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The span covers index 0 only, so the badge is drawn in place of the first space
                // and the rest of the title keeps its text.
                spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);
                break;
            case "天猫":
                GlideUtils.loadRound(item.getProductImage(), imageView);
                Drawable tianmao = mContext.getResources().getDrawable(R.drawable.tianmaobiaoqian);
                tianmao.setBounds(0, 0, tianmao.getIntrinsicWidth(), tianmao.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(tianmao), 0, 1, 1);
                break;
            case "京东":
                // The title is rebuilt from the SKU name rather than the product name, keeping the
                // one-or-two-space prefix before the badge span is added.
                if (item.getProductName().startsWith("【")) {
                    spannableString = new SpannableString(" " + item.getSkuName());
                } else {
                    spannableString = new SpannableString("  " + item.getSkuName());
                }
                // The image URL is the first image-list entry. Any exception, such as a null image
                // info or an empty list, is swallowed and clears the ImageView.
                try {
                    GlideUtils.loadRound(item.getImageInfo().getImageList().get(0).getUrl(), imageView);
                } catch (Exception e) {
                    GlideUtils.loadRound((String) null, imageView);
                }
                Drawable jd = mContext.getResources().getDrawable(R.drawable.jingdong);
                jd.setBounds(0, 0, jd.getIntrinsicWidth(), jd.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(jd), 0, 1, 1);
                break;
            case "拼多多":
                Drawable pin = mContext.getResources().getDrawable(R.drawable.pinduoduo);
                pin.setBounds(0, 0, pin.getIntrinsicWidth(), pin.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(pin), 0, 1, 1);
                break;

            // Uses the same badge drawable as the 天猫 case.
            case "汽车服务":
                GlideUtils.loadRound(item.getProductImage(), imageView);
                //拼接标签
                Drawable qiche = mContext.getResources().getDrawable(R.drawable.tianmaobiaoqian);
                qiche.setBounds(0, 0, qiche.getIntrinsicWidth(), qiche.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(qiche), 0, 1, 1);
                break;

            default:
                Drawable ziying = mContext.getResources().getDrawable(R.drawable.ziying_biaoqian);
                ziying.setBounds(0, 0, ziying.getIntrinsicWidth(), ziying.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(ziying), 0, 1, 1);
                break;
        }
        // Adds 12 px of extra space between title lines; the multiplier of 1 leaves the normal
        // line height as it is.
        tvTitle.setLineSpacing(12, 1f);
        tvTitle.setText(spannableString);
        // The coin rebate is the item's rebate times the ratio read from SPUserUtils, with both
        // values turned into BigDecimal and cut to two decimals with FLOOR. For example, 3.45 ×
        // 0.5 = 1.725 is shown as 返1.72金币.
        helper.setText(R.id.price, item.getPrice())
                .setText(R.id.old_price, item.getOriginalPrice())
                .setText(R.id.sale, "已售" + item.getSales())
                .setText(R.id.coup, item.getCouponMoney() + "元券")
                .setText(R.id.price2, "返" + new BigDecimal(item.getRebate()).multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl())).setScale(2, RoundingMode.FLOOR) + "金币")
        ;
    }
}
