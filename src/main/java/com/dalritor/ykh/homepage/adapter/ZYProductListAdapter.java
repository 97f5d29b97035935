/*
 * Binds product rows from DataListModel into the shared item layout, with a platform string that
 * stays empty when the one-argument constructor is used. convert loads the product picture and
 * builds the title with a leading space that a platform badge replaces. It fills only the price
 * and sales texts and hides the sign1, ll_fanyong and pingtai views. An empty type gives the 自营
 * label and, through the switch default, the 自营 badge; exact matches of 淘宝, 天猫, 京东 and 拼多多 each
 * pick a listed badge.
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
import com.dalritor.ykh.utils.StringUtils;

import java.util.List;

public class ZYProductListAdapter extends BaseQuickAdapter<DataListModel.DataListBean,BaseViewHolder> {

    /**
     * Empty unless the two-argument constructor sets it; convert only reads it.
     */
    private String type = "";

    public ZYProductListAdapter(@Nullable List<DataListModel.DataListBean> data) {
        super(R.layout.item_product_list, data);
    }

    public ZYProductListAdapter(@Nullable List<DataListModel.DataListBean> data, String type) {
        super(R.layout.item_product_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListModel.DataListBean item) {
        SpannableString spannableString;
        ImageView imageView = helper.getView(R.id.shop_click);
        // The picture always comes from getProductImage, whatever the type.
        GlideUtils.loadRound(item.getProductImage(),imageView);
        TextView pingtai = helper.getView(R.id.pingtai);
        helper.getView(R.id.sign1).setVisibility(View.GONE);
        // The label follows the type by substring: anything containing 天猫 or 淘宝 reads 淘宝, and a
        // type matching none of the checks leaves the view's previous text.
        if (StringUtils.isEmpty(type)) {
            pingtai.setText("自营");
        } else {
            if (type.contains("天猫") || type.contains("淘宝")) {
                pingtai.setText("淘宝");
            } else if (type.contains("京东")) {
                pingtai.setText("京东");
            } else if(type.contains("拼多多")){
                pingtai.setText("拼多多");
            }
        }
        // The rebate block is hidden, so no coin value is computed for this list.
        helper.getView(R.id.ll_fanyong).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //文字中间横线
        TextView tvTitle = helper.getView(R.id.tvTitle);
        helper.getView(R.id.pingtai).setVisibility(View.GONE);
        // One space before a leading 【 and two otherwise, so that index 0 is always the space the
        // badge span covers.
        if (item.getProductName().startsWith("【")) {
            spannableString = new SpannableString(" " + item.getProductName());
        } else {
            spannableString = new SpannableString("  " + item.getProductName());
        }

        switch (type) {
            case "淘宝":
                //拼接标签
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);
                break;

            // The 天猫 case shows the 淘宝 badge drawable.
            case "天猫":
                Drawable tianmao = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                tianmao.setBounds(0, 0, tianmao.getIntrinsicWidth(), tianmao.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(tianmao), 0, 1, 1);
                break;

            case "京东":
                Drawable jd = mContext.getResources().getDrawable(R.drawable.jingdong);
                jd.setBounds(0, 0, jd.getIntrinsicWidth(), jd.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(jd), 0, 1, 1);
                break;
            case "拼多多":
                Drawable pin = mContext.getResources().getDrawable(R.drawable.pinduoduo);
                pin.setBounds(0, 0, pin.getIntrinsicWidth(), pin.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(pin), 0, 1, 1);
                break;
            // Reached by the empty default type as well as by any unlisted platform string.
            default:
                Drawable ziying = mContext.getResources().getDrawable(R.drawable.ziying_biaoqian);
                ziying.setBounds(0, 0, ziying.getIntrinsicWidth(), ziying.getIntrinsicHeight());
                spannableString.setSpan(new CenterAlignImageSpan(ziying), 0, 1, 1);
                break;
        }
        tvTitle.setLineSpacing(12, 1f);
        tvTitle.setText(spannableString);
        // Only price and sales come from the item; old_price has strike-through paint set but
        // receives no text here.
        helper.setText(R.id.price, item.getPrice())
                .setText(R.id.sale, "已售" + item.getSales());
    }
}
