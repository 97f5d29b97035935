/*
 * Shows a vertical list of product detail images taken from one of two serialized detail models
 * passed in the launching Intent. The "frompage" extra chooses the model: the first case label
 * fills the list from descPic's getDescPic(), the second from descPic2's content. Any other label
 * leaves the adapter with the empty list it was created with.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ideal.library.utils.GsonUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GoodsDetailtuAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.model.JingDongGoodsDetailsModel;
import com.dalritor.ykh.model.SanGoodsDteailsModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class DetailsActivity extends BaseTooBarActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    private GoodsDetailtuAdapter mAdapter;
    private JingDongGoodsDetailsModel descPic;
    private SanGoodsDteailsModel descPic2;
    private String frompage;

    @Override
    public int setContentViewID() {
        return R.layout.activity_details;
    }

    @Override
    public void initTooBar() {
        setTitle("商品详情");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        descPic = (JingDongGoodsDetailsModel) getIntent().getSerializableExtra("descPic");
        descPic2 = (SanGoodsDteailsModel) getIntent().getSerializableExtra("descPic2");
        frompage = getIntent().getStringExtra("frompage");

        // Both models are serialized to JSON only for the debug log; either may be null if its
        // extra was not supplied.
        Logger.d("descPic" + GsonUtil.toJson(descPic));
        Logger.d("descPic2" + GsonUtil.toJson(descPic2));
        /** 1. 设置RecyclerView管理器 */
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(manager);

        /** 2. 设置适配器 */
        mAdapter = new GoodsDetailtuAdapter(new ArrayList<>());
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);

        // The "frompage" extra must be present, because a switch on a null String throws
        // NullPointerException.
        switch (frompage) {
            case "京东":
                mAdapter.setNewData(descPic.getDescPic());

                break;
            case "淘宝":
                // In this case the list is replaced only when content is non-null; otherwise it
                // stays empty.
                if (descPic2.getContent() != null) {
                    mAdapter.setNewData(descPic2.getContent());

                }

                break;
            default:
                break;

        }
    }


}
