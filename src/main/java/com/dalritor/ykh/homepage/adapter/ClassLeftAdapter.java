/*
 * Renders a list of strings as a category column in which one row at a time is styled as selected.
 * The selected row gets a background view, an indicator view, accent-coloured text and 15sp text.
 * Every other row hides those views and uses grey 14sp text. The selection lives in
 * selectedItemPosition, which setSelectPosition writes and convert reads, so the caller must
 * refresh the adapter after changing it.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;

import java.util.List;

public class ClassLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made. An index outside
     * the list leaves every row unselected.
     */
    private int selectedItemPosition = 0;

    public ClassLeftAdapter(@Nullable List<String> data) {
        super(R.layout.item_good_type_list_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.tv_classify_index_two_tab_name);
        textView.setText(item);
        //设置左侧商品列表选中项和未选中项不同样式
        if (selectedItemPosition == helper.getLayoutPosition()) {
            helper.setGone(R.id.v_classify_index_two_tab_bg, true)
                    .setGone(R.id.v_classify_index_two_tab_indicator, true);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            textView.setTextSize(15);
        } else {
            helper.setGone(R.id.v_classify_index_two_tab_bg, false)
                    .setGone(R.id.v_classify_index_two_tab_indicator, false);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            textView.setTextSize(14);
        }


    }

    /**
     * Only stores the index, so rows already on screen keep their old style until they are bound
     * again.
     */
    public void setSelectPosition(int position) {
        selectedItemPosition = position;
    }
}
