/*
 * Shows a paged list of calculator records for one type, passed in through newInstance, inside a
 * SmartRefreshLayout. Each time the fragment becomes visible, an automatic refresh resets pageNo
 * to 1 and posts uid, type and pageNo as JSON to Api.calculatorList. Load-more posts the next page
 * for as long as pageNo has not passed totalPage. onSuccess replaces the rows on page 1 and
 * appends them on later pages, records totalPage and advances pageNo, and onFinish closes
 * whichever indicator is running. pageNo and totalPage act as the cursor that the listeners and
 * the callback share.
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.homepage.adapter.CalcuatorListAdapter;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.mine.model.TiXianMingXiModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculatorFragment extends LazyFragment{
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private CalcuatorListAdapter mAdapter;
    /**
     * Read from the fragment arguments in initView and sent unchanged as the request's type field.
     */
    private String type;

    /**
     * Puts type in the argument bundle under "type", where initView reads it back, so the fragment
     * needs its arguments set this way before its view is built.
     */
    public static CalculatorFragment newInstance(String type) {
        CalculatorFragment f = new CalculatorFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void onUserVisible() {
        // Runs each time the fragment is shown, so coming back to it reloads from page 1 through
        // the refresh listener.
        smartLayout.autoRefresh();
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMRecyclerView.setLayoutManager(manager);
        // Nested scrolling is off on the list and on in smartLayout, so the refresh layout handles
        // the scrolling.
        mMRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CalcuatorListAdapter(new ArrayList<>());
        mMRecyclerView.setAdapter(mAdapter);
        //设置智能下拉
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor first makes the request fetch page 1, which onSuccess
                // treats as a replace rather than an append.
                pageNo = 1;
                calculatorList();
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout) {
                // pageNo already names the next unloaded page: after page 2 of 3 it is 3, and 3 <=
                // 3 loads page 3; once it reaches 4, the footer is only closed.
                if(pageNo<=totalPage) {
                    calculatorList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });

    }

    private void calculatorList() {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", config.getUserInfoModel().getUid());
            object.put("type",type);
            // pageNo goes into the JSON as a string.
            object.put("pageNo",pageNo+"");
            OkGo.<TiXianMingXiModel>post(Api.calculatorList)
                    .tag(this)
                    .upJson(object)
                    .execute(new DialogCallback<TiXianMingXiModel>() {

                        @Override
                        public void onSuccess(Response<TiXianMingXiModel> response) {
                            List<TiXianMingXiModel.DataListBean> dataListBeans = response.body().getDataList();
                            // An empty or null first page clears the rows, shows view_emty and
                            // returns before totalPage and pageNo change, so the next load asks for
                            // page 1 again.
                            if(pageNo==1) {
                                if (response.body().getDataList() == null || response.body().getDataList().size() == 0) {
                                    mAdapter.setNewData(dataListBeans);
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_emty, null);
                                    mAdapter.setEmptyView(view);
                                    return;
                                } else {
                                    mAdapter.setNewData(dataListBeans);
                                }
                            } else {
                                // Later pages are appended to the rows already shown.
                                mAdapter.addData(dataListBeans);
                            }
                            totalPage = response.body().getTotalPage();
                            // When the page just loaded is the last one, for example totalPage 3
                            // with pageNo 3, the footer switches to its no-more-data state.
                            if(totalPage<=pageNo){
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Advanced only after a page with rows is handled, so a failed request
                            // leaves pageNo on the same page for the next try.
                            pageNo++;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after both success and error, and the layout state
                            // tells whether pull-to-refresh or load-more started the request.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }
                    });


        } catch (JSONException e) {
            // A failed JSON put is only logged; no request is sent and no indicator is closed.
            e.printStackTrace();
        }
    }

}
