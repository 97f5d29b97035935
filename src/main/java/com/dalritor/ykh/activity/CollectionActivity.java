/*
 * Shows a favourites list with OrderAdapter inside a SmartRefreshLayout. initView builds the
 * adapter with the item_order_san row layout, stores the tapped row's position in itemposition,
 * and starts a refresh. The refresh listener resets pageNo to 1. The load-more listener finishes
 * the spinner once pageNo passes totalPage.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.OrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CollectionActivity extends BaseTooBarActivity {


    private OrderAdapter mAdapter;

    private int itemposition = 0;


    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    public void initTooBar() {
        setTitleAndBack(R.drawable.black_white, "收藏");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(mLayoutManager);
        // itemposition is an int passed by value here, so later taps change only this activity's
        // field, not what the adapter received.
        mAdapter = new OrderAdapter(R.layout.item_order_san, new ArrayList(), "", itemposition);
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemposition = position;
            }
        });


        smartLayout.autoRefresh();
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, pageNo 4 with totalPage 3 finishes load-more.
                if (pageNo > totalPage) {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }


}
