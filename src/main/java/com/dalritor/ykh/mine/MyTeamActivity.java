/*
 * Shows the signed-in user's team screen. The header holds the recommender's avatar, name and
 * phone and a direct-invitation count, and below it is a paged list of team members fetched from
 * Api.yjTeamList. initView wires the list and the refresh and load-more listeners, then sends the
 * first request. Each request posts uid and pageNo, and onSuccess either replaces the rows (page
 * 1) or appends them, stores totalPage and advances pageNo. The listeners and the callback share
 * the inherited pageNo and totalPage, so a refresh works by resetting pageNo to 1 before
 * requesting again. Tapping a row opens MyTeamInvitationActivity for that member.
 */
package com.dalritor.ykh.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.mine.adapter.MyTeamAdapter;
import com.dalritor.ykh.mine.model.MyTeamModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseTooBarActivity {

    @BindView(R.id.recommend)
    TextView mRecommend;
    @BindView(R.id.iv_user)
    CircleImageView mIvUser;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.zhishu)
    TextView mZhishu;
    @BindView(R.id.order)
    TextView mOrder;
    @BindView(R.id.invitation)
    TextView mInvitation;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    /**
     * The adapter's data list is the only store of rows: item clicks read from it by position, and
     * onSuccess replaces it or appends to it.
     */
    private MyTeamAdapter mAdapter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tuijian)
    LinearLayout tuijian;


    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(manager);
        // Starts empty so the screen draws before the first page arrives.
        mAdapter = new MyTeamAdapter(new ArrayList<>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The keys "bid" and "mdata" must match what MyTeamInvitationActivity reads from
                // its extras, and the whole row travels through putSerializable.
                bundle.putString("bid", mAdapter.getData().get(position).getId());
                bundle.putSerializable("mdata", mAdapter.getData().get(position));
                startBaseActivity(MyTeamInvitationActivity.class, bundle);
            }
        });
        // The first page is requested here, and pageNo is not set first, so this request uses
        // whatever value pageNo already holds.
        yjTeamList();
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next onSuccess replace the list instead of appending to
                // it.
                pageNo = 1;
                yjTeamList();
            }

        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already points past the last loaded page. With totalPage 3 after page 2
                // has loaded, pageNo is 3 and a request goes out. Once page 3 has loaded, pageNo
                // is 4 and further pulls only close the footer.
                if (pageNo <= totalPage) {
                    yjTeamList();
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
    public void initTooBar() {
        setTitle("我的团队");
    }


    @Override
    public int setContentViewID() {
        return R.layout.activity_my_team;
    }

    /**
     * 一级团队
     */
    private void yjTeamList() {

        try {
            JSONObject jsonObject = new JSONObject();
            // The server picks whose team to return from this uid, and pageNo is sent as a string.
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("pageNo", String.valueOf(pageNo));

            // tag(this) marks the request with this activity, so OkGo can find or cancel it by
            // that tag.
            OkGo.<MyTeamModel>post(Api.yjTeamList)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<MyTeamModel>(this) {
                        @Override
                        public void onSuccess(Response<MyTeamModel> response) {

                            // The header is rebuilt from every page response, not just the first.
                            GlideUtils.loadDefaule(response.body().getTjrIcon(), mIvUser, R.drawable.touxiang_aa);

                            // A missing recommender name hides the whole tuijian block. Nothing in
                            // this class makes it visible again, so it stays hidden for the life
                            // of the screen.
                            if(StringUtils.isEmpty(response.body().getTjrName())){
                                tuijian.setVisibility(View.GONE);
                            }else {
                                mTvTitle.setText(response.body().getTjrName());
                                mTime.setText(response.body().getTjrPhone());
                                mTime.setText(response.body().getTjrPhone());
                            }


                            mInvitation.setText("直接邀请人（" + response.body().getZjNum() + "）");

                            // This list can be null. Only the page-1 branch checks for that, and a
                            // later page passes the list to addData unchecked.
                            List<MyTeamModel.DataListBean> dataList = response.body().getDataList();
                            // A null list on the first page empties the list and returns early,
                            // leaving totalPage and pageNo unchanged.
                            if (pageNo == 1) {
                                if (response.body().getDataList() == null) {
                                    mAdapter.setNewData(new ArrayList<>());
                                    return;
                                }
                                mAdapter.setNewData(dataList);
                            } else {
                                mAdapter.addData(dataList);
                            }
                            // totalPage changes only after a non-null page.
                            totalPage = response.body().getTotalPage();
                            // On page 2 of 2, totalPage 2 <= pageNo 2, so the footer switches to
                            // no-more-data before pageNo moves on to 3.
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            // The increment comes after the check, so after each success pageNo
                            // names the next page to fetch.
                            pageNo++;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after success and after failure, so it closes
                            // whichever indicator is active: the refresh header while refreshing,
                            // otherwise the load-more footer.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }


                    });
        } catch (JSONException e) {
            // When the JSON cannot be built, no request is sent and onFinish never runs, so any
            // open refresh or load-more indicator stays shown.
            e.printStackTrace();
        }
    }


}
