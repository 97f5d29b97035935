/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, and lets each row
 * be opened or deleted. messageaList posts the user id and the current pageNo. On page one it
 * replaces the adapter data, otherwise it appends, and then it advances pageNo. A refresh or a
 * successful delete resets pageNo to 1 and fetches again. Paging state lives in the shared pageNo
 * and totalPage counters, which the callbacks read and change, and onFinish closes whichever
 * refresh or load-more indicator is running.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GetMessageListLeftAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.model.MessageListModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.model.BaseModel;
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

/**
 * 消息列表
 */
public class MessageListActivity extends BaseTooBarActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    private GetMessageListLeftAdapter mAdapter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;//刷新

    @Override
    public int setContentViewID() {
        return R.layout.activity_message_list2;
    }

    @Override
    public void initTooBar() {
        setTitle("消息");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list so the RecyclerView has an adapter before the first response
        // arrives.
        mAdapter = new GetMessageListLeftAdapter(new ArrayList<>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);

        // The first page is requested before the refresh listeners are attached. Its onFinish
        // still reaches finishLoadMore, since no refresh is in progress.
        messageaList();

        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success replace the data instead of appending to
                // it.
                pageNo = 1;
                messageaList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests only while pageNo has not passed totalPage; otherwise it just stops the
                // load-more indicator. For example, with totalPage 3, after page 3 succeeds pageNo
                // becomes 4, and further load-more calls fetch nothing.
                if (pageNo <= totalPage) {
                    messageaList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 消息列表
     */
    private void messageaList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("pageNo", String.valueOf(pageNo));
            OkGo.<MessageListModel>post(Api.messageaList)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<MessageListModel>(this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The same callback serves both refresh and load-more, so the layout's
                            // current state decides which indicator to finish.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<MessageListModel> response) {
                            List<MessageListModel.DataListBean> dataListBeans = response.body().getDataList();
                            if (pageNo == 1) {
                                mAdapter.setNewData(dataListBeans);
                                // On page one a null or empty list installs the empty view and
                                // returns early. In that case the click listener, totalPage and
                                // pageNo are all left unchanged.
                                if (null == response.body().getDataList() || response.body().getDataList().size() == 0) {
                                    View emptyView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.view_emty, null);
                                    mAdapter.setEmptyView(emptyView);
                                    return;
                                }
                            } else {
                                mAdapter.addData(dataListBeans);
                            }

                            // The listener is registered again on each successful load. It reads
                            // rows from the adapter's current data at click time, so it also sees
                            // appended pages.
                            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                    switch (view.getId()) {
                                        case R.id.content:
                                            // Type 0 opens the message's content URL in a web
                                            // page. Types 1 and 3 open the linked order with
                                            // status 1. Any other type does nothing.
                                            switch (mAdapter.getData().get(position).getType()) {
                                                case "0":
                                                    WebActivity.actionStart(MessageListActivity.this, "消息详情", mAdapter.getData().get(position).getContentUrl());

                                                    break;
                                                case "1":
                                                case "3":
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("status", "1");
                                                    bundle.putString("orderid", mAdapter.getData().get(position).getOid());
                                                    startBaseActivity(OrderDetailsActivity.class, bundle);

                                                    break;
                                            }

                                            break;
                                        case R.id.tv_del:
                                            delMessage(position);
                                            break;
                                    }
                                }
                            });

                            // Once totalPage is at or below the page just loaded, load-more
                            // switches to its no-more-data state. For example, with totalPage 2,
                            // loading page 2 gives 2 <= 2, and pageNo then becomes 3.
                            totalPage = response.body().getTotalPage();

                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }

                            pageNo++;
                        }
                    });
        } catch (Exception e) {
            // An exception while building the JSON or the request is only logged, and no request
            // is sent.
            e.printStackTrace();
        }
    }

    /**
     * Deletes by the row's message id, then reloads from page one so the list matches the server
     * after the removal.
     */
    private void delMessage(int positon) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgId", mAdapter.getData().get(positon).getId());
            OkGo.<BaseModel>post(Api.delMessage)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>() {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            // The server's result note is shown as a toast, whatever it says.
                            toast(response.body().getResultNote());
                            pageNo = 1;
                            messageaList();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
