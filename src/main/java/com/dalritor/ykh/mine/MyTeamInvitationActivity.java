/*
 * Shows one team member's details above that member's own invitees. initView reads the "bid" and
 * "mdata" extras written by MyTeamActivity, fills the header from the passed row, and requests the
 * first page from Api.ejTeamList with bid and pageNo. Paging follows the same scheme as
 * MyTeamActivity. The refresh listener resets pageNo to 1, load-more requests another page while
 * pageNo <= totalPage, and onSuccess replaces or appends rows, stores totalPage and advances
 * pageNo. Rows get no click listener here, so the list goes only one level below the tapped
 * member.
 */
package com.dalritor.ykh.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.mine.adapter.MyTeamAdapter;
import com.dalritor.ykh.mine.model.MyTeamModel;
import com.dalritor.ykh.utils.GlideUtils;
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
 * 直接邀请人
 */
public class MyTeamInvitationActivity extends BaseTooBarActivity {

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
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private MyTeamAdapter mAdapter;
    /**
     * Set only from the launching intent's extras; it stays null when the intent carries none.
     */
    private MyTeamModel.DataListBean mdata;
    /**
     * Id of the row tapped in MyTeamActivity, and the only key this screen sends to select whose
     * invitees come back.
     */
    private String bid;

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.bid = extras.getString("bid");
            this.mdata = (MyTeamModel.DataListBean) extras.getSerializable("mdata");
        }

        // The header comes from the row passed in, not from the server, so it shows the values as
        // they were when the member list loaded.
        GlideUtils.loadDefaule(mdata.getUserIcon(), mIvUser, R.drawable.touxiang_aa);
        mTvTitle.setText(mdata.getNickName());
        mTime.setText(mdata.getAdtime());
        // The counts are joined onto their labels as whatever the getters return.
        mZhishu.setText("直属邀请人："+mdata.getZjNum());
        mOrder.setText("订单数量："+mdata.getOrderCount());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(manager);
        mAdapter = new MyTeamAdapter(new ArrayList<>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        // The first request runs before the listeners are attached and uses the bid read above.
        ejTeamList();

        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next onSuccess replace the rows instead of appending
                // them.
                pageNo = 1;
                ejTeamList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already names the next page. With totalPage 2 and page 2 loaded, pageNo
                // is 3, so the footer just closes.
                if (pageNo <= totalPage) {
                    ejTeamList();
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void initTooBar() {
        setTitle("我的团队");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_team_invitation;
    }


    /**
     * 二级团队
     */
    private void ejTeamList() {

        try {
            JSONObject jsonObject = new JSONObject();
            // A null bid is still put into the JSON object, and the request goes out either way.
            jsonObject.put("bid", bid);
            jsonObject.put("pageNo", String.valueOf(pageNo));

            OkGo.<MyTeamModel>post(Api.ejTeamList)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<MyTeamModel>(this) {
                        @Override
                        public void onSuccess(Response<MyTeamModel> response) {

                            List<MyTeamModel.DataListBean> dataList = response.body().getDataList();
                            // A null first page empties the list and returns early, leaving
                            // pageNo at 1 and totalPage unchanged.
                            if (pageNo == 1) {
                                if (response.body().getDataList() == null) {
                                    mAdapter.setNewData(new ArrayList<>());
                                    return;
                                }
                                mAdapter.setNewData(dataList);
                            } else {
                                mAdapter.addData(dataList);
                            }
                            // totalPage is updated only from a non-null page.
                            totalPage = response.body().getTotalPage();
                            // On page 1 of 1, totalPage 1 <= pageNo 1, so no-more-data is set
                            // before pageNo becomes 2.
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNo++;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs on success and on failure, and closes whichever
                            // indicator started the request.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }
                    });
        } catch (JSONException e) {
            // On a JSON failure nothing is sent and onFinish never runs, so an open indicator is
            // not closed.
            e.printStackTrace();
        }
    }
}
