/*
 * Renders a row of string labels in which the label at selectedItemPosition is drawn with red text
 * on a red rounded background. The other labels get grey text with a grey rounded outline.
 * setSelectPosition only stores the index and convert reads it, so the caller must refresh the
 * adapter for the change to show.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;

import java.util.List;

public class GoodsEvaluateTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first label starts out selected.
     */
    private int selectedItemPosition = 0;


    public GoodsEvaluateTopAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_evaluate_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.type);
        textView.setText(item);
        // Each branch sets both text colour and background, so a recycled view cannot keep the
        // other state's look.
        if (selectedItemPosition == helper.getLayoutPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_F32009));
            textView.setBackgroundResource(R.drawable.shap_red_12radius);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            textView.setBackgroundResource(R.drawable.line_gray_12radius);
        }


    }

    public void setSelectPosition(int position) {
        selectedItemPosition = position;
    }
}
