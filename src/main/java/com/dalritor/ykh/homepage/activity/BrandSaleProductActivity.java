/*
 * Shows a paged product list for one brand; the brand name arrives in the "brandName" extra and
 * also titles the toolbar. SmartRefreshLayout drives loading: pull-to-refresh resets paging to
 * page 1 and load-more asks for the next page, both through brandProductList, which posts to
 * Api.brandProductList. The inherited pageNo and totalPage counters carry paging state between
 * requests, and onFinish ends whichever refresh or load-more animation is running. Tapping a row
 * opens GoodsDetail2Activity for that product.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.ProductListAdapter;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.DataListModel;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BrandSaleProductActivity extends BaseTooBarActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private String brandName;
    private SPUserUtils config;
    private ProductListAdapter mAdapter;

    @Override
    public int setContentViewID() {
        return R.layout.activity_on_sale;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        Bundle bundle  = getIntent().getExtras();
        if(bundle != null){
            brandName = bundle.getString("brandName");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProductListAdapter(new ArrayList<DataListModel.DataListBean>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product id is read from the adapter's current data at the tapped position,
                // and the "淘宝" string is passed as it stands.
                GoodsDetail2Activity.actionStart(BrandSaleProductActivity.this,"淘宝", mAdapter.getData().get(position).getProductId());
            }
        });
        smartLayout.autoRefresh();
        // Load-more fires only on an explicit pull, and not while the list is shorter than the
        // screen.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging, so the page-1 response replaces the adapter data
                // instead of appending to it.
                pageNo = 1;
                brandProductList();
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // With totalPage 3, pages 1, 2 and 3 load and pageNo ends at 4, so any further
                // pull only closes the footer.
                if (pageNo <= totalPage) {
                    brandProductList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void initTooBar() {
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, brandName);
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }


    private void brandProductList(){
        try {
            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("brandName", brandName);
            jsonObject.put("pageNo", String.valueOf(pageNo));
            // pageNo is sent as a string, and the body holds just the brand name and the page.
            OkGo.<DataListModel>post(Api.brandProductList)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<DataListModel>() {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The layout state shows whether a refresh or a load-more started this
                            // request, so only the matching animation is ended, after success or
                            // failure alike.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<DataListModel> response) {
                            List<DataListModel.DataListBean> dataList = response.body().getDataList();
                            // A null list on page 1 returns early, keeping the old rows and
                            // leaving totalPage and pageNo unchanged.
                            if (pageNo == 1) {
                                if(response.body().getDataList() == null){
                                    return;
                                }
                                mAdapter.setNewData(dataList);
                            } else {
                                mAdapter.addData(dataList);
                            }
                            // totalPage is refreshed from every response. Once it is at most the
                            // page just loaded, the footer switches to no-more-data, and pageNo
                            // then moves on to the next page to request.
                            totalPage = response.body().getTotalPage();
                            if(totalPage <= pageNo){
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNo++;
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
