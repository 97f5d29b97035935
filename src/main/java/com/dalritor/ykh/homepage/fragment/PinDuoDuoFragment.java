/*
 * Shows one shopping channel's product list in a pull-to-refresh list and pages through it from a
 * server endpoint chosen by the channel name. Becoming visible triggers an automatic refresh,
 * whose listener resets pageNo to 1 and calls productList. Load-more calls productList again while
 * pageNo does not exceed totalPage. Each successful response replaces the rows on page 1 or
 * appends them otherwise, then updates totalPage and advances pageNo, so pageNo names the next
 * page to fetch. Tapping a row opens the goods detail screen with the channel name, that row's
 * goods id and the category id.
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
import com.dalritor.ykh.activity.PinDuoDuoGoodsDetail2Activity;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.homepage.adapter.IndexTop2Adapter;
import com.dalritor.ykh.homepage.adapter.PinDuoDuoAdapter;
import com.dalritor.ykh.homepage.model.PinDuoDuoModel;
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

public class PinDuoDuoFragment extends LazyFragment{
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private IndexTop2Adapter mIndexTopAdapter;
    private PinDuoDuoAdapter mAdapter;
    private String categoryId;
    private String name;
    private String type;

    /**
     * The three values go into the arguments Bundle under fixed keys, and initView reads them back
     * under the same keys, so the spellings must match.
     */
    public static PinDuoDuoFragment newInstance(String categoryId, String name,String type) {
        PinDuoDuoFragment fragment = new PinDuoDuoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("name", name);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_tian_mao;
    }

    @Override
    protected void onUserVisible() {
        smartLayout.autoRefresh();
    }

    @Override
    protected void initView(View view) {
        // Requires the fragment to have been built through newInstance; without arguments
        // getArguments returns null and these reads fail.
        categoryId = getArguments().getString("categoryId");
        name = getArguments().getString("name");
        type = getArguments().getString("type");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts empty and is also given the channel name.
        mAdapter = new PinDuoDuoAdapter(name, new ArrayList<PinDuoDuoModel.DataListBean>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list, so the goods id comes from the
                // row that was tapped.
                PinDuoDuoGoodsDetail2Activity.actionStart(getActivity(),name, mAdapter.getData().get(position).getGoods_id(), categoryId);
            }
        });
        mAdapter.setNewData(new ArrayList<PinDuoDuoModel.DataListBean>());
        smartLayout.setEnableAutoLoadMore(false);//关闭自动加载
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page; the page 1 response then replaces
                // the list instead of appending to it.
                pageNo = 1;
                productList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already points past the last fetched page: after page 3 of 3 it is 4, so
                // 4 <= 3 fails and load-more is just closed without a request.
                if (pageNo <= totalPage) {
                    productList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }


    private void productList() {
        String url;


        try {
            // The channel name picks the endpoint; any other name returns before building a
            // request, so nothing is sent.
            switch (name) {
                case "天猫":
                    url = Api.tmIndex;
                    break;
                case "淘宝":
                    url = Api.tbIndex;
                    break;
                case "京东":
                    url = Api.jdIndex;
                    break;
                case "拼多多":
                    url = Api.pddIndex;
                    break;
                case "汽车服务":
                    url = Api.tmIndex;
                    break;
                default:
                    return;
            }
            JSONObject object = new JSONObject();
            object.put("categoryId", categoryId);
            // pageNo is sent as a string in the JSON body, next to categoryId.
            object.put("pageNo", String.valueOf(pageNo));
            // tag(this) labels the request with this fragment so OkGo can find or cancel it by
            // that tag.
            OkGo.<PinDuoDuoModel>post(url).tag(this).upJson(object).execute(new DialogCallback<PinDuoDuoModel>() {
                @Override
                public void onSuccess(Response<PinDuoDuoModel> response) {
                    List<PinDuoDuoModel.DataListBean> data = response.body().getDataList();
                    if (pageNo == 1) {
                            // On page 1 a null list returns early, leaving the rows, totalPage and
                            // pageNo unchanged.
                            if (response.body().getDataList() == null)
                                return;
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                    totalPage = response.body().getTotalPage();
                    // A reported total of zero is treated as 100 pages, which keeps load-more
                    // available.
                    if (totalPage == 0) {
                        totalPage = 100;
                    }
                    // Example: with totalPage 3 and pageNo 3 the layout is told there is no more
                    // data, and pageNo then becomes 4.
                    if (totalPage <= pageNo) {
                        smartLayout.finishLoadMoreWithNoMoreData();
                    }
                    pageNo++;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The layout state tells whether a refresh or a load-more is pending, so only
                    // that indicator is ended once the request finishes.
                    if (smartLayout.getState() == RefreshState.Refreshing) {
                        smartLayout.finishRefresh();
                    } else {
                        smartLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(Response<PinDuoDuoModel> response) {
                    super.onError(response);
                    // An error on page 1 empties the list; a failed later page keeps the rows
                    // already loaded.
                    if (pageNo == 1) {
                        mAdapter.setNewData(new ArrayList<PinDuoDuoModel.DataListBean>());
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



}
