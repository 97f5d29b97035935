/*
 * Renders product rows for several shopping platforms, chosen by the type string passed to the
 * constructor. convert builds a title with a platform badge drawn over its first character and
 * loads the product image only for the JD, Taobao and Tmall cases. It then fills the coupon price,
 * coupon label and original price. It also computes a coin reward from the commission share scaled
 * by the cybl value read from SPUserUtils. Because type is fixed for the adapter's lifetime, every
 * row in one list carries the same badge.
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
import com.ideal.library.utils.StringUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.JDModel;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.SPUserUtils;

import java.math.BigDecimal;
import java.util.List;

public class JingDongAdapter extends BaseQuickAdapter<JDModel.DataListBean, BaseViewHolder> {

    /**
     * Compared against exact platform names in convert, and any other value falls to the default
     * badge. A null type would make that switch throw NullPointerException.
     */
    private String type = "";


    public JingDongAdapter(String type, @Nullable List<JDModel.DataListBean> data) {
        super(R.layout.item_product_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDModel.DataListBean item) {

        ImageView imageView = helper.getView(R.id.shop_click);

        TextView oldPrice = helper.getView(R.id.old_price);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        TextView title = helper.getView(R.id.tvTitle);
        TextView pingtai = helper.getView(R.id.pingtai);
        // The platform label view is hidden on every row this adapter binds.
        pingtai.setVisibility(View.GONE);
        SpannableString spannableString;
        // Adds one leading space when the name starts with the 【 bracket and two spaces otherwise.
        // Index 0 is therefore always a space, which the badge span later covers. The second space
        // in the other case leaves a gap between badge and text.
        if (item.getSkuName().startsWith("【")) {
            spannableString = new SpannableString(" " + item.getSkuName());
        } else {
            spannableString = new SpannableString("  " + item.getSkuName());
        }
        switch (type) {
            case "京东":
                // Builds the same string as the step above, so the JD title text ends up identical
                // to the other cases.
                if (item.getSkuName().startsWith("【")) {
                    spannableString = new SpannableString(" " + item.getSkuName());
                } else {
                    spannableString = new SpannableString("  " + item.getSkuName());
                }
                // Any failure reading the first image URL is dropped here, and the image view is
                // cleared so that a recycled row shows no other product's picture.
                try {
                    GlideUtils.loadRound(item.getImageInfo().getImageList().get(0).getUrl(), imageView);
                } catch (Exception e) {
                    GlideUtils.loadRound((String) null, imageView);
                }
                Drawable jd = mContext.getResources().getDrawable(R.drawable.jingdong);
                // An ImageSpan draws its drawable at the drawable's bounds, so the bounds are set
                // to the intrinsic size, or the badge would have no size.
                jd.setBounds(0, 0, jd.getIntrinsicWidth(), jd.getIntrinsicHeight());
                // Covers only index 0 to 1, the leading space, so the badge replaces that space
                // and the product name stays readable.
                spannableString.setSpan(new CenterAlignImageSpan(jd), 0, 1, 1);
                break;
            // This case has no try block, so it needs non-null image info with at least one image.
            // get(0) on an empty list throws out of convert.
            case "淘宝":
                //通过spannableString的setSpan的方法设置图片
                GlideUtils.loadRound(item.getImageInfo().getImageList().get(0).getUrl(), imageView);
                Drawable taobao = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                //0,1是图片替代的文字的位置
                spannableString.setSpan(new CenterAlignImageSpan(taobao), 0, 1, 1);
                break;
            case "天猫":
                GlideUtils.loadRound(item.getImageInfo().getImageList().get(0).getUrl(), imageView);
                // Tmall rows reuse the Taobao badge drawable.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);
                break;
            // This case and the default case load nothing into imageView.
            case "拼多多":
                Drawable pin = mContext.getResources().getDrawable(R.drawable.pinduoduo);
                pin.setBounds(0, 0, pin.getIntrinsicWidth(), pin.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(pin), 0, 1, 1);
                break;
            default:
                Drawable ziying = mContext.getResources().getDrawable(R.drawable.ziying_biaoqian);
                ziying.setBounds(0, 0, ziying.getIntrinsicWidth(), ziying.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(ziying), 0, 1, 1);
                break;
        }
        // Adds 12 pixels of extra space between title lines on top of the normal spacing, with a
        // multiplier of 1.
        title.setLineSpacing(12, 1);
        title.setText(spannableString);

        JDModel.DataListBean.CouponInfoBean couponInfo = item.getCouponInfo();
        // These defaults keep the BigDecimal parsing below valid when there is no coupon. A quota
        // of 0 means any non-negative price counts as meeting the quota.
        String disCount = "0";
        String quota = "0";
        if (couponInfo != null && item.getCouponInfo().getCouponList() != null && item.getCouponInfo().getCouponList().size() > 0) {
            disCount = item.getCouponInfo().getCouponList().get(0).getDiscount();
            quota = item.getCouponInfo().getCouponList().get(0).getQuota();
        }

        BigDecimal montyBigDeciaml = new BigDecimal(item.getCommissionInfo().getCommission());
        // The cybl factor read here scales every reward amount computed below.
        BigDecimal cybl = new BigDecimal(SPUserUtils.sharedInstance().getCybl());
        montyBigDeciaml = montyBigDeciaml.multiply(cybl);
        montyBigDeciaml = montyBigDeciaml.setScale(2, BigDecimal.ROUND_FLOOR);

        BigDecimal lowestPrice = new BigDecimal(item.getPriceInfo().getLowestPrice());
        BigDecimal compareBigDecimal = new BigDecimal(quota);
        // BigDecimal.compareTo returns -1, 0 or 1, so result is -1 only when the lowest price is
        // below the coupon quota. For example, price 50 against quota 99 gives -1, while price 120
        // gives 1.
        int result = lowestPrice.compareTo(compareBigDecimal);


        // The displayed price prefers the lowest coupon price, with the first coupon's discount as
        // the coupon label. Without a coupon price, the regular price is shown with a fixed 0
        // label.
        if (!StringUtil.isEmpty(item.getPriceInfo().getLowestCouponPrice())) {
            helper
                    .setText(R.id.price, item.getPriceInfo().getLowestCouponPrice())
                    .setText(R.id.coup, disCount + "元券");
        } else {
            helper
                    .setText(R.id.price, item.getPriceInfo().getPrice())
                    .setText(R.id.coup, "0元券");

        }
        // The price meets the quota, so the coupon discount is subtracted before the commission is
        // applied. With no coupon, discount and quota are both 0 and this branch runs with nothing
        // subtracted.
        if (result != -1) {
            //有券
            BigDecimal bigDecimal100 = new BigDecimal("100");
            BigDecimal discountedPrice = new BigDecimal(item.getPriceInfo().getLowestPrice()).subtract(new BigDecimal(disCount));


            // reward = (lowestPrice − discount) × commissionShare ÷ 100 × cybl, floored to two
            // places. Dividing by 100 always terminates, so divide needs no rounding mode.
            // Example: 120 − 20 = 100, times share 20 is 2000, ÷100 is 20, times cybl 0.5 gives
            // 10.00.
            BigDecimal moneyBigDecimal = discountedPrice
                    .multiply(new BigDecimal(item.getCommissionInfo().getCommissionShare()))
                    .divide(bigDecimal100)
                    .multiply(cybl)
                    .setScale(2, BigDecimal.ROUND_FLOOR);
            helper.setText(R.id.price2, "返" + moneyBigDecimal + "金币");
        } else {
            //没券
            BigDecimal moneyBigDecimal = lowestPrice.multiply(new BigDecimal(item.getCommissionInfo().getCommissionShare()))
                    .divide(new BigDecimal("100"))
                    .multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl()))
                    .setScale(2, BigDecimal.ROUND_FLOOR);


            // Below the quota the coupon is not applied, so the reward uses the full lowest price.
            // Example: price 50 with share 10 gives 5, times cybl 0.5 gives 2.50.
            helper.setText(R.id.price2, "返" + moneyBigDecimal + "金币");

        }


        // The struck-through view always shows the regular price, and the sales text uses the
        // item's 30-day order count.
        helper
                .setText(R.id.old_price, item.getPriceInfo().getPrice())
                .setText(R.id.sale, "已售" + item.getInOrderCount30Days());


    }
}
