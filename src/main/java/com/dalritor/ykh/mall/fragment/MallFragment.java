/*
 * Shows a paged product list with pull-to-refresh, manual load-more and a keyword search box, and
 * reloads it from the first page whenever the screen becomes visible. Refresh, load-more and the
 * search key all lead to zyProductList, which posts the keyword and pageNo. Its callback replaces
 * or appends rows, records totalPage, moves pageNo forward after a good reply and closes whichever
 * refresh or load-more animation is running. Eight seconds after the views are set up, any
 * non-empty clipboard text is offered as a search in a dialog.
 */
package com.dalritor.ykh.mall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ideal.library.utils.ClipboardUtils;
import com.ideal.library.utils.StringUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetailsActivity;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.homepage.activity.SearchProductActivity;
import com.dalritor.ykh.homepage.adapter.ZYProductListAdapter;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.DataListModel;
import com.dalritor.ykh.widget.CustomHintDialog;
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

public class MallFragment extends LazyFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tvSearch)
    EditText tvSearch;
    private ZYProductListAdapter mAdapter;

    /**
     * Stores the type string in the arguments bundle under "type", which Android keeps when it
     * re-creates the fragment.
     */
    public static MallFragment newInstance(String type) {
        MallFragment fragment = new MallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onUserInvisible() {

        super.onUserInvisible();
    }

    @Override
    protected void onUserVisible() {
        // Re-applies the status bar look on each visit; autoRefresh then fires the refresh
        // listener, so the list is fetched again from page 1 every time the page shows.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        smartLayout.autoRefresh();
    }

    @Override
    protected void initView(View rootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mMRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ZYProductListAdapter(new ArrayList<>());
        // The list's own nested scrolling is off and the refresh layout's is on. Auto load-more is
        // off, so the next page is fetched only when the user pulls up.
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        smartLayout .setEnableAutoLoadMore(false);
        smartLayout .setEnableNestedScroll(true);
        smartLayout .setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        //点击的监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row's product id
                // opens the detail screen.
                GoodsDetailsActivity.actionStart(getActivity(), mAdapter.getData().get(position).getProductId());
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the rows instead of appending to
                // them.
                pageNo = 1;
                zyProductList();
            }

        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already points one past the last loaded page. With totalPage 3 and page 2
                // loaded, pageNo is 3 and one more request goes out; with pageNo 4 the spinner
                // just stops.
                if (pageNo <= totalPage) {
                    zyProductList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reuses the list request from page 1 with the typed keyword, and
                // clears a no-more-data mark of the earlier list. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    smartLayout.setNoMoreData(false);
                    zyProductList();
                    return true;
                }
                return false;
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The clipboard is cleared as soon as the dialog shows, whether or not the user
                // confirms, so the same text is not found on a later read.
                if(ClipboardUtils.getText(mContext)!=null) {
                    String keyWord = ClipboardUtils.getText(mContext).toString();
                    if (keyWord != null && !"".equals(keyWord)) {
                        new CustomHintDialog(mContext, keyWord, new CustomHintDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                SearchProductActivity.actionStart(mContext, keyWord,"");
                            }
                        }).show();
                        ClipboardUtils.clear(mContext);
                    }
                }
            }
        }, 8000);

    }



    /**
     * Receives taps on the search box and the right toolbar text from the view bindings; neither
     * case takes any action.
     */
    @OnClick({R.id.tvSearch, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                break;
            case R.id.toolbar_right_tv:
                break;
        }
    }

    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * fragment; the delayed clipboard check runs through it.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // A clipboard offer still pending must not open on a closed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void zyProductList() {
        try {
            JSONObject json = new JSONObject();
            // The keyword goes out only when the box has text, so an empty box asks for the
            // unfiltered list; pageNo is sent as a string.
            if(!StringUtil.isEmpty(tvSearch.getText().toString())){
                json.put("keyword", tvSearch.getText().toString());
            }
            json.put("pageNo", String.valueOf(pageNo));
            OkGo.<DataListModel>post(Api.zyProductList).tag(this)
                    .upJson(json)
                    .execute(new DialogCallback<DataListModel>() {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // One callback serves both refresh and load-more, so the layout's
                            // state picks the animation to close; any state other than Refreshing
                            // is treated as load-more.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<DataListModel> response) {
                            List<DataListModel.DataListBean> data = response.body().getDataList();
                            // Page 1 replaces the rows and later pages append. A null list on page
                            // 1 returns early, leaving the rows, totalPage and pageNo as they
                            // were.
                            if (pageNo == 1) {
                                if(response.body().getDataList()==null){
                                    return;
                                }
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.addData(data);
                            }
                            totalPage = response.body().getTotalPage();
                            // With totalPage 2 and pageNo 2, the layout is marked as having no
                            // more data, and pageNo then becomes 3.
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }

                            pageNo++;
                        }

                        @Override
                        public void onError(Response<DataListModel> response) {
                            super.onError(response);
                            // An error on page 1 empties the list; a failed later page keeps the
                            // rows already loaded.
                            if (pageNo == 1) {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_mall;
    }
}
