/*
 * Shows a product's comments as a paged list under a four-label filter row, loading each page from
 * Api.evaluateList with OkGo. A filter tap, pull-to-refresh and load-more all go through
 * productCommentList, which posts the product id, the page number and the filter index. On success
 * the first page replaces the list, later pages are appended, the title count is updated and
 * pageNo moves on. The listeners and the callback share pageNo, totalPage, lastPosition and
 * Number. Refresh and filter taps reset pageNo to 1 before requesting, while load-more asks for
 * the next page only while pageNo has not passed totalPage.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GoodsDetailEvaluateAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.GoodsEvaluateTopAdapter;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.ProductCommentListModel;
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

/**
 * 商品详情 评论 列表
 */
public class GoodDetailEvaluateActivity extends BaseTooBarActivity {



    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.mRecyclerViewTop)
    RecyclerView mRecyclerViewTop;

    /**
     * Adapter for the comment rows; starts empty and is filled only by productCommentList's
     * callback.
     */
    private GoodsDetailEvaluateAdapter mAdapter;
    /**
     * Adapter for the four filter labels; its selected position controls the highlight.
     */
    private  GoodsEvaluateTopAdapter mTopAdapter;
    private SPUserUtils config;
    /**
     * Initial empty list given to the filter adapter, which the setNewData call in initView
     * replaces.
     */
    private List<String> topData;

    /**
     * Product id read from the "productid" extra; it stays null when the intent carries no extras.
     */
    private String productid;

    @Override
    public int setContentViewID() {
       return R.layout.activity_good_detail_evaluate;
    }

    /**
     * Index of the selected filter, which refresh and load-more reuse so later pages stay on the
     * same filter; 0 selects the first label.
     */
    private int  lastPosition  = 0 ;
    /**
     * Comment count shown in the title; "0" until the first successful response.
     */
    private String Number = "0";
    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            productid = extras.getString("productid");
        }

        topData  = new ArrayList<>();
        // A span count of 4 puts the four filter labels in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GoodDetailEvaluateActivity.this, 4);
        mRecyclerViewTop.setLayoutManager(gridLayoutManager);
        mTopAdapter = new GoodsEvaluateTopAdapter(topData);

        mRecyclerViewTop.setNestedScrollingEnabled(false);
        mRecyclerViewTop.setAdapter(mTopAdapter);

        List<String> squareSelectionData = new ArrayList<>();
        squareSelectionData.add("全部");
        squareSelectionData.add("好评");
        squareSelectionData.add("中评");
        squareSelectionData.add("差评");
        // The order here fixes the type sent to the server: position 0 "全部" sends "0", and
        // position 3 "差评" sends "3".
        mTopAdapter.setNewData(squareSelectionData);

        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter only records the selection; notifyDataSetChanged redraws all cells
                // so the old highlight is cleared too.
                mTopAdapter.setSelectPosition(position);
                lastPosition  = position ;
                mTopAdapter.notifyDataSetChanged();
                // Reset so the response replaces the list instead of being appended to the old
                // filter's items, and load-more works again after the old filter's last page.
                pageNo = 1;
                smartLayout.setNoMoreData(false);
                // The tapped position is sent directly as the filter type.
                productCommentList(position);
            }
        });





        LinearLayoutManager linearLayoutManager =  new    LinearLayoutManager(GoodDetailEvaluateActivity.this)  ;
        mMRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new GoodsDetailEvaluateAdapter(new ArrayList<>());

        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);


        smartLayout.autoRefresh();
        // With auto load-more off, the next page loads only on an explicit pull-up.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableNestedScroll(true);

        // Load-more is disabled while the list is shorter than the screen.
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               //刷新
                pageNo = 1;
                productCommentList(lastPosition );
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载更多
                if (pageNo<=totalPage) {
                    productCommentList( lastPosition );
                }else{
                    smartLayout.finishLoadMore();
                }
            }
        });

    }


    @Override
    public void initTooBar() {
        // Before any response, the title reads with a count of "0".
        setTitle("用户评价（"+  Number +"）");
    }



    /**
     * type is the filter index 0 to 3; pageNo is read from the shared field at call time.
     */
    private void productCommentList(int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            // org.json's put with a null value removes the key, so a missing productid sends no
            // productId at all.
            jsonObject.put("productId",productid);
            // pageNo and type are sent as strings, not numbers.
            jsonObject.put("pageNo", String.valueOf(pageNo));
            jsonObject.put("type", String.valueOf(type));
            // The request is tagged with this activity, so it can be cancelled by that tag.
            PostRequest<ProductCommentListModel> request = OkGo.<ProductCommentListModel>post(Api.evaluateList).tag(this)
                    .upJson(jsonObject);
            request.execute(new DialogCallback<ProductCommentListModel>(GoodDetailEvaluateActivity.this) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // The layout state tells which gesture started the request; a request made
                    // from a filter tap is not Refreshing, so it ends load-more.
                    if (smartLayout.getState()==(RefreshState.Refreshing)){
                        smartLayout.finishRefresh();
                    }else{
                        smartLayout.finishLoadMore();
                    }
                }

                @Override
                public void onSuccess(Response<ProductCommentListModel> response) {
                    // The title count comes from every response, including later pages, so it
                    // follows the server's latest value.
                    Number = response.body().getEvalNum();
                    setTitle("用户评价（"+ Number +"）");

                    List<ProductCommentListModel.DataListBean> data = response.body().getDataList();

                    if (pageNo == 1) {
                        mAdapter.setNewData(data);
                        // An empty first page shows the empty view and returns before totalPage
                        // and pageNo change, so pageNo stays 1.
                        if (response.body().getDataList()==null || response.body().getDataList().size()==0){
                            View view =  LayoutInflater.from(GoodDetailEvaluateActivity.this).inflate(R.layout.view_emty,null);
                            mAdapter.setEmptyView(view);
                            return;
                        }
                    } else {
                        // Later pages are appended after the items already shown.
                        mAdapter.addData(data);
                    }
                    totalPage = response.body().getTotalPage();
                    // On the last page further load-more is switched off until the next refresh
                    // or filter tap.
                    if (totalPage<= pageNo ){
                        smartLayout.finishLoadMoreWithNoMoreData();
                    }
                    // pageNo only moves after a success. Example: page 1 of totalPage 2 sets
                    // pageNo to 2; that page then ends with no-more-data and pageNo becomes 3.
                    pageNo++ ;


                }

            });
        }catch (JSONException e){
            // When the JSON cannot be built, no request is sent and only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }


}
