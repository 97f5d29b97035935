/*
 * Shows a paged, sortable product list for one category, fetched from one of three endpoints
 * chosen by the type string of the ClassModel.DataListBean passed in the intent. initView reads
 * the extras and loads page 1. Pull-to-refresh, load-more and the sort bar all go through
 * productList, which fills the shared url and httpParams fields and hands off to getJingDongdata,
 * getPinduoduodata or getdata. Each loader posts the JSON body, installs its own adapter type on
 * success, replaces or appends rows, then records totalPage and advances pageNo. Callers reset
 * pageNo to 1 before starting a fresh list, and productList needs dataListBean already set.
 */
package com.dalritor.ykh.homepage.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ideal.library.utils.StringUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.activity.JingDongGoodsDetail2Activity;
import com.dalritor.ykh.activity.PinDuoDuoGoodsDetail2Activity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.JingDongAdapter;
import com.dalritor.ykh.homepage.adapter.PinDuoDuoAdapter;
import com.dalritor.ykh.homepage.adapter.ProductListAdapter;
import com.dalritor.ykh.homepage.model.ClassModel;
import com.dalritor.ykh.homepage.model.JDModel;
import com.dalritor.ykh.homepage.model.PinDuoDuoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.DataListModel;
import com.dalritor.ykh.utils.GlideUtils;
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

public class ErJiProductActivity extends BaseTooBarActivity {

    @BindView(R.id.fanyong_up)
    ImageView fanyong_up;
    @BindView(R.id.tv_fanyong)
    TextView tv_fanyong;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tvSearch)
    EditText tvSearch;
    @BindView(R.id.tv_zonghe)
    TextView mTvZonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView mTvXiaoliang;
    @BindView(R.id.tv_pice)
    TextView mTvPice;
    @BindView(R.id.sales_up)
    ImageView mSalesUp;
    @BindView(R.id.pice_up)
    ImageView mPiceUp;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    /**
     * Sort code sent as sortType: "0" for the composite column, "1"/"2" for sales, "3"/"4" for
     * price and "5"/"6" for the fanyong column, as set in onViewClicked.
     */
    private String sortType = "0";
    /**
     * One direction flag shared by the sales, price and fanyong columns and flipped after each tap
     * on any of them, so the first tap on a new column follows the flag the previous column left.
     */
    private boolean isdown;
    /**
     * Chooses where categoryId comes from in productList: 0 takes the categoryId extra, 1 takes
     * the id of dataListBean, and any other value adds none. getInt yields 0 when the extra is
     * missing.
     */
    private int from;
    private String categoryId;
    private ClassModel.DataListBean dataListBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt("from");
            categoryId = bundle.getString("categoryId");
            // The "type" extra must be a serialized ClassModel.DataListBean; its type string picks
            // the endpoint, the parser and the detail screen.
            dataListBean = (ClassModel.DataListBean) bundle.getSerializable("type");
        }
        productList();
        // Load-more fires on its own when the list is scrolled to the end.
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps the current sortType and rereads the search text; only the page
                // count restarts.
                pageNo = 1;
                productList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already holds the next page to fetch, because each success increments it.
                // Example: with totalPage 3 and pages 1 to 3 loaded, pageNo is 4, so 4 <= 3 fails
                // and no request is made.
                if (pageNo <= totalPage) {
                    productList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initTooBar() {
        hitToolBar();
        setStatusBar(false);
    }

    /**
     * Each sort tap restyles the bar, resets pageNo to 1 and reloads; the back icon only finishes
     * the activity.
     */
    @OnClick({R.id.ll_pice, R.id.ll_sales, R.id.tv_zonghe, R.id.toolbar_left_iv, R.id.ll_fanyong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_iv:
                finish();
                break;
            // The composite sort clears all three arrow icons and leaves isdown unchanged.
            case R.id.tv_zonghe:
                sortType = "0";
                mTvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvZonghe.setTextSize(16);
                mTvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvPice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_fanyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                GlideUtils.load(mSalesUp, R.drawable.wu);
                GlideUtils.load(mPiceUp, R.drawable.wu);
                GlideUtils.load(fanyong_up, R.drawable.wu);
                pageNo = 1;
                productList();
                break;
            case R.id.ll_sales:
                // Worked toggle: isdown starts false, so the first sales tap sends "1" with the
                // xiangshang icon and sets isdown true, and the next sales tap sends "2" with
                // xiangxia. A price tap right after that first sales tap finds isdown true and
                // sends "3".
                if (isdown) {
                    sortType = "2";
                    mTvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvXiaoliang.setTextSize(16);
                    mTvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvPice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_fanyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    GlideUtils.load(mSalesUp, R.drawable.xiangxia);
                    GlideUtils.load(mPiceUp, R.drawable.wu);
                    GlideUtils.load(fanyong_up, R.drawable.wu);
                    pageNo = 1;
                    productList();
                    isdown = false;
                } else {
                    sortType = "1";
                    mTvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvXiaoliang.setTextSize(16);
                    mTvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvPice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_fanyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    GlideUtils.load(mSalesUp, R.drawable.xiangshang);
                    GlideUtils.load(mPiceUp, R.drawable.wu);
                    GlideUtils.load(fanyong_up, R.drawable.wu);
                    pageNo = 1;
                    productList();
                    isdown = true;

                }
                break;
            case R.id.ll_pice:
                // Here isdown true pairs "3" with the xiangshang icon and false pairs "4" with
                // xiangxia, the reverse of how the sales column maps the flag.
                if (isdown) {
                    sortType = "3";
                    mTvPice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvPice.setTextSize(16);
                    mTvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_fanyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    GlideUtils.load(mPiceUp, R.drawable.xiangshang);
                    GlideUtils.load(mSalesUp, R.drawable.wu);
                    GlideUtils.load(fanyong_up, R.drawable.wu);
                    pageNo = 1;
                    productList();
                    isdown = false;
                } else {
                    sortType = "4";
                    mTvPice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvPice.setTextSize(16);
                    mTvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_fanyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    GlideUtils.load(mPiceUp, R.drawable.xiangxia);
                    GlideUtils.load(mSalesUp, R.drawable.wu);
                    GlideUtils.load(fanyong_up, R.drawable.wu);
                    pageNo = 1;
                    productList();
                    isdown = true;

                }
                break;
            case R.id.ll_fanyong:
                // Same pairing as price: isdown true sends "5" with xiangshang, false sends "6"
                // with xiangxia.
                if (isdown) {
                    sortType = "5";
                    tv_fanyong.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_fanyong.setTextSize(16);
                    mTvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvPice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    GlideUtils.load(mPiceUp, R.drawable.wu);
                    GlideUtils.load(mSalesUp, R.drawable.wu);
                    GlideUtils.load(fanyong_up, R.drawable.xiangshang);
                    pageNo = 1;
                    productList();
                    isdown = false;
                } else {
                    sortType = "6";
                    tv_fanyong.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_fanyong.setTextSize(16);
                    mTvZonghe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvPice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    GlideUtils.load(mPiceUp, R.drawable.wu);
                    GlideUtils.load(mSalesUp, R.drawable.wu);
                    GlideUtils.load(fanyong_up, R.drawable.xiangxia);
                    pageNo = 1;
                    productList();
                    isdown = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both fields persist across requests and each productList call rewrites them, so any key a
     * call leaves unset keeps its value from the previous call.
     */
    String url = "";
    JSONObject httpParams = new JSONObject();

    private void productList() {
        try {
            // Maps the type string to an endpoint: "天猫" and "淘宝" share one, "京东" has its own, and
            // "拼多多" and "汽车服务" share pddProductByCate.
            switch (dataListBean.getType()) {
                case "天猫":
                    url = Api.tbProductByCate;
                    break;
                case "淘宝":
                    url = Api.tbProductByCate;
                    break;
                case "京东":
                    url = Api.jdProductByCate;
                    break;
                case "拼多多":
                    url = Api.pddProductByCate;
                    break;
                case "汽车服务":
                    url = Api.pddProductByCate;
                    break;
                default:
                    // unknown type: nothing to load
                    return;
            }
            // When from is neither 0 nor 1, no categoryId is put, so the body carries whatever
            // categoryId an earlier call set, or none.
            switch (from) {
                case 0:
                    httpParams.put("categoryId", categoryId);
                    break;
                case 1:
                    httpParams.put("categoryId", dataListBean.getId());
                    break;
                default:
                    break;
            }
            // The search text is read on every load. The key is removed when the text is empty
            // because httpParams is reused and would otherwise keep the previous keyword.
            if (!StringUtil.isEmpty(tvSearch.getText().toString())) {
                httpParams.put("keyword", tvSearch.getText().toString());
            } else {
                httpParams.remove("keyword");
            }
            // Both sortType and pageNo go into the body as strings.
            httpParams.put("sortType", sortType);
            httpParams.put("pageNo", String.valueOf(pageNo));
            // A list started again from page 1 (sort change) may have further pages again.
            if (pageNo == 1) smartLayout.setNoMoreData(false);
            // Parser and adapter follow the type: "京东" and "拼多多" have their own loaders. Any other
            // mapped type, including "汽车服务", which posts to pddProductByCate, is read as
            // DataListModel by getdata.
            switch (dataListBean.getType()) {
                case "京东":
                    getJingDongdata();
                    break;
                case "拼多多":
                    getPinduoduodata();
                    break;
                default:
                    getdata();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 1 builds a new adapter, installed in the list only on success; later pages add to the
     * adapter already shown.
     */
    private void getdata() {
        // Reuse needs both a later page and a ProductListAdapter already in the list. Otherwise a
        // fresh empty adapter is made, and on a later page its rows then start with that page.
        ProductListAdapter listAdapter = pageNo > 1 && mMRecyclerView.getAdapter() instanceof ProductListAdapter ? (ProductListAdapter) mMRecyclerView.getAdapter() : new ProductListAdapter(new ArrayList<>());
        // The request is tagged with this activity, so OkGo can cancel it by that tag, and
        // httpParams is sent as the JSON body.
        OkGo.<DataListModel>post(url).tag(this)
                .upJson(httpParams)
                .execute(new DialogCallback<DataListModel>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();//结束下拉刷新
                        } else {
                            smartLayout.finishLoadMore();//结束加载更多
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataListModel> response) {
                        // The layout manager, the adapter and the click listener are set again
                        // after every successful page. The listener reads the row from listAdapter
                        // by position and opens the detail screen with the category's type and id.
                        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(ErJiProductActivity.this);
                        mMRecyclerView.setLayoutManager(linearlayoutManager);
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(listAdapter);
                        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                GoodsDetail2Activity.actionStart(ErJiProductActivity.this, dataListBean.getType(), listAdapter.getData().get(position).getProductId()
                                        , dataListBean.getId());
                            }
                        });
                        List<DataListModel.DataListBean> dataListBeans = response.body().getDataList();
                        // On page 1 a null list returns early: the new empty adapter is already
                        // installed, so the list shows no rows, and pageNo and totalPage keep
                        // their old values.
                        if (pageNo == 1) {
                            if (response.body().getDataList() == null) {
                                return;
                            } else {
                                listAdapter.setNewData(
                                        dataListBeans);
                            }
                        } else {
                            listAdapter.addData(dataListBeans);
                        }
                        // A totalPage of 0 is replaced by 100, so load-more keeps going up to page
                        // 100 unless a later response reports a real count.
                        totalPage = response.body().getTotalPage();
                        if (totalPage == 0) {
                            totalPage = 100;
                        }
                        // After page n succeeds, pageNo becomes n+1, and when totalPage <= n the
                        // footer switches to no-more-data. Example: with totalPage 2, loading page
                        // 2 gives 2 <= 2, which stops further loads, and pageNo ends at 3.
                        if (totalPage <= pageNo) {
                            smartLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                        pageNo++;
                    }

                    @Override
                    public void onError(Response<DataListModel> response) {
                        super.onError(response);
                        // On error a page-1 adapter, not shown yet, is emptied; a failed later
                        // page keeps the rows on screen, and the next load-more asks for it again.
                        if (pageNo == 1) listAdapter.setNewData(new ArrayList<>());
                    }
                });

    }

    private void getPinduoduodata() {
        // Same flow as getdata, with PinDuoDuoModel rows; a row click passes getGoods_id to the
        // detail screen.
        PinDuoDuoAdapter listAdapter = pageNo > 1 && mMRecyclerView.getAdapter() instanceof PinDuoDuoAdapter ? (PinDuoDuoAdapter) mMRecyclerView.getAdapter() : new PinDuoDuoAdapter("拼多多", new ArrayList<>());
        OkGo.<PinDuoDuoModel>post(url).tag(this)
                .upJson(httpParams)
                .execute(new DialogCallback<PinDuoDuoModel>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();//结束下拉刷新
                        } else {
                            smartLayout.finishLoadMore();//结束加载更多
                        }
                    }

                    @Override
                    public void onSuccess(Response<PinDuoDuoModel> response) {
                        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(ErJiProductActivity.this);
                        mMRecyclerView.setLayoutManager(linearlayoutManager);
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(listAdapter);
                        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                PinDuoDuoGoodsDetail2Activity.actionStart(ErJiProductActivity.this, dataListBean.getType(),
                                        listAdapter.getData().get(position).getGoods_id(), dataListBean.getId());
                            }
                        });
                        List<PinDuoDuoModel.DataListBean> dataListBeans = response.body().getDataList();
                        if (pageNo == 1) {
                            if (response.body().getDataList() == null) {
                                return;
                            } else {
                                listAdapter.setNewData(
                                        dataListBeans);
                            }
                        } else {
                            listAdapter.addData(dataListBeans);
                        }
                        totalPage = response.body().getTotalPage();
                        if (totalPage == 0) {
                            totalPage = 100;
                        }
                        if (totalPage <= pageNo) {
                            smartLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                        pageNo++;
                    }

                    @Override
                    public void onError(Response<PinDuoDuoModel> response) {
                        super.onError(response);
                        if (pageNo == 1) listAdapter.setNewData(new ArrayList<>());
                    }
                });

    }

    private void getJingDongdata() {
        // Same flow as getdata, with JDModel rows; a row click passes getSkuId to the detail
        // screen.
        JingDongAdapter listAdapter = pageNo > 1 && mMRecyclerView.getAdapter() instanceof JingDongAdapter ? (JingDongAdapter) mMRecyclerView.getAdapter() : new JingDongAdapter("京东", new ArrayList<>());
        OkGo.<JDModel>post(url).tag(this)
                .upJson(httpParams)
                .execute(new DialogCallback<JDModel>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();//结束下拉刷新
                        } else {
                            smartLayout.finishLoadMore();//结束加载更多
                        }
                    }

                    @Override
                    public void onSuccess(Response<JDModel> response) {
                        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(ErJiProductActivity.this);
                        mMRecyclerView.setLayoutManager(linearlayoutManager);
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(listAdapter);
                        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                JingDongGoodsDetail2Activity.actionStart(ErJiProductActivity.this, dataListBean.getType(), listAdapter.getData().get(position).getSkuId()
                                        , dataListBean.getId());
                            }
                        });
                        List<JDModel.DataListBean> dataListBeans = response.body().getDataList();
                        if (pageNo == 1) {
                            if (response.body().getDataList() == null) {
                                return;
                            } else {
                                listAdapter.setNewData(
                                        dataListBeans);
                            }
                        } else {
                            listAdapter.addData(dataListBeans);
                        }
                        totalPage = response.body().getTotalPage();
                        if (totalPage == 0) {
                            totalPage = 100;
                        }
                        if (totalPage <= pageNo) {
                            smartLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                        pageNo++;

                    }

                    @Override
                    public void onError(Response<JDModel> response) {
                        super.onError(response);
                        if (pageNo == 1) listAdapter.setNewData(new ArrayList<>());

                    }
                });

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_erji_product;
    }

}
