/*
 * Shows one row per specification group of a product, each with a title and a flow-laid list of
 * options, and keeps track of the chosen option within each group. For each row, convert builds a
 * new GoodsDetailsAddCartTwoAdapter over that group's option beans and listens for taps on an
 * option's text. A tap updates the selection flags on those same beans and stores the new index on
 * the group. It then reports the row, the option index and the option bean to the listener, if one
 * was given.
 */
package com.dalritor.ykh.dialog;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.ProductDetailModel;

import java.util.List;

public class GoodsDetailsAddCartAdapter extends BaseQuickAdapter<ProductDetailModel.ShunameListBean, BaseViewHolder> {

    /**
     * Stays null when the two-argument constructor is used, and then taps update the selection but
     * report nothing.
     */
    private MyAddCartItemClickListener listener;

    public interface MyAddCartItemClickListener {
        /**
         * parentPos is the row's layout position in this adapter, and childPos is the option's
         * index within that row's option list.
         */
        void onItemClick(int parentPos, int childPos, ProductDetailModel.SkuListBean.SpecificationBean specificationBean);
    }

    public GoodsDetailsAddCartAdapter(@LayoutRes int layoutResId, @Nullable List<ProductDetailModel.ShunameListBean> data) {
        super(layoutResId, data);
    }

    public GoodsDetailsAddCartAdapter(@LayoutRes int layoutResId, @Nullable List<ProductDetailModel.ShunameListBean> data, MyAddCartItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailModel.ShunameListBean item) {
        // A new inner adapter is built on every bind, so a recycled row always shows the current
        // group's options. The parentPosition passed to it is the row's position at bind time.
        final GoodsDetailsAddCartTwoAdapter itemMultiAdapter = new GoodsDetailsAddCartTwoAdapter(helper.getLayoutPosition(), item.getSpecificationBeans());
        helper.setText(R.id.title, item.getShuName());
        NestedRecyclerView recyclerView = helper.getView(R.id.des);
        // A new FlowLayoutManager is also created on each bind, because the nested list is given a
        // new adapter each time.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(flowLayoutManager);
        recyclerView.setAdapter(itemMultiAdapter);
        itemMultiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the flow_text id is handled, since that is the single child view the inner
                // adapter registers for clicks.
                switch (view.getId()) {
                    case R.id.flow_text:
                        // unselect the previous choice, then mark the tapped one as selected
                        if (item.getSpecificationBeans().get(item.getxuanzhong()).getSelectType() == 0) {
                            item.getSpecificationBeans().get(item.getxuanzhong()).setSelectType(1);
                        }
                        // Example: xuanzhong is 2 and option 2 has type 0. Tapping option 0 sets
                        // option 2 to 1, sets option 0 to 0, and sets xuanzhong to 0. Tapping the
                        // option that is already chosen resets it to 1 and then sets it back to 0.
                        // The previous option is reset only when its type is 0, so an option
                        // marked 2 stays at 2.
                        item.getSpecificationBeans().get(position).setSelectType(0);
                        item.setxuanzhong(position);
                        // Sends the row's layout position at tap time, not the position the inner
                        // adapter got when it was bound. Built without a listener, it sends nothing.
                        if (listener != null) {
                            listener.onItemClick(helper.getLayoutPosition(), position, item.getSpecificationBeans().get(position));
                        }
                        break;
                }
            }
        });
    }
}
