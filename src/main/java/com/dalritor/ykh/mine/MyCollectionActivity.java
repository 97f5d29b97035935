/*
 * Shows the user's saved products as a paged list with pull-to-refresh and load-more; each row
 * opens its product details or removes the save. Refresh and load-more both call collectionList,
 * which posts the user id and the inherited pageNo. It replaces the adapter's rows for page 1 and
 * appends them for later pages. pageNo and totalPage are shared state: a refresh or a delete
 * resets pageNo to 1, and each successful page raises it by one. delCollection removes one save on
 * the server and then reloads from page 1.
 */
package com.dalritor.ykh.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetailsActivity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.ProductListAdapter2;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.ProductModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**收藏界面
 */
public class MyCollectionActivity extends BaseTooBarActivity  {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Starts empty and is filled by collectionList; the click and delete handlers look up the
     * tapped item by position in its rows.
     */
    private ProductListAdapter2 mAdapter;

    @Override
    public void initTooBar() {
        setTitle("收藏");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_on_sale;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(manager);
        mAdapter = new ProductListAdapter2(new ArrayList<>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        // Starts a refresh so the first page loads when the screen opens.
        smartLayout.autoRefresh();
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableNestedScroll(true);
        // Auto load-more is off and load-more stays off while the rows don't fill the screen, so a
        // short page never pulls in the next one by itself.
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                collectionList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already names the next page to fetch, so it is requested only while it
                // does not pass totalPage. For example, with totalPage 3 and pageNo 4 the pull
                // just ends.
                if (pageNo <= totalPage) {
                    collectionList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    private void collectionList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("pageNo", String.valueOf(pageNo));
            OkGo.<ProductModel>post(Api.collectionList)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<ProductModel>(MyCollectionActivity.this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Ends whichever indicator is running. Only a pull-to-refresh is in
                            // the Refreshing state, so load-more and the reload after a delete
                            // take the finishLoadMore branch.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<ProductModel> response) {
                            List<ProductModel.DataListBean> dataLists = response.body().getDataList();
                            // Page 1 replaces the rows instead of appending, so a refresh or a
                            // reload after a delete drops the old list.
                            if (pageNo == 1) {
                                mAdapter.setNewData(dataLists);
                                // An empty or null first page shows the empty view and returns
                                // early, leaving totalPage, pageNo and the click listener as they
                                // were.
                                if (response.body().getDataList() == null || response.body().getDataList().size() == 0) {
                                    View view = LayoutInflater.from(MyCollectionActivity.this).inflate(R.layout.view_emty, null);
                                    mAdapter.setEmptyView(view);
                                    return;
                                }
                            } else {
                                mAdapter.addData(dataLists);
                            }
                            // Set again on every successful page; it reads the row at the tapped
                            // position from the adapter's current data, so it follows both
                            // replaces and appends.
                            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.content:
                                        case R.id.shop_click:
                                            GoodsDetailsActivity.actionStart(MyCollectionActivity.this, mAdapter.getData().get(position).getProductId());
                                            break;
                                        case R.id.tv_del: //删除收藏
                                            delCollection(position);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            // Example: requesting pageNo 3 with totalPage 3 gives 3 <= 3, so
                            // load-more is marked as having no more data, and pageNo becomes 4.
                            totalPage = response.body().getTotalPage();
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNo++;
                        }

                        @Override
                        public void onError(Response<ProductModel> response) {
                            super.onError(response);
                            // Any failure clears the list whichever page was asked for, and pageNo
                            // stays unchanged.
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the row's id, not its product id, as cid. On success it shows the server's result note
     * and reloads page 1 so the list matches the server.
     */
    private void delCollection(int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cid", mAdapter.getData().get(position).getId());
            OkGo.<BaseModel>post(Api.delCollection)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>(this) {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            toast(response.body().getResultNote());
                            pageNo = 1;
                            collectionList();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
