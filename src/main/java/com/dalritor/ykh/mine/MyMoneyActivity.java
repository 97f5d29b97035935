/*
 * Shows the user's wallet: a balance from the personal-center request and a paged list of
 * withdrawal records with pull-to-refresh and load-more. Both reload from scratch in onResume, so
 * returning from another screen refreshes them. tixianMingxi posts the uid and the inherited
 * pageNo, replaces rows on page 1, appends later pages, then updates totalPage and advances
 * pageNo. The balance response is kept in mPersonalCenterInfoModel and passed to WithdrawActivity
 * when tv_recharge is tapped.
 */
package com.dalritor.ykh.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.model.PersonalCenterInfoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.http.callback.JsonCallback;
import com.dalritor.ykh.mine.adapter.MyMoneyAdapter;
import com.dalritor.ykh.mine.model.TiXianMingXiModel;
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

public class MyMoneyActivity extends BaseTooBarActivity {
    @BindView(R.id.rec_consume)
    RecyclerView mRecConsume;
    @BindView(R.id.my_money)
    TextView mMyMoney;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private MyMoneyAdapter mAdapter;
    /**
     * Null until personalCenterInfo succeeds; the tap handler checks it.
     */
    private PersonalCenterInfoModel mPersonalCenterInfoModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecConsume.setLayoutManager(manager);
        mAdapter = new MyMoneyAdapter(new ArrayList<>());
        mRecConsume.setNestedScrollingEnabled(false);
        mRecConsume.setAdapter(mAdapter);
        // Here load-more fires on its own as the list nears its end.
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                tixianMingxi();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo names the next page to fetch; once it passes totalPage, for example
                // pageNo 3 with totalPage 2, the pull just ends.
                if (pageNo <= totalPage) {
                    tixianMingxi();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_money;
    }

    @Override
    public void initTooBar() {
        setTitle("钱包");

    }

    @OnClick(R.id.tv_recharge)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge:
                // Taps before the balance has loaded do nothing.
                if (mPersonalCenterInfoModel == null) return;
                Bundle bundle = new Bundle();
                // The balance goes to WithdrawActivity as text under the key "balance".
                bundle.putString("balance", mPersonalCenterInfoModel.getBalance() + "");
                startBaseActivity(WithdrawActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a changed balance is shown again and the record
        // list restarts at page 1.
        personalCenterInfo();
        pageNo = 1;
        tixianMingxi();
    }

    private void tixianMingxi() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("pageNo", String.valueOf(pageNo));
            OkGo.<TiXianMingXiModel>post(Api.tixianMingxi)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new JsonCallback<TiXianMingXiModel>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Only a pull-to-refresh is in the Refreshing state; the onResume load
                            // and load-more both take finishLoadMore.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<TiXianMingXiModel> response) {
                            List<TiXianMingXiModel.DataListBean> dataLists = response.body().getDataList();
                            if (pageNo == 1) {
                                // A null list on page 1 empties the list and returns before
                                // pageNo or totalPage change.
                                if (response.body().getDataList() == null) {
                                    mAdapter.setNewData(new ArrayList<>());
                                    return;
                                }
                                mAdapter.setNewData(dataLists);
                            } else {
                                mAdapter.addData(dataLists);
                            }
                            totalPage = response.body().getTotalPage();
                            // Example: with totalPage 1 after page 1, 1 <= 1 marks no more data,
                            // and pageNo becomes 2.
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNo++;
                        }

                        @Override
                        public void onError(Response<TiXianMingXiModel> response) {
                            super.onError(response);
                            // Any failure empties the list, even when a later page was asked for.
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void personalCenterInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            OkGo.<PersonalCenterInfoModel>post(Api.personalCenterInfo)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<PersonalCenterInfoModel>(MyMoneyActivity.this) {
                        @Override
                        public void onSuccess(Response<PersonalCenterInfoModel> response) {
                            // The whole response is kept for the tap handler; only the balance is
                            // shown here.
                            mPersonalCenterInfoModel = response.body();
                            mMyMoney.setText(mPersonalCenterInfoModel.getBalance() + "");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
