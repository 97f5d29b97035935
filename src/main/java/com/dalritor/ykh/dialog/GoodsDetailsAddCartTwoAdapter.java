/*
 * Shows each option of one specification group as a text tag whose background, text colour and
 * clickability follow the option's selectType. Taps on the tag are exposed as child-item clicks
 * for the owning adapter to handle, and this class does not change any selection itself. It also
 * keeps the row position it was built for and an mSelectId value that has a getter and a setter.
 */
package com.dalritor.ykh.dialog;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.ProductDetailModel;

import java.util.List;

public class GoodsDetailsAddCartTwoAdapter extends BaseQuickAdapter<ProductDetailModel.SkuListBean.SpecificationBean, BaseViewHolder> {
    /**
     * Starts at -1, and it changes only through setmSelectId.
     */
    private int mSelectId = -1;

    /**
     * The outer row position as it was when this adapter was constructed. It is not updated if
     * that row later moves.
     */
    private int parentPosition;

    /**
     * Both constructors inflate every tag from R.layout.flow_item and store parentPosition.
     */
    public GoodsDetailsAddCartTwoAdapter(int parentPosition, String name, @Nullable List<ProductDetailModel.SkuListBean.SpecificationBean> data) {
        super(R.layout.flow_item, data);
        this.parentPosition = parentPosition;
    }

    public GoodsDetailsAddCartTwoAdapter(int parentPosition, @Nullable List<ProductDetailModel.SkuListBean.SpecificationBean> data) {
        super(R.layout.flow_item, data);
        this.parentPosition = parentPosition;
    }

    public int getmSelectId() {
        return mSelectId;
    }

    public void setmSelectId(int mSelectId) {
        this.mSelectId = mSelectId;
        // Rebinds every tag after the value changes.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProductDetailModel.SkuListBean.SpecificationBean item) {
        // Registers flow_text as a clickable child, so that the adapter's OnItemChildClickListener
        // receives taps on it along with the item's position.
        helper.addOnClickListener(R.id.flow_text);
        TextView tv = helper.getView(R.id.flow_text);
        tv.setText(item.getValue());
        // 0 = selected, 1 = selectable, 2 = unavailable
        switch (item.getSelectType()) {
            case 0:
                tv.setClickable(true);
                tv.setBackgroundResource(R.drawable.shap_sku_line_on);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                break;
            case 1:
                tv.setClickable(true);
                tv.setBackgroundResource(R.drawable.shap_sku_line_un);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                break;
            case 2:
                // Type 2 is the only case that turns clickability off, and it also uses a separate
                // background and a grey text colour.
                tv.setClickable(false);
                tv.setBackgroundResource(R.drawable.shap_sku_line_bukexuan);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_collect));
                break;
        }
    }
}
