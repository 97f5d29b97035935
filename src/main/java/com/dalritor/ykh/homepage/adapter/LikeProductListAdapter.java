/*
 * Binds LikeProductModel items to item_product_list2 rows showing a rounded product image, the
 * name, the price and the sales count. The image view is also registered as a child click target.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.LikeProductModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class LikeProductListAdapter extends BaseQuickAdapter<LikeProductModel.DataListBean, BaseViewHolder> {

    public LikeProductListAdapter(@Nullable List<LikeProductModel.DataListBean> data) {
        super(R.layout.item_product_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeProductModel.DataListBean item) {
        // Registering the child click lets the adapter's item-child click listener receive taps on
        // the image separately from whole-row clicks.
        helper.addOnClickListener(R.id.shop_click);

        ImageView imageView = helper.getView(R.id.shop_click);
        GlideUtils.loadRound(item.getIcon(), imageView);
        // The sales count is prefixed with the fixed sold label, so a count of 35 is shown after
        // that label.
        helper

                .setText(R.id.tvTitle, item.getName())
                .setText(R.id.price, item.getPrice())
                .setText(R.id.sale, "已售" + item.getSales());

    }
}
