/*
 * Shows a paged product list for one platform inside a pull-to-refresh layout. newInstance stores
 * categoryId, name and type as arguments, and initView reads them back. name picks the endpoint,
 * and it goes to the detail screen along with a tapped row's productId. A refresh resets pageNo to
 * 1, then productList posts categoryId and pageNo. A success replaces or appends rows, records
 * totalPage and advances pageNo, and load-more asks again only while pageNo has not passed
 * totalPage.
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
import com.dalritor.ykh.homepage.adapter.TianMaoProductListAdapter;
import com.dalritor.ykh.homepage.model.TianMaoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TianmaoFragment extends LazyFragment {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private String type,categoryId,name;
    private TianMaoProductListAdapter mAdapter;
    /**
     * These three keys are the ones initView reads back, so renaming one on either side leaves
     * that field null.
     */
    public static TianmaoFragment newInstance(String categoryId,String name,String type) {
        TianmaoFragment fragment = new TianmaoFragment();
        Bundle args = new Bundle();
        args.putString("categoryId",categoryId);
        args.putString("name", name);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_tian_mao;
    }

    @Override
    protected void onUserVisible() {
        // autoRefresh plays the pull animation and fires the refresh listener set in initView, so
        // each call reloads the list from page 1.
        smartLayout.autoRefresh();
    }

    @Override
    protected void initView(View view) {
        categoryId=getArguments().getString("categoryId");
        type=getArguments().getString("type");
        name=getArguments().getString("name");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TianMaoProductListAdapter(name,new ArrayList<TianMaoModel.DataListBean>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, which holds every page loaded so
                // far in order.
                GoodsDetail2Activity.actionStart(getActivity(), name, mAdapter.getData().get(position).getProductId(), categoryId);
            }
        });
        mAdapter.setNewData(new ArrayList<TianMaoModel.DataListBean>());
        // Load-more runs only when the user pulls up at the end of the list, not when the list is
        // merely scrolled near the end, and not while the rows do not fill the screen.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes onSuccess replace the rows instead of
                // appending, and restarts the page count.
                pageNo = 1;
                productList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 4, the success for page 4 sets pageNo to 5, so the next
                // pull fails this test and only closes the footer, with no request.
                if (pageNo <= totalPage) {
                    productList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }
    private void productList() {
        String url = Api.tmIndex;
        try {
            // Pick the listing endpoint by platform name; unknown names load nothing
            switch (name) {
                case "天猫":
                    url = Api.tmIndex;
                    break;
                case "淘宝":
                    url = Api.tbIndex;
                    break;
                case "汽车服务":
                    url = Api.tmIndex;
                    break;
                case "拼多多":
                    url = Api.pddIndex;
                    break;
                case "京东":
                    url = Api.jdIndex;
                    break;
                default:
                    return;
            }
            JSONObject json = new JSONObject();
            json.put("categoryId", categoryId);
            // Both values go in the JSON body, with pageNo sent as text, e.g. "2".
            json.put("pageNo", String.valueOf(pageNo));
            OkGo.<TianMaoModel>post(url).tag(this)
                    .upJson(json)
                    .execute(new DialogCallback<TianMaoModel>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The layout's state tells which gesture started this request, so the
                            // matching spinner is closed whether the request succeeded or failed.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<TianMaoModel> response) {
                           List<TianMaoModel.DataListBean> data = response.body().getDataList();
                           // On page 1 a null list returns before totalPage and pageNo are
                           // touched, so the rows shown before stay and pageNo remains 1.
                           if(pageNo==1){
                               if (response.body().getDataList() == null) {
                                   return;
                               }else {
                                   mAdapter.setNewData(data);
                               }
                           }else {
                               mAdapter.addData(data);
                           }
                            totalPage = response.body().getTotalPage();
                            // A totalPage of 0 counts as 100 pages, so load-more keeps asking for
                            // pages up to page 100.
                            if (totalPage == 0) {
                                totalPage = 100;
                            }
                            // Example: totalPage 3 with pageNo 3 marks the footer as having no
                            // more data, and pageNo then becomes 4, which also fails the load-more
                            // test.
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            // pageNo advances only after a success, so a failed page is asked for
                            // again on the next pull.
                            pageNo++;
                        }

                        @Override
                        public void onError(Response<TianMaoModel> response) {
                            super.onError(response);
                            // A failure on page 1 empties the list; a failed later page keeps
                            // the rows already loaded.
                            if (pageNo == 1) {
                                mAdapter.setNewData(new ArrayList<TianMaoModel.DataListBean>());
                            }
                        }
                    });
        } catch (JSONException e) {
            // A failure while building the body is only printed, and no request goes out.
            e.printStackTrace();
        }
    }
}
