/*
 * Binds product review rows: avatar, star rating, nickname, text, time and a nested three-column
 * grid of the review's photos drawn by GoodsDetailEvaluateAdapter2. Tapping a photo opens an Album
 * gallery over all of that review's photos. The gallery starts at the tapped index, in a dark
 * theme, with selection turned off.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.ProductCommentListModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.widget.RatingBar;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailEvaluateAdapter extends BaseQuickAdapter<ProductCommentListModel.DataListBean, BaseViewHolder> {

    public GoodsDetailEvaluateAdapter(@Nullable List<ProductCommentListModel.DataListBean> data) {
        super(R.layout.item_goods_evaluate_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCommentListModel.DataListBean item) {
        CircleImageView img = helper.getView(R.id.iv_user);
        GlideUtils.load(mContext, item.getUserIcon(), img);
        // The avatar is requested a second time through loadDefaule, which also passes
        // touxiang_aa. The earlier load call uses only the image address.
        GlideUtils.loadDefaule(item.getUserIcon(), img, R.drawable.touxiang_aa);
        RatingBar mRatingBar = helper.getView(R.id.ratingbar);
        mRatingBar.setSelectedNumber(Float.valueOf(item.getStar()));
        helper.setText(R.id.tvTitle, item.getNickName())
                .setText(R.id.content, item.getContent())
                .setText(R.id.time, item.getAdtime());
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        GridLayoutManager mManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(mManager);
        // A new inner adapter is made per bind, so the click listener below always belongs to the
        // review currently bound to this row.
        GoodsDetailEvaluateAdapter2 mAdapter = new GoodsDetailEvaluateAdapter2(item.getImageList());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast needs getImageList to return an ArrayList at runtime; any other List
                // type throws ClassCastException. currentPosition(position) opens the gallery on
                // the photo that was tapped, since both use the same list and order.
                Album.gallery(mContext)
                        .checkedList((ArrayList<String>) item.getImageList())
                        .checkable(false)
                        .widget(
                                Widget.newDarkBuilder(mContext)
                                        .title("预览")
                                        .build()
                        ).onResult(new Action<ArrayList<String>>() {

                    // Checking is off, so this callback receives nothing the row acts on.
                    @Override
                    public void onAction(@NonNull ArrayList<String> result) {

                    }
                }).currentPosition(position).start();
            }
        });
    }
}
