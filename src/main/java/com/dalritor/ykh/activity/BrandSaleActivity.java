/*
 * Shows a paged list of brand sales. initView builds the list and adapter, loads a page, and
 * points both pull-to-refresh and load-more on the SmartRefreshLayout at the same brandIndex
 * request. Paging uses pageNo and totalPage from the base activity. A refresh sets pageNo to 1,
 * and each successful response replaces the list (page 1) or appends to it (later pages) before
 * advancing pageNo. Tapping an item's see_more child opens BrandSaleProductActivity with that
 * item's brand name.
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
import com.dalritor.ykh.adapter.BrandSaleAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.activity.BrandSaleProductActivity;
import com.dalritor.ykh.homepage.model.BrandSaleModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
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

public class BrandSaleActivity extends BaseTooBarActivity {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;


    private BrandSaleAdapter mAdapter;

    @Override
    public void initTooBar() {
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, "品牌特卖");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }

    @Override
    public int setContentViewID() {
        // This layout must contain views with the ids mRecyclerView and smartLayout, or binding
        // fails.
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new BrandSaleAdapter(new ArrayList());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              // Taps on an item's inner recyclerView are ignored; only see_more starts navigation.
              switch (view.getId()) {
                    case R.id.recyclerView:
                        break;
                case R.id.see_more:
                    Bundle bundle=new Bundle();
                    // position indexes the adapter's current data, so the brand name comes from
                    // the row that was tapped.
                    bundle.putString("brandName",mAdapter.getData().get(position).getBrandName());
                    startBaseActivity(BrandSaleProductActivity.class,bundle);
                        break;
                }
            }
        });

        // The first load uses whatever pageNo the base activity holds at this point; only a
        // refresh sets it to 1 explicitly.
        brandIndex();


        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                brandIndex();
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Another page is fetched while pageNo has not passed totalPage. For example,
                // pageNo 3 with totalPage 3 still requests page 3, while pageNo 4 only stops the
                // load-more spinner.
                if (pageNo <= totalPage) {
                    brandIndex();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }


    private void brandIndex() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The page number is sent as a string inside the JSON body.
            jsonObject.put("pageNo", String.valueOf(pageNo));
            OkGo.<BrandSaleModel>post(Api.brandIndex)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<BrandSaleModel>(this) {

                        // Runs once the request ends, whether it succeeded or failed, so the
                        // spinner is stopped. An active refresh is finished; any other state is
                        // treated as a load-more.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<BrandSaleModel> response) {
                            List<BrandSaleModel.DataListBean> list = response.body().getDataList();
                            // Page 1 replaces the adapter contents. A null list on page 1 returns
                            // early, leaving the shown data, totalPage and pageNo unchanged.
                            if (pageNo == 1) {
                                if (response.body().getDataList() == null) {
                                    return;
                                }
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.addData(list);
                            }
                            totalPage = response.body().getTotalPage();
                            // A reported total of 0 becomes 100, so load-more keeps requesting
                            // pages until pageNo reaches 100.
                            if (totalPage==0){
                                totalPage=100;
                            }

                            // When the page just loaded is the last one (e.g. totalPage 5, pageNo
                            // 5), the layout is told no more data exists. pageNo still advances to
                            // 6, so the load-more check above fails afterwards.
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNo++;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
