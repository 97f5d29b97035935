/*
 * Shows a paged product list whose data source depends on the title passed in the launching
 * intent's extras. initView reads the title, sets up the RecyclerView and adapter, loads a page
 * and wires pull-to-refresh and load-more to productList; initTooBar uses the same title for the
 * toolbar. productList picks the endpoint from the title and posts the current pageNo. It then
 * replaces or appends the adapter data, updates totalPage and advances pageNo. pageNo and
 * totalPage are not declared here; they come from the base class and are shared by the refresh,
 * load-more and success paths.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.ProductListAdapter;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.DataListModel;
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

public class OnSaleActivity extends BaseTooBarActivity {
  @BindView(R.id.mRecyclerView) RecyclerView mMRecyclerView;
  @BindView(R.id.smartLayout) SmartRefreshLayout smartLayout;
  private ProductListAdapter mAdapter;
  private SPUserUtils config;
  private String title;

  @Override public void initTooBar() {
    setStatusBar(false);
    setTitleAndBack(R.drawable.black_white, title);
    mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
    setTooBarColor(R.color.color_19C0A2);
  }

  @Override public void initView(Bundle savedInstanceState) {
    config = SPUserUtils.sharedInstance();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      title = bundle.getString("title");
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mMRecyclerView.setLayoutManager(layoutManager);
    mAdapter = new ProductListAdapter(new ArrayList<DataListModel.DataListBean>());
    mMRecyclerView.setNestedScrollingEnabled(false);
    mMRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the product id matches the row the user
        // tapped.
        GoodsDetail2Activity.actionStart(OnSaleActivity.this, "淘宝", mAdapter.getData().get(position).getProductId());
      }
    });

    // The first load uses whatever pageNo currently holds; the success callback then advances it.
    productList();

    smartLayout.setEnableAutoLoadMore(true);
    smartLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to the first page makes onSuccess replace the list with setNewData instead of
        // appending to it.
        pageNo = 1;// 刷新页码改为1
        productList();
      }
    });
    smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Fetches only while the next page number does not exceed the last known total; otherwise
        // it just stops the load-more indicator.
        if (pageNo <= totalPage) {
          productList();
        } else {
          smartLayout.finishLoadMore();
        }
      }
    });
  }

  @Override public int setContentViewID() {
    return R.layout.activity_on_sale;
  }

  private void productList() {
    try {
      String url;
      // The title chooses the endpoint. Any other title returns before a request is made, so the
      // list stays as it is and no indicator is finished here.
      switch (title) {
        case "9.9包邮":
          url = Api.shippingList;
          break;
        case "极品爆单":
          url = Api.baodanList;
          break;
        case "特价热卖":
          url = Api.hotList;
          break;
        default:
          return;
      }
      JSONObject jsonObject = new JSONObject();
      // The page number is sent as a string, for example {"pageNo":"2"}.
      jsonObject.put("pageNo", String.valueOf(pageNo));
      OkGo.<DataListModel>post(url).tag(this).upJson(jsonObject).execute(new DialogCallback<DataListModel>(this) {
        @Override public void onSuccess(Response<DataListModel> response) {
          List<DataListModel.DataListBean> dataList = response.body().getDataList();
          // On the first page a null list leaves the current data as it is and skips the totalPage
          // and pageNo updates; later pages are always appended.
          if (pageNo == 1) {
            if (response.body().getDataList() == null) {
              return;
            }
            mAdapter.setNewData(dataList);
          } else {
            mAdapter.addData(dataList);
          }
          totalPage = response.body().getTotalPage();
          // A reported total of 0 is treated as 100, so load-more keeps requesting pages until
          // page 100.
          if (totalPage == 0) {
            totalPage = 100;
          }
          // Example: with totalPage 3 and pageNo 3, load-more is switched off before pageNo
          // becomes 4.
          if (totalPage <= pageNo) {
            smartLayout.finishLoadMoreWithNoMoreData();
          }
          pageNo++;
        }

        @Override public void onFinish() {
          super.onFinish();
          // Runs after success or failure and closes whichever indicator is active, so the layout
          // is not left spinning.
          if (smartLayout.getState() == RefreshState.Refreshing) {
            smartLayout.finishRefresh();
          } else {
            smartLayout.finishLoadMore();
          }
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
