/*
 * Shows a paged, sortable product list for one source chosen by the type argument: "2" loads into
 * a JD adapter, "3" into a Pinduoduo adapter, and "1" or any other value into the default
 * ProductListAdapter. Pull-to-refresh, becoming visible and every sort tap set pageNo to 1 and
 * call searchList, which fills the shared httpParams and hands off to one of three loaders that
 * all post to the same endpoint. Each loader's success handler replaces the rows on page 1 or
 * appends them on later pages, then records totalPage and advances pageNo. Each loader's onFinish
 * closes whichever refresh or load-more gesture is running. pageNo, totalPage, sortType and
 * httpParams are shared by all of these paths, so only their latest values are sent.
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ideal.library.utils.StringUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.activity.JingDongGoodsDetail2Activity;
import com.dalritor.ykh.activity.PinDuoDuoGoodsDetail2Activity;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.homepage.adapter.JingDongAdapter;
import com.dalritor.ykh.homepage.adapter.PinDuoDuoAdapter;
import com.dalritor.ykh.homepage.adapter.ProductListAdapter;
import com.dalritor.ykh.homepage.model.JDModel;
import com.dalritor.ykh.homepage.model.PinDuoDuoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.DataListModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFragment extends LazyFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_zonghe)
    TextView mTvZonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView mTvXiaoliang;
    @BindView(R.id.sales_up)
    ImageView mSalesUp;
    @BindView(R.id.tv_pice)
    TextView mTvPice;
    @BindView(R.id.pice_up)
    ImageView mPiceUp;
    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;
    @BindView(R.id.ll_pice)
    LinearLayout ll_pice;
    // shared ascending/descending toggle for the sales and price sort buttons
    private boolean isdown;

    /**
     * Source code read from the arguments. searchList dispatches on it and also sends it in the
     * body as "type".
     */
    private String type;
    /**
     * Search text sent as "keyword". It is null when the one-argument factory was used, and
     * Android's JSONObject.put removes a key whose value is null.
     */
    private String serarchContext;
    /**
     * initView overwrites the empty default with the argument, which is null unless the
     * three-argument factory was used. The default adapter's item click passes it to the detail
     * screen.
     */
    private String categoryId = "";
    /**
     * Request body reused by every request. Each searchList call overwrites its keys, but "uid" is
     * written only when one is present, so a uid put by an earlier call stays.
     */
    JSONObject httpParams = new JSONObject();
    /**
     * Sort code sent with each request. It is "0" until a sort tab is tapped and is kept across
     * refreshes and visibility changes.
     */
    private String sortType = "0";
    /**
     * Used only by the default source. The JD and Pinduoduo loaders install their own adapters in
     * its place.
     */
    private ProductListAdapter mAdapter;
    private SPUserUtils config;
    /**
     * Bundle arguments are restored when the system re-creates the fragment, which values set on
     * fields of the instance are not.
     */
    public static ProductListFragment newInstance(String type) {
        ProductListFragment newFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }
    public static ProductListFragment newInstance(String  type,String serarchContext) {
        ProductListFragment newFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("serarchContext",serarchContext);
        newFragment.setArguments(bundle);
        return newFragment;
    }
    /**
     * Only this factory supplies categoryId, which the default list's item click forwards.
     */
    public static ProductListFragment newInstance(String  type,String serarchContext,String categoryId) {
        ProductListFragment newFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("serarchContext",serarchContext);
        bundle.putString("categoryId",categoryId);
        newFragment.setArguments(bundle);
        return newFragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_product_listl;
    }

    @Override
    protected void initView(View view) {
        // searchList reads config, type and serarchContext, so these must be set before any
        // refresh, load-more or visibility callback runs.
        config = SPUserUtils.sharedInstance();
        type = getArguments().getString("type");
        serarchContext = getArguments().getString("serarchContext");
        categoryId = getArguments().getString("categoryId");
        mAdapter = new ProductListAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMRecyclerView.setLayoutManager(manager);
        // The JD and Pinduoduo loaders repeat this layout setup whenever they install their own
        // adapter.
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Looks the tapped row up by position in mAdapter's current data and opens its
                // detail with the fixed source label "淘宝".
                GoodsDetail2Activity.actionStart(getActivity(),"淘宝", mAdapter.getData().get(i).getProductId(),categoryId);
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success handler replace the rows instead of
                // appending to them.
                pageNo=1;
                searchList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already holds the next page to fetch. With totalPage 3, pages 1 to 3
                // load, and at pageNo 4 the gesture is just closed without a request.
                if (pageNo <= totalPage) {
                    searchList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onUserVisible() {
        // Reloads from page 1 each time this runs, with whatever sort is current, and clears a
        // no-more-data mark from the last visit.
        pageNo=1;
        smartLayout.setNoMoreData(false);
        searchList();
    }

    @OnClick({R.id.tv_zonghe, R.id.ll_sales, R.id.ll_pice})
    public void onViewClicked(View view) {
        // Sort codes sent as "sortType": "0" overall, "1"/"2" sales, "3"/"4" price. Every branch
        // resets to page 1 so the new order replaces the list, and its later pages may load again.
        smartLayout.setNoMoreData(false);
        switch (view.getId()) {
            case R.id.tv_zonghe:
                sortType = "0";
                // The chosen tab's text turns color_E61B1B and the other two turn color_999999.
                // Both arrow icons go back to weixuan_index.
                mTvZonghe.setTextColor(ContextCompat.getColor(mContext, R.color.color_E61B1B));
                mTvXiaoliang.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                mTvPice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                GlideUtils.load(mSalesUp, R.drawable.weixuan_index);
                GlideUtils.load(mPiceUp, R.drawable.weixuan_index);
                pageNo=1;
                searchList();
                break;
            case R.id.ll_sales:
                // isdown is shared with the price tab. The first sales tap sends "1" and sets the
                // flag, so a following first tap on price sends "3" rather than "4".
                if (isdown) {
                    sortType = "2";
                    mTvXiaoliang.setTextColor(ContextCompat.getColor(mContext, R.color.color_E61B1B));
                    mTvZonghe.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    mTvPice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    GlideUtils.load(mSalesUp, R.drawable.xuan_xia);
                    GlideUtils.load(mPiceUp, R.drawable.weixuan_index);
                    pageNo=1;
                    searchList();
                    isdown = false;
                } else {
                    sortType = "1";
                    mTvXiaoliang.setTextColor(ContextCompat.getColor(mContext, R.color.color_E61B1B));
                    mTvZonghe.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    mTvPice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    GlideUtils.load(mSalesUp, R.drawable.xuan_shang);
                    GlideUtils.load(mPiceUp, R.drawable.weixuan_index);
                    pageNo=1;
                    searchList();
                    isdown = true;
                }
                break;
            case R.id.ll_pice:
                // Odd codes "1" and "3" show xuan_shang and even codes "2" and "4" show xuan_xia.
                // Here isdown true picks "3", while on the sales tab it picks "2".
                if (isdown) {
                    sortType = "3";
                    mTvPice.setTextColor(ContextCompat.getColor(mContext, R.color.color_E61B1B));
                    mTvZonghe.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    mTvXiaoliang.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    GlideUtils.load(mPiceUp, R.drawable.xuan_shang);
                    GlideUtils.load(mSalesUp, R.drawable.weixuan_index);
                    pageNo=1;
                    searchList();
                    isdown = false;
                } else {
                    sortType = "4";
                    mTvPice.setTextColor(ContextCompat.getColor(mContext, R.color.color_E61B1B));
                    mTvZonghe.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    mTvXiaoliang.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    GlideUtils.load(mPiceUp, R.drawable.xuan_xia);
                    GlideUtils.load(mSalesUp, R.drawable.weixuan_index);
                    pageNo=1;
                    searchList();
                    isdown = true;
                }
                break;
            default:
        }
    }
    private void searchList() {
        try {
            // uid is sent only when the stored user info has a non-empty one.
            if (!StringUtil.isEmpty(config.getUserInfoModel().getUid())) {
                httpParams.put("uid", config.getUserInfoModel().getUid());
            }
            httpParams.put("keyword", serarchContext);
            httpParams.put("type", type);
            httpParams.put("sortType", sortType);
            // Sent as a string. It is the page this request asks for, and only a success handler
            // advances it.
            httpParams.put("pageNo", String.valueOf(pageNo));
            switch (type){
                case "1":
                    getdata();
                    break;
                case "2":
                    getJingDongdata();
                    break;
                case "3":
                    getPinduoduodata();
                    break;
                default:
                    getdata();
            }

        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and no request is sent.
            e.printStackTrace();
        }
    }
    private void getdata() {
        // The JSON body is posted with this fragment as its OkGo tag, so the fragment's requests
        // can be cancelled by tag.
        OkGo.<DataListModel>post(Api.searchList)//
                .tag(this)//
                .upJson(httpParams)
                .execute(new DialogCallback<DataListModel>(getActivity()) {


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A refresh gesture is closed with finishRefresh. Any other state,
                        // including a load started by a tab tap or by becoming visible, is closed
                        // with finishLoadMore.
                        if (smartLayout.getState() == RefreshState.Refreshing){
                            smartLayout.finishRefresh();
                        }else {
                            smartLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataListModel> response) {
                        // A null list on page 1 returns early and leaves the current rows,
                        // totalPage and pageNo unchanged, so the next load asks for page 1 again.
                        List<DataListModel.DataListBean> dataList = response.body().getDataList();
                        if (pageNo == 1) {
                            if (response.body().getDataList() == null) {
                                return;
                            }
                            mAdapter.setNewData(dataList);
                        } else {
                            mAdapter.addData(dataList);
                        }
                        totalPage =response.body().getTotalPage();
                        // A reported total of 0 is read as 100 pages, so load-more keeps
                        // requesting further pages.
                        if (totalPage==0){
                            totalPage=100;
                        }
                        // Worked case with totalPage 3: pages 1 and 2 move pageNo to 2 and then 3.
                        // Page 3 meets 3 <= 3, marks no more data and leaves pageNo at 4, which
                        // the load-more listener then refuses.
                        if(totalPage <= pageNo){
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Because pageNo advances only here, a page whose request failed is asked
                        // for again on the next load.
                        pageNo++;
                    }

                    @Override
                    public void onError(Response<DataListModel> response) {
                        super.onError(response);
                        // An error on page 1 empties the list; a failed later page keeps the rows
                        // already loaded.
                        if (pageNo == 1) {
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    }
                });
    }
    private void getPinduoduodata() {
        // Page 1 builds a new Pinduoduo adapter, put in place of the current one on success;
        // later pages add to the Pinduoduo adapter already shown.
        PinDuoDuoAdapter pddAdapter = pageNo > 1 && mMRecyclerView.getAdapter() instanceof PinDuoDuoAdapter ? (PinDuoDuoAdapter) mMRecyclerView.getAdapter() : new PinDuoDuoAdapter("拼多多",new ArrayList<>());
        OkGo.<PinDuoDuoModel>post(Api.searchList)//
                .tag(this)//
                .upJson(httpParams)
                .execute(new DialogCallback<PinDuoDuoModel>(getActivity()) {


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartLayout.getState() == RefreshState.Refreshing){
                            smartLayout.finishRefresh();
                        }else {
                            smartLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<PinDuoDuoModel> response) {
                        // The adapter and a new layout manager are installed on every success,
                        // including appends, where pddAdapter is already the adapter shown.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        mMRecyclerView.setLayoutManager(manager);
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(pddAdapter);
                        pddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                // Opens the Pinduoduo detail for the tapped row with its goods id
                                // and category id.
                                PinDuoDuoGoodsDetail2Activity.actionStart(getActivity(),"拼多多",pddAdapter.getData().get(i).getGoods_id(),pddAdapter.getData().get(i).getCategory_id());
                            }
                        });
                        List<PinDuoDuoModel.DataListBean> dataList = response.body().getDataList();
                        // Paging follows the default loader, but the new adapter is already on
                        // screen here. A null list on page 1 therefore leaves an empty list
                        // instead of the old rows.
                        if (pageNo == 1) {
                            if (response.body().getDataList() == null) {
                                return;
                            }
                            pddAdapter.setNewData(dataList);
                        } else {
                            pddAdapter.addData(dataList);
                        }
                        // totalPage and pageNo are updated by the same rules as in getdata,
                        // including 0 becoming 100.
                        totalPage =response.body().getTotalPage();
                        if (totalPage==0){
                            totalPage=100;
                        }
                        if(totalPage <= pageNo){
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        pageNo++;
                    }

                    @Override
                    public void onError(Response<PinDuoDuoModel> response) {
                        super.onError(response);
                        if (pageNo == 1) {
                            pddAdapter.setNewData(new ArrayList<>());
                        }
                    }
                });
    }

    private void getJingDongdata() {
        // Page 1 builds a new JD adapter, put in place of the current one on success; later
        // pages add to the JD adapter already shown.
        JingDongAdapter jdAdapter = pageNo > 1 && mMRecyclerView.getAdapter() instanceof JingDongAdapter ? (JingDongAdapter) mMRecyclerView.getAdapter() : new JingDongAdapter("京东",new ArrayList<>());
        OkGo.<JDModel>post(Api.searchList)//
                .tag(this)//
                .upJson(httpParams)
                .execute(new DialogCallback<JDModel>(getActivity()) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartLayout.getState() == RefreshState.Refreshing){
                            smartLayout.finishRefresh();
                        }else {
                            smartLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<JDModel> response) {
                        // The JD adapter is installed before its data is applied, so on page 1 the
                        // previous rows are gone even if the list comes back null.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        mMRecyclerView.setLayoutManager(manager);
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(jdAdapter);
                        jdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                // Opens the JD detail with the row's sku id and
                                // getCategoryInfo().getCid1().
                                JingDongGoodsDetail2Activity.actionStart(getActivity(),"京东",jdAdapter.getData().get(i).getSkuId(),jdAdapter.getData().get(i).getCategoryInfo().getCid1());
                            }
                        });
                        List<JDModel.DataListBean> dataList = response.body().getDataList();
                        if (pageNo == 1) {
                            if (response.body().getDataList() == null) {
                                return;
                            }
                            jdAdapter.setNewData(dataList);
                        } else {
                            jdAdapter.addData(dataList);
                        }
                        // The end-of-list check and the pageNo advance match the other two
                        // loaders.
                        totalPage =response.body().getTotalPage();
                        if (totalPage==0){
                            totalPage=100;
                        }
                        if(totalPage <= pageNo){
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        pageNo++;
                    }

                    @Override
                    public void onError(Response<JDModel> response) {
                        super.onError(response);
                        if (pageNo == 1) {
                            jdAdapter.setNewData(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Nothing is paused or cancelled when the page becomes hidden.
     */
    @Override
    protected void onUserInvisible() {

    }
}
