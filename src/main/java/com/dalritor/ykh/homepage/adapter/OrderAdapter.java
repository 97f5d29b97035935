/*
 * Binds order rows in one of two layouts, chosen by the from string given at construction. For the
 * first from value, convert fills in the order number and a status label decoded from a numeric
 * status code. It also shows the action buttons that status allows, and one product taken from the
 * order's product list at the fixed position index. For the other two from values it shows one
 * product title prefixed with a badge image picked by type, plus the time, order number, payment
 * and image. Any other from value leaves the row as inflated.
 */
package com.dalritor.ykh.homepage.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ideal.library.utils.StringUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.OederListModel;
import com.dalritor.ykh.homepage.model.ProductListBean;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OederListModel.DataListBean, BaseViewHolder> {

    /**
     * Selects the binding branch in convert. It is compared with a switch, so a null value throws
     * NullPointerException when a row is bound.
     */
    private String from;
    /**
     * Index into each order's product list, and every row uses this same index. Each order bound
     * in the first branch must therefore hold more than position products, or get throws
     * IndexOutOfBoundsException.
     */
    private int position;

    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<OederListModel.DataListBean> data, String from, int position) {
        super(layoutResId, data);
        this.from = from;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OederListModel.DataListBean item) {

        switch (from) {
            case "自营订单":
                holder.setText(R.id.tv1, "订单编号" + item.getOrderId());
                // Registers all eight action views as child clicks, which the adapter forwards to
                // its item-child-click listener; only tvAction1 and tvAction2 are shown or hidden
                // below.
                holder.addOnClickListener(R.id.tvAction1)
                        .addOnClickListener(R.id.tvAction2)
                        .addOnClickListener(R.id.tvAction3)
                        .addOnClickListener(R.id.tvAction4)
                        .addOnClickListener(R.id.tvAction5)
                        .addOnClickListener(R.id.tvAction6)
                        .addOnClickListener(R.id.tvAction7)
                        .addOnClickListener(R.id.tvAction8);
                LinearLayout line = holder.getView(R.id.line);
                TextView tvAction1 = holder.getView(R.id.tvAction1);
                TextView tvAction2 = holder.getView(R.id.tvAction2);
                // Rows are recycled, so the divider and both actions are hidden first, and each
                // status case turns back on only what it needs; without this a row could keep
                // buttons from the order it showed before.
                line.setVisibility(View.GONE);
                tvAction1.setVisibility(View.GONE);
                tvAction2.setVisibility(View.GONE);

                String status = "";
                // Code "0" shows both actions, "1" only the first, "2" both and "3" only the
                // second; codes "4" to "7" only set a label. An unknown code leaves status empty,
                // so tv2 is cleared and no action shows.
                switch (item.getStatus()) {
                    case "0":
                        status = "待付款";
                        line.setVisibility(View.VISIBLE);
                        tvAction1.setText("取消订单");
                        tvAction2.setText("去付款");
                        tvAction1.setVisibility(View.VISIBLE);
                        tvAction2.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        status = "待发货";
                        tvAction1.setText("申请退款");
                        line.setVisibility(View.VISIBLE);
                        tvAction1.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        status = "待收货";
                        line.setVisibility(View.VISIBLE);
                        tvAction1.setText("查看物流");
                        tvAction2.setText("确认收货");
                        tvAction1.setVisibility(View.VISIBLE);
                        tvAction2.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        status = "待评价";
                        tvAction2.setText("去评价");
                        line.setVisibility(View.VISIBLE);
                        tvAction2.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        status = "已完成";
                        break;
                    case "5":
                        status = "已取消";
                        break;
                    case "6":
                        status = "退款中";
                        break;
                    case "7":
                        status = "已退款";
                        break;
                }
                holder.setText(R.id.tv2, status);

                // Only this one product of the order is displayed; its price and sku fill the
                // product fields, while tv8 takes the order-level pay amount.
                ProductListBean listBean = item.getProductList().get(position);
                RoundedImageView image1 = holder.getView(R.id.image1);
                GlideUtils.load(image1, listBean.getProductImage());
                holder.setText(R.id.name, listBean.getProductName());
                holder.setText(R.id.tv_moeney, "¥ " + listBean.getPrice());
                holder.setText(R.id.tv_name, listBean.getSkuName());
                holder.setText(R.id.tvNum, "X" + listBean.getQty());
                holder.setText(R.id.tv8, "¥ " + item.getPayMoney());
                break;
            case "团队订单":
            case "三方订单":
                // Made visible first because the default type case below hides it, and the view
                // may be reused for a row of another type.
                LinearLayout llPubSharePreFee = holder.getView(R.id.llPubSharePreFee);
                llPubSharePreFee.setVisibility(View.VISIBLE);
                TextView pingtai = holder.getView(R.id.pingtai);
                pingtai.setVisibility(View.GONE);
                SpannableString ss = null;
                // The first character is a space that the badge span covers. Names starting with 【
                // get one space and others get two, so "【A】b" becomes " 【A】b" and "Ab" becomes "
                // Ab", leaving one visible space before plain names.
                if (item.getProductName().startsWith("【")) {
                    ss = new SpannableString(" " + item.getProductName());
                } else {
                    ss = new SpannableString("  " + item.getProductName());
                }
                TextView name2 = holder.getView(R.id.name2);
                TextView tvPubSharePreFee = holder.getView(R.id.tvPubSharePreFee);
                // Types "0", "1" and "2" each pick their own badge and show the commission text;
                // any other type reuses the first badge and hides the commission row.
                switch (item.getType()) {
                    case "0":
                        Drawable taobao = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                        // A drawable has empty bounds until they are set, so its intrinsic size is
                        // applied before it goes into the span.
                        taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                        // The span covers only index 0, the leading space, so the badge takes that
                        // place and the name text itself is untouched.
                        ss.setSpan(new CenterAlignImageSpan(taobao), 0, 1, 1);
                        tvPubSharePreFee.setText(item.getPubSharePreFee());
                        break;
                    case "1":
                        Drawable jd = mContext.getResources().getDrawable(R.drawable.jingdong);
                        jd.setBounds(0, 0, jd.getIntrinsicWidth(), jd.getIntrinsicHeight());
                        ss.setSpan(new CenterAlignImageSpan(jd), 0, 1, 1);
                        tvPubSharePreFee.setText(item.getPubSharePreFee());
                        break;
                    case "2":
                        Drawable pin = mContext.getResources().getDrawable(R.drawable.pinduoduo);
                        pin.setBounds(0, 0, pin.getIntrinsicWidth(), pin.getIntrinsicHeight());
                        ss.setSpan(new CenterAlignImageSpan(pin), 0, 1, 1);
                        tvPubSharePreFee.setText(item.getPubSharePreFee());
                        break;
                    default:

                        Drawable ziyin = mContext.getResources().getDrawable(R.drawable.taobaobiaoqian);
                        ziyin.setBounds(0, 0, ziyin.getIntrinsicWidth(), ziyin.getIntrinsicHeight());
                        ss.setSpan(new CenterAlignImageSpan(ziyin), 0, 1, 1);
                        llPubSharePreFee.setVisibility(View.GONE);
                        break;

                }
                // Adds 12 px of extra spacing between title lines, with a multiplier of 1.
                name2.setLineSpacing(12, 1);
                name2.setText(ss);
                holder.setText(R.id.number, item.getAdtime());
                holder.setText(R.id.orderNum, item.getOrderNum());
                holder.setText(R.id.tv4, item.getPayMoney());
                RoundedImageView imageWeb = holder.getView(R.id.image1);
                // An empty image string hides the view; a non-empty one shows it.
                if (StringUtil.isEmpty(item.getProductImage())) {
                    imageWeb.setVisibility(View.GONE);
                    if (item.getProductImage().startsWith("http"))
                        GlideUtils.load(imageWeb, item.getProductImage());
                    else
                        GlideUtils.load(imageWeb, "http:" + item.getProductImage());
                } else {
                    imageWeb.setVisibility(View.VISIBLE);
                    if (item.getProductImage().startsWith("http"))
                        GlideUtils.load(imageWeb, item.getProductImage());
                    else
                        GlideUtils.load(imageWeb, "http:" + item.getProductImage());

                }

                break;
        }
    }
}
