/*
 * Bottom sheet that shows share options in a two-column grid and reports the name of the option
 * that was picked. The options come from the constructor. initView builds a GoodsShareAdapter over
 * that same list, and a tap on an item passes that item's name to the optional listener and then
 * dismisses the sheet. The close icon, the complete text and the empty top area all just dismiss.
 */
package com.dalritor.ykh.dialog;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ideal.library.base.BaseBottomDialog;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GoodsShareAdapter;
import com.dalritor.ykh.model.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SharetDialog extends BaseBottomDialog {

    /**
     * Starts as an empty list, so a sheet built with the no-argument constructor shows an empty
     * grid. The other constructor replaces it with the caller's own list object.
     */
    private List<GoodsShareModel> list = new ArrayList<>();
    private GoodsShareAdapter mAdapter;

    public SharetDialog(List<GoodsShareModel> data) {
        list = data;
    }

    /**
     * Used by the system to re-create the dialog after a rotation or restore; it then has no options.
     */
    public SharetDialog() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_share12;
    }

    @Override
    public void initView(View view) {
        // Two columns, so for example five options fill three rows, with one cell left empty on
        // the last row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // This relies on mMRecyclerView already being bound when initView runs.
        mMRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new GoodsShareAdapter(list);
        // Turns off nested scrolling for this list, so the grid does not take part in nested
        // scrolling with a scrolling parent.
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // The adapter was built over this same list object, so position indexes into
                    // it directly. The listener receives only the option's name, not the model.
                    onItemClickListener.onItemClick(list.get(position).getName());
                }
                // The sheet is dismissed whether or not a listener was set.
                dismiss();
            }
        });
    }

    @BindView(R.id.rlTop)                               RelativeLayout mRlTop;
    @BindView(R.id.v_top_empty)                         View mVTopEmpty;
    @BindView(R.id.iv_goods_details_dialog_close)       ImageView mIvGoodsDetailsDialogClose;
    @BindView(R.id.tv_goods_details_parameter_title)    TextView mTvGoodsDetailsParameterTitle;
    @BindView(R.id.rv_goods_details_parameter)          RecyclerView mMRecyclerView;
    @BindView(R.id.tv_goods_details_parameter_complete) TextView mTvGoodsDetailsParameterComplete;

    /**
     * All three ids lead to the same case, so each one only closes the sheet.
     */
    @OnClick({R.id.iv_goods_details_dialog_close, R.id.tv_goods_details_parameter_complete, R.id.v_top_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_dialog_close:
            case R.id.tv_goods_details_parameter_complete:
            case R.id.v_top_empty:
                dismiss();
                break;

        }
    }

    public interface onItemClickListener {
        public void onItemClick(String name);
    }

    /**
     * Stays null until setOnItemClickListener is called, and until then item taps only dismiss the
     * sheet.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
