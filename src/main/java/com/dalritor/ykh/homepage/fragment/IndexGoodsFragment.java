/*
 * Shows a paged product list for one type passed in through the arguments, loading page after page
 * from the server as the user scrolls to the end. pageNo and totalPage, inherited from
 * LazyFragment, carry the paging state between onUserVisible, the load-more listener and the
 * request callback. Each visit restarts at page 1 and replaces the list, and later pages are
 * appended. A tap on a row opens the product detail screen for that row's product id.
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
import com.dalritor.ykh.homepage.adapter.ProductListAdapter;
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

public class IndexGoodsFragment extends LazyFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Created empty in initView and filled only by the request callback.
     */
    private ProductListAdapter mAdapter;
    /**
     * Read from the arguments in initView and sent as type in each list request.
     */
    private String type;

    public static IndexGoodsFragment newInstance(String type) {
        IndexGoodsFragment fragment = new IndexGoodsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void onUserVisible() {
        // Every time the fragment becomes visible, loading restarts at page 1, the list is
        // replaced and a no-more-data mark from the last visit is cleared.
        pageNo = 1;
        smartLayout.setNoMoreData(false);
        indexProductList();
    }

    @Override
    protected void initView(View view) {
        // The arguments have to be set, as newInstance does; a fragment created any other way
        // fails here.
        type = getArguments().getString("type");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMRecyclerView.setLayoutManager(manager);
        mAdapter = new ProductListAdapter(new ArrayList<>());
        mMRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the row by position in the adapter's current data, which holds every
                // page loaded so far.
                GoodsDetail2Activity.actionStart(getActivity(), "淘宝",mAdapter.getData().get(position).getProductId());
            }
        });

        // Pull-to-refresh is off, so lists load on visibility and through automatic load-more when
        // the end is reached.
        smartLayout.setEnableRefresh(false);
        smartLayout.setEnableLoadMore(true);
        smartLayout.setEnableAutoLoadMore(true);

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                indexProductList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page only while pageNo has not passed totalPage; otherwise it
                // closes the footer so the spinner stops.
                if (pageNo <= totalPage) {
                    indexProductList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * 首页商品列表
     */
    private void indexProductList() {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            // pageNo is sent as a string, not a number.
            object.put("pageNo", String.valueOf(pageNo));
            OkGo.<DataListModel>post(Api.indexProductList).tag(this).upJson(object).execute(new DialogCallback<DataListModel>() {
                @Override
                public void onSuccess(Response<DataListModel> response) {
                    List<DataListModel.DataListBean> dataList = response.body().getDataList();
                    // On page 1 a null list returns early, leaving pageNo and totalPage unchanged,
                    // so the next load asks for page 1 again.
                    if (pageNo == 1) {
                        if (response.body().getDataList() == null) {
                            return;
                        }
                        mAdapter.setNewData(dataList);
                    } else {
                        mAdapter.addData(dataList);
                    }
                    totalPage = response.body().getTotalPage();
                    // A reported total of 0 is treated as 100 pages, so loading goes on until a
                    // later response gives a real total.
                    if (totalPage == 0) {
                        totalPage = 100;
                    }
                    // Trace with totalPage 3: pages 1 and 2 advance pageNo to 2 and 3; page 3
                    // meets 3 <= 3 and marks no more data, then pageNo becomes 4, and a further
                    // load-more sees 4 > 3 and just closes the footer.
                    if (totalPage <= pageNo) {
                        smartLayout.finishLoadMoreWithNoMoreData();

                    }
                    pageNo++;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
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
