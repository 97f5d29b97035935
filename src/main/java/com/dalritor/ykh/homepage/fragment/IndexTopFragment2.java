/*
 * Shows one product category as a horizontal strip of subcategories above a vertical, paged
 * product list, both filled from POST requests keyed by the categoryId stored in the fragment's
 * arguments. Each time the fragment becomes visible to the user it starts a refresh, which resets
 * pageNo to 1 and requests both the subcategories and the first product page. Load-more requests
 * later pages while pageNo does not exceed totalPage, and tbProductByCate advances pageNo after
 * each successful page. Taps open ErJiProductActivity for a subcategory or GoodsDetail2Activity
 * for a product, and both handlers pass the same fixed type string.
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.homepage.activity.ErJiProductActivity;
import com.dalritor.ykh.homepage.adapter.IndexTop2Adapter;
import com.dalritor.ykh.homepage.adapter.ProductListAdapter;
import com.dalritor.ykh.homepage.model.ClassModel;
import com.dalritor.ykh.homepage.model.FindAmoyCategoryModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.DataListModel;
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

public class IndexTopFragment2 extends LazyFragment {


    private IndexTop2Adapter mIndexTopAdapter;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Read once in initView from the arguments set by newInstance; it is sent with both requests.
     */
    private String categoryId;
    /**
     * Shared by the subcategory click handler, which replaces it with a new Bundle on each tap.
     */
    private Bundle bundle;


    private ProductListAdapter mAdapter;


    public static IndexTopFragment2 newInstance(String categoryId) {
        IndexTopFragment2 fragment = new IndexTopFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_index_top2;
    }

    @Override
    protected void onUserVisible() {
        // Each time the fragment becomes visible, a refresh runs and reloads both lists from page
        // one through the refresh listener.
        smartLayout.autoRefresh();
    }


    @Override
    protected void initView(View view) {

        // getArguments is non-null only when the fragment was created through newInstance, which
        // always sets the categoryId key.
        categoryId = getArguments().getString("categoryId");

        //顶部二级类目
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView1.setLayoutManager(layoutManager);
        mIndexTopAdapter = new IndexTop2Adapter(new ArrayList<FindAmoyCategoryModel.DataListBean>());
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView1.setAdapter(mIndexTopAdapter);

        mIndexTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped subcategory's id, a from value of 0, and a serializable
                // ClassModel bean whose only set field is its type.
                bundle = new Bundle();
                bundle.putString("categoryId", mIndexTopAdapter.getData().get(position).getId());
                bundle.putInt("from", 0);
                ClassModel.DataListBean bean = new ClassModel.DataListBean();
                bean.setType("淘宝");
                bundle.putSerializable("type", bean);
                startBaseActivity(ErJiProductActivity.class, bundle);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        mRecyclerView2.setLayoutManager(layoutManager2);
        mRecyclerView2.setNestedScrollingEnabled(false);
        mAdapter = new ProductListAdapter(new ArrayList<DataListModel.DataListBean>());
        mRecyclerView2.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情
                GoodsDetail2Activity.actionStart(getActivity(), "淘宝", mAdapter.getData().get(position).getProductId());
            }
        });

        // Load-more triggers as the list nears its end. The refresh listener below handles both
        // the automatic refresh and a manual pull.
        smartLayout.setEnableAutoLoadMore(true);

        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting pageNo before the request makes tbProductByCate replace the list
                // instead of appending to it.
                pageNo = 1;
                findAmoyEjCategory();
                tbProductByCate();
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 3, a scroll while pageNo is 2 or 3 requests that page;
                // once pageNo reaches 4, the scroll only ends the load-more state.
                if (pageNo <= totalPage) {
                    tbProductByCate();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });

    }


    //淘宝二级类目
    private void findAmoyEjCategory() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("categoryId", categoryId);
            // Replaces the subcategory strip with the response list. This request ends no refresh
            // state; the onFinish of tbProductByCate does that.
            OkGo.<FindAmoyCategoryModel>post(Api.findAmoyEjCategory).tag(this).upJson(jsonObject).execute(new DialogCallback<FindAmoyCategoryModel>(getActivity()) {
                @Override
                public void onSuccess(Response<FindAmoyCategoryModel> response) {
                    List<FindAmoyCategoryModel.DataListBean> dataList = response.body().getDataList();
                    mIndexTopAdapter.setNewData(dataList);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void tbProductByCate() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("categoryId", categoryId);
            // The page number and a sortType of "0" are sent as strings.
            jsonObject.put("pageNo", String.valueOf(pageNo));
            jsonObject.put("sortType", "0");
            OkGo.<DataListModel>post(Api.tbProductByCate).tag(this).upJson(jsonObject).execute(new DialogCallback<DataListModel>(getActivity()) {
                @Override
                public void onSuccess(Response<DataListModel> response) {
                    List<DataListModel.DataListBean> dataList = response.body().getDataList();
                    // On page 1 a null list returns early, which leaves the adapter, totalPage and
                    // pageNo as they were. Later pages are appended to what is shown.
                    if (pageNo == 1) {
                        if (response.body().getDataList() == null) {
                            return;

                        }
                        mAdapter.setNewData(dataList);
                    } else {
                        mAdapter.addData(dataList);
                    }
                    // A reported totalPage of 0 is replaced with 100, so load-more keeps
                    // requesting pages until pageNo passes 100.
                    totalPage = response.body().getTotalPage();
                    if (totalPage == 0) {
                        totalPage = 100;
                    }

                    // Example: when page 3 of 3 arrives, 3 <= 3 marks the list as having no more
                    // data, and pageNo then becomes 4.
                    if (totalPage <= pageNo) {
                        smartLayout.finishLoadMoreWithNoMoreData();
                    }
                    // pageNo is advanced only after a successful page, so a failed request retries
                    // the same page on the next load-more.
                    pageNo++;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Ends whichever state started the request: the refresh animation for a
                    // refresh, otherwise the load-more footer.
                    if (smartLayout.getState() == RefreshState.Refreshing) {
                        smartLayout.finishRefresh();
                    } else {
                        smartLayout.finishLoadMore();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
