/*
 * Shows one tab of a paged order list, choosing the row layout, the endpoint and the status filter
 * from the source label and tab title passed to newInstance. Every fetch goes through getDataList,
 * which sends the request through zyOrderList or tkOrderList. Both post the user id, a status code
 * and pageNo as JSON, replace the adapter data for page 1, append later pages and then advance
 * pageNo. Pull-to-refresh and each visit to the tab restart at page 1, while load-more asks for
 * the next page only while pageNo does not exceed totalPage. Row and button taps are handled only
 * for "自营订单" rows, opening detail, refund, logistics, payment, cancel or review screens or
 * confirming receipt; a confirmed receipt or a "刷新我的订单" event reloads the list.
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.AfterSaleActivity;
import com.dalritor.ykh.activity.CancelActivity;
import com.dalritor.ykh.activity.EvaluateActivity;
import com.dalritor.ykh.activity.LookExpressActivity;
import com.dalritor.ykh.activity.OrderDetailsActivity;
import com.dalritor.ykh.activity.RefundDetailsActivity;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.dialog.ReceiveGoodsDialog;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.homepage.activity.PayActivity;
import com.dalritor.ykh.homepage.adapter.OrderAdapter;
import com.dalritor.ykh.homepage.model.OederListModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:首页 订单列表
 */
public class OrderListFragment extends LazyFragment {

    /**
     * Filled by OrderListFragment_ViewBinding, which writes these fields directly, so they cannot
     * be private.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView recycle;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Built in initView for the source label and used by the list callbacks, which replace or
     * extend its data.
     */
    private OrderAdapter mAdapter;
    private String from;
    /**
     * typeBefore is the tab title from the arguments; type is rebuilt from it on each request as
     * the status code sent to the server.
     */
    private String type, typeBefore;
    /**
     * Index of the last tapped row; it is still 0 when handed to the OrderAdapter constructor, and
     * later taps only update this field.
     */
    private int itemposition = 0;

    /**
     * from is the order source label and type the tab title; both must match the Chinese case
     * labels in the switches below.
     */
    public static OrderListFragment newInstance(String from, String type) {
        OrderListFragment fragment = new OrderListFragment();
        // The "from" and "type" keys are read back in initView.
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // from and typeBefore are only set here, so getDataList and the click handlers depend on
        // initView having run first.
        from = getArguments().getString("from");
        typeBefore = getArguments().getString("type");
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Self-operated orders use the item_sell row layout, while team and third-party orders
        // share item_order_san.
        switch (from) {
            case "自营订单":
                mAdapter = new OrderAdapter(R.layout.item_sell, new ArrayList<OederListModel.DataListBean>(), from,itemposition);
                break;
            case "团队订单":
                mAdapter = new OrderAdapter(R.layout.item_order_san, new ArrayList<OederListModel.DataListBean>(), from,itemposition);
                break;
            case "三方订单":
                mAdapter = new OrderAdapter(R.layout.item_order_san, new ArrayList<OederListModel.DataListBean>(), from,itemposition);
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycle.setLayoutManager(manager);
        recycle.setFocusable(false);
        recycle.setAdapter(mAdapter);
        //支持自动加载更多
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableAutoLoadMore(true);
        // Resetting pageNo to 1 makes the success callback replace the list instead of appending
        // to it.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getDataList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo already points past the last loaded page: with totalPage 3 and pages 1 to
                // 3 loaded, pageNo is 4, so no request is made and only the load-more animation is
                // closed.
                if (pageNo <= totalPage) {
                    getDataList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemposition = position;
                switch (from) {
                    case "自营订单":
                        Bundle bundle = new Bundle();
                        // Both detail screens get the same orderid and status extras.
                        bundle.putString("orderid",mAdapter.getData().get(position).getOrderId());
                        bundle.putString("status", mAdapter.getData().get(position).getStatus());

                        // Status codes "6" and "7" open the refund detail screen; any other status
                        // opens the normal order detail screen.
                        if (mAdapter.getData().get(position).getStatus().equals("6") || mAdapter.getData().get(position).getStatus().equals("7")){
                            startBaseActivity(RefundDetailsActivity.class, bundle);
                        }else {
                            startBaseActivity(OrderDetailsActivity.class, bundle);
                        }
                        break;
                    case "三方订单":

                        break;
                    case "团队订单":

                        break;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Button taps inside a row are handled only for self-operated orders; the other
                // sources ignore them.
                switch (from) {
                    case "自营订单":
                        zyclickItemChild(view,position);
                        break;
                    case "三方订单":
                        break;
                    case "团队订单":
                        break;
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_order_list;
    }


    @Override
    protected void onUserVisible() {
        // Reloads from the first page every time this tab becomes visible, clearing a no-more-data
        // mark from the last visit.
        pageNo=1;
        smartLayout.setNoMoreData(false);
        getDataList();
    }


    private void getDataList() {
        // Third-party orders call the shared endpoint with userType 0 and team orders with
        // userType 1.
        switch (from) {
            case "自营订单":
                zyOrderList();
                break;
            case "三方订单":
                tkOrderList(0);
                break;
            case "团队订单":
                tkOrderList(1);
                break;
        }
    }

    /**
     * 自营订单
     */
    private void zyOrderList() {
        try {
            // Maps the tab title to the server status code, for example "待收货" becomes "2"; "全部"
            // and any unknown title send an empty code.
            switch (typeBefore) {
                case "全部":
                    type = "";
                    break;
                case "待付款":
                    type = "0";
                    break;
                case "待发货":
                    type = "1";
                    break;
                case "待收货":
                    type = "2";
                    break;
                case "退款":
                    type = "3";
                    break;
                default:
                    type = "";
                    break;
            }
            JSONObject json = new JSONObject();
            // uid comes from the stored user info; pageNo is sent as a string, not a number.
            json.put("uid", config.getUserInfoModel().getUid());
            json.put("type", type);
            json.put("pageNo", String.valueOf(pageNo));
            OkGo.<OederListModel>post(Api.zyOrderList)
                    .tag(this)
                    .upJson(json)
                    .execute(new DialogCallback<OederListModel>(getActivity()) {
                        // Called after either onSuccess or onError, it closes whichever animation
                        // is running: the refresh header when the layout is Refreshing, otherwise
                        // the load-more footer.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<OederListModel> response) {
                            List<OederListModel.DataListBean> dataList = response.body().getDataList();
                            // Page 1 replaces the adapter data; a null or empty first page
                            // installs the view_emty layout and returns before totalPage and
                            // pageNo change, so pageNo stays 1.
                            if (pageNo == 1) {
                                mAdapter.setNewData(dataList);
                                if (dataList == null || dataList.size() == 0) {
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_emty, null);
                                    mAdapter.setEmptyView(view);
                                    return;
                                }
                            } else {
                                mAdapter.addData(dataList);
                            }
                            // Once the last page has arrived the footer is marked as having no
                            // more data: with totalPage 2 and pageNo 2 the mark is set and pageNo
                            // becomes 3, which also stops the load-more listener from requesting
                            // again.
                            totalPage = response.body().getTotalPage();
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            // pageNo advances only after a successful page, so a failed load-more
                            // retries the same page number.
                            pageNo++;
                        }

                        @Override
                        public void onError(Response<OederListModel> response) {
                            super.onError(response);
                            // A failed first page empties the list; a failed load-more keeps the
                            // orders already loaded.
                            if (pageNo == 1) {
                                mAdapter.setNewData(new ArrayList<OederListModel.DataListBean>());
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 子项点击
     */
    private void zyclickItemChild(View view,int position) {
        // Buttons are told apart by their displayed text, so these labels must match the text the
        // row shows exactly; taps on other view types are ignored.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Bundle bundle = new Bundle();
            switch (textView.getText().toString()) {
                case "申请退款":
                    // The after-sale screen gets the order's status, id and paid amount.
                    bundle.putString("status", mAdapter.getData().get(position).getStatus());
                    bundle.putString("orderid", mAdapter.getData().get(position).getOrderId());
                    bundle.putString("money", mAdapter.getData().get(position).getPayMoney());
                    startBaseActivity(AfterSaleActivity.class, bundle);
                    break;
                case "查看物流":
                    bundle = new Bundle();
                    // The same express number is put under both expNo and emsno, next to the order
                    // number and the express company code.
                    bundle.putString("ordernum", mAdapter.getData().get(position).getOrderNum());
                    bundle.putString("expNo", mAdapter.getData().get(position).getExpressNo());
                    bundle.putString("emscode", mAdapter.getData().get(position).getExpressCode());
                    bundle.putString("emsno", mAdapter.getData().get(position).getExpressNo());
                    startBaseActivity(LookExpressActivity.class, bundle);
                    break;

                case "确认收货":
                    // Receipt is only confirmed after the user accepts in the dialog; the order id
                    // is read from the adapter at that moment, not when the dialog opens.
                    ReceiveGoodsDialog dialog = new ReceiveGoodsDialog();
                    dialog.setOnItemClickListener(new ReceiveGoodsDialog.onItemClickListener() {

                        @Override
                        public void onItemClick() {
                            confirmShouhuo(mAdapter.getData().get(position).getOrderId());
                        }
                    });
                    dialog.show(getFragmentManager());
                    break;
                case "删除订单":
                    break;
                case "取消订单":
                    bundle = new Bundle();
                    bundle.putString("status", mAdapter.getData().get(position).getStatus());
                    bundle.putString("orderid", mAdapter.getData().get(position).getOrderId());
                    startBaseActivity(CancelActivity.class, bundle);
                    break;
                case "去付款":
                    //跳转支付界面
                    bundle = new Bundle();
                    // This screen reads "orderId" and "payMoney", unlike the lowercase "orderid"
                    // key used for the other screens here.
                    bundle.putString("orderId", mAdapter.getData().get(position).getOrderId());
                    bundle.putString("payMoney", mAdapter.getData().get(position).getPayMoney());
                    startBaseActivity(PayActivity.class, bundle);
                    break;
                case "去评价":
                    bundle = new Bundle();
                    bundle.putString("status", mAdapter.getData().get(position).getStatus());
                    bundle.putString("orderid",mAdapter.getData().get(position).getOrderId() );
                    // Only the first product of the order is passed, so the row must have at least
                    // one product.
                    bundle.putString("productId", mAdapter.getData().get(position).getProductList().get(0).getProductId());
                    startBaseActivity(EvaluateActivity.class, bundle);
                    break;

            }
        }
    }
    //确认收货
    private void confirmShouhuo(String orderId) {
        try {
            // The request body carries only the order id of the row whose receipt was confirmed.
            JSONObject json = new JSONObject();
            json.put("orderId", orderId);
            OkGo.<BaseModel>post(Api.confirmShouhuo)
                    .tag(this)
                    .upJson(json)
                    .execute(new DialogCallback<BaseModel>(getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            toast(response.body().getResultNote());
                            // autoRefresh fires the OnRefreshListener, which resets pageNo to 1
                            // and calls getDataList again.
                            smartLayout.autoRefresh();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delivered on the main thread because the handler drives the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        // Only the exact "刷新我的订单" action reloads the list; other actions are ignored and the event
        // data is only logged.
        if (action.equals("刷新我的订单")) {
            Logger.d(event.getData() + "---申请刷新我的订单");
            smartLayout.autoRefresh();
        }
    }


    /**
     * 三方订单 团队订单
     * @param userType 用户类型：0 三方订单，1 团队订单
     */
    private void tkOrderList(int userType) {
        try {
        // Third-party and team tabs use their own codes: "已付款" gives "0", "已结算" gives "1", "已失效"
        // gives "2", and "全部" or any other title sends an empty string.
        switch (typeBefore) {
            case "全部":
                type = "";
                break;
            case "已付款":
                type = "0";
                break;
            case "已结算":
                type = "1";
                break;
            case "已失效":
                type = "2";
                break;
            default:
                type = "";
                break;
        }

            JSONObject json = new JSONObject();
            json.put("uid", config.getUserInfoModel().getUid());
            // Unlike zyOrderList, the body also carries userType, sent as a string.
            json.put("userType", String.valueOf(userType));
            json.put("type", type);
            json.put("pageNo", String.valueOf(pageNo));
            OkGo.<OederListModel>post(Api.tkOrderList)
                    .tag(this)
                    .upJson(json)
                    .execute(new DialogCallback<OederListModel>(getActivity()) {
                        // Same animation handling as in zyOrderList, so the refresh or load-more
                        // indicator is closed whatever the outcome.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<OederListModel> response) {
                            // Paging works as in zyOrderList: page 1 replaces the data or shows
                            // the empty view, later pages are appended, and pageNo advances only
                            // after success.
                            List<OederListModel.DataListBean> dataList = response.body().getDataList();
                            if (pageNo == 1) {
                                mAdapter.setNewData(dataList);
                                if (dataList == null || dataList.size() == 0) {
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_emty, null);
                                    mAdapter.setEmptyView(view);
                                    return;
                                }
                            } else {
                                mAdapter.addData(dataList);
                            }
                            totalPage = response.body().getTotalPage();
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNo++;
                        }

                        @Override
                        public void onError(Response<OederListModel> response) {
                            super.onError(response);
                            // As in zyOrderList, only a failed first page clears the list.
                            if (pageNo == 1) {
                                mAdapter.setNewData(new ArrayList<OederListModel.DataListBean>());
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
