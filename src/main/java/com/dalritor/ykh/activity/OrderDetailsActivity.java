/*
 * Shows one order's details, starting from the status and order id passed in the intent. initView
 * sets the state label and the one or two action buttons for that status, then asks the server for
 * the order. The response fills the goods list and text fields, and it rebuilds the screen when
 * the server's status differs from the one passed in. Both action buttons go through
 * onViewClicked, which picks its action from the button's current text and reads the loaded order
 * kept in mDetail. The screen closes itself after a cancel, after a confirmed receipt, and on the
 * event bus messages it listens for.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.MyOrdergoodsDetailsAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.dialog.ReceiveGoodsDialog;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.homepage.activity.PayActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.OrderDetailModel;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * des   订单详情
 */
public class OrderDetailsActivity extends BaseTooBarActivity {


    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.good_state)
    TextView mGoodState;
    @BindView(R.id.tvAction1)
    TextView tvAction1;
    @BindView(R.id.tvAction2)
    TextView tvAction2;
    @BindView(R.id.tvAction3)
    TextView tvAction3;
    @BindView(R.id.tvAction4)
    TextView tvAction4;
    @BindView(R.id.tvAction5)
    TextView tvAction5;
    @BindView(R.id.tvAction6)
    TextView tvAction6;
    @BindView(R.id.tvAction7)
    TextView tvAction7;
    @BindView(R.id.tvAction8)
    TextView tvAction8;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.userPhone)
    TextView mUserPhone;
    @BindView(R.id.sendTime)
    TextView sendTime;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.storeName1)
    TextView mStoreName1;
    @BindView(R.id.orderMoney)
    TextView mOrderMoney;
    @BindView(R.id.sendMoney)
    TextView mSendMoney;
    @BindView(R.id.cancleReason)
    TextView cancleReason;

    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.remarks)
    TextView mRemarks;
    @BindView(R.id.ll_quxiao)
    LinearLayout mLlQuxiao;
    @BindView(R.id.ll_quxiao_time)
    LinearLayout ll_quxiao_time;


    @BindView(R.id.ll_payyime)
    LinearLayout mLlPayyime;
    @BindView(R.id.ll_fahuotime)
    LinearLayout mLlFahuotime;
    @BindView(R.id.ll_yunfei)
    LinearLayout ll_yunfei;

    @BindView(R.id.ll_success_time)
    LinearLayout mLlSuccessTime;

    @BindView(R.id.orderNum)
    TextView mOrderNum;
    @BindView(R.id.addTime)
    TextView mAddTime;
    @BindView(R.id.tv_quxiao_time)
    TextView tv_quxiao_time;
    @BindView(R.id.tv_success_time)
    TextView tv_success_time;
    @BindView(R.id.shouhuorenxinxi)
    LinearLayout shouhuorenxinxi;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;


    /**
     * Starts with an empty list and receives the order's goods when the detail response arrives.
     */
    private MyOrdergoodsDetailsAdapter mAdapter;
    /**
     * Order id taken from the intent extras; it is sent as orderId in both server requests and
     * passed on to the follow-up screens.
     */
    private String orderid;
    /**
     * Status code from the intent; the default branch of initView replaces any code outside "0" to
     * "7" with an empty string.
     */
    private String status;
    /**
     * Null until the detail request succeeds, so the click branches that read it depend on that
     * response having arrived.
     */
    private OrderDetailModel mDetail;
    private SPUserUtils config;


    @Override
    public int setContentViewID() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initTooBar() {
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, "订单详情");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        // EventBus throws when the same subscriber registers twice, hence the check;
        // onMessageEvent is the method that receives the events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The extras supply the starting status; after a recreate() they carry the server's status
        // instead.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getString("status");
            orderid = bundle.getString("orderid");
        }
        // The button text chosen here is what onViewClicked later matches on; for example, status
        // "2" puts 查看物流 on tvAction1 and 确认收货 on tvAction2.
        switch (status) {
            case "0":
                mGoodState.setText("待付款");
                tvAction1.setText("取消订单");
                tvAction1.setVisibility(View.VISIBLE);
                // tvAction2 is made visible without new text, so it keeps whatever text it already
                // has from the layout.
                tvAction2.setVisibility(View.VISIBLE);
                break;
            case "1":
                mGoodState.setText("待发货");
                tvAction1.setText("申请退款");
                tvAction1.setVisibility(View.VISIBLE);
                break;
            case "2":
                mGoodState.setText("待收货");
                tvAction1.setText("查看物流");
                tvAction1.setVisibility(View.VISIBLE);
                tvAction2.setText("确认收货");
                tvAction2.setVisibility(View.VISIBLE);
                break;
            case "3":
                mGoodState.setText("待评价");
                tvAction2.setText("去评价");
                tvAction2.setVisibility(View.VISIBLE);
                break;
            // Statuses "4" to "7" only set the label and make no action button visible.
            case "4":
                mGoodState.setText("已完成");
                break;

            case "5":
                mGoodState.setText("已取消");
                break;
            case "6":
                mGoodState.setText("退款中");
                break;
            case "7":
                mGoodState.setText("已退款");
                break;
            // An unknown code sets no label and no buttons and clears the status field.
            default:
                status = "";
                break;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(manager);
        mAdapter = new MyOrdergoodsDetailsAdapter(new ArrayList<>());
        // With nested scrolling off, the list does not take part in nested scrolling with a parent
        // view.
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // The request starts last, after the adapter exists, because its onSuccess writes into
        // mAdapter.
        orderDetail();
    }

    /**
     * Both buttons share this handler and the branch is chosen by the button's visible text, not
     * its id, so changing a label in initView changes what the button does.
     */
    @OnClick({R.id.tvAction1, R.id.tvAction2})
    public void onViewClicked(View view) {
        if (view instanceof TextView) {

            TextView textView = (TextView) view;
            Bundle bundle = new Bundle();
            switch (textView.getText().toString()) {

                //待付款
                case "取消订单":
                    // Passes the server's status from mDetail rather than the intent's, and closes
                    // this screen right after starting the cancel screen.
                    bundle = new Bundle();
                    bundle.putString("status", mDetail.getStatus());
                    bundle.putString("orderid", orderid);
                    startBaseActivity(CancelActivity.class, bundle);
                    this.finish();
                    break;
                case "去付款":
                    bundle = new Bundle();
                    bundle.putString("orderId", orderid);
                    bundle.putString("payMoney", mDetail.getPayMoney() + "");
                    startBaseActivity(PayActivity.class, bundle);

                    break;

                //待发货
                case "申请退款":
                    bundle = new Bundle();
                    bundle.putString("status", mDetail.getStatus());
                    bundle.putString("orderid", orderid);
                    // Unlike the cancel branch, this one leaves the screen open; onMessageEvent
                    // closes it when a 申请退款 event arrives.
                    bundle.putString("money", mDetail.getPayMoney());
                    startBaseActivity(AfterSaleActivity.class, bundle);
                    break;
                //待收货
                case "查看物流":
                    bundle = new Bundle();
                    // The express number is sent under two keys, expNo and emsno, together with
                    // the express company code.
                    bundle.putString("ordernum", mDetail.getOrderNum());
                    bundle.putString("expNo", mDetail.getExpressNo());
                    bundle.putString("emscode", mDetail.getExpressCode());
                    bundle.putString("emsno", mDetail.getExpressNo());
                    startBaseActivity(LookExpressActivity.class, bundle);
                    break;
                case "确认收货":
                    // Nothing is sent until the user confirms in the dialog, whose callback then
                    // calls confirmShouhuo.
                    ReceiveGoodsDialog dialog = new ReceiveGoodsDialog();
                    dialog.setOnItemClickListener(new ReceiveGoodsDialog.onItemClickListener() {
                        @Override
                        public void onItemClick() {
                            confirmShouhuo();
                        }
                    });
                    dialog.show(getSupportFragmentManager());

                    break;
                case "删除订单":
                    // Only shows the button's text as a toast; no request is made.
                    toast(textView.getText().toString());
                    break;

                //待评价
                case "去评价":
                    bundle = new Bundle();
                    bundle.putString("status", mDetail.getStatus());
                    bundle.putString("orderid", orderid);
                    // Only the productId of the first goods item is passed, so the goods list must
                    // not be empty here.
                    bundle.putString("productId", mDetail.getDataList().get(0).getProductId());
                    startBaseActivity(EvaluateActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * Posts the body {"orderId": orderid} as JSON and fills the screen from the OrderDetailModel
     * on success; if building the body throws JSONException, the trace is printed and no request
     * is sent.
     */
    private void orderDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId",orderid);
            // tag(this) labels the request with this activity, so OkGo can cancel it by that tag.
            PostRequest<OrderDetailModel> request = OkGo.<OrderDetailModel>post(Api.zyOrderDetail)
                    .tag(this)
                    .upJson(jsonObject);
            request.execute(new DialogCallback<OrderDetailModel>() {

                @Override
                public void onSuccess(Response<OrderDetailModel> response) {
                    // Stored first so that later clicks can read the order; setNewData replaces
                    // the adapter's empty starting list with the order's goods.
                    mDetail = response.body();
                    mAdapter.setNewData(mDetail.getDataList());
                    mAddress.setText(mDetail.getAddress());
                    mUserName.setText(mDetail.getName());
                    mUserPhone.setText(mDetail.getPhone());
                    // Amounts are shown as ¥ followed by the raw value, so a freight of 5 appears
                    // as ¥5.
                    mSendMoney.setText("¥"+mDetail.getFreight());
                    mOrderMoney.setText("¥"+mDetail.getTotalPrice());
                    mOrderNum.setText(mDetail.getOrderNum());
                    mAddTime.setText(mDetail.getAdtime());
                    mRemarks.setText(mDetail.getRemark());
                /*
                status
0-待付款
1-待发货
2-待收货
3-待评价
4-已完成
5-已取消*/
                    String status = mDetail.getStatus();
                    // An opener that does not know the order's state (a message) passes "1"; the
                    // screen is built again with the server's state so label and buttons match.
                    if (!status.equals(getIntent().getStringExtra("status"))) {
                        // Writing the server's status into the intent before recreate() is what
                        // keeps this from repeating: the rebuilt screen reads that status in
                        // initView, so its response matches and goes on to the switch below,
                        // unless the server's status has changed in between.
                        getIntent().putExtra("status", status);
                        recreate();
                        // Nothing more is filled in on this instance, because recreate() replaces
                        // it.
                        return;
                    }
                    // Switches on the server's status held in the local variable, not the field,
                    // to decide which time rows to show; rows not named in a case are left as they
                    // are.
                    switch (status) {
                        // An unpaid order gets no extra time row.
                        case "0":
                            break;
                        case "1":
                            //待发货--显示付款时间
                            mLlPayyime.setVisibility(View.VISIBLE);
                            payTime.setText(mDetail.getPayTime());
                            break;
                        case "2":
                            //待收货--显示付款--发货时间
                            mLlPayyime.setVisibility(View.VISIBLE);
                            payTime.setText(mDetail.getPayTime());
                            mLlFahuotime.setVisibility(View.VISIBLE);
                            sendTime.setText(mDetail.getSendTime());
                            break;
                        // There is no break, so this falls through into case "4" and also shows
                        // the finish time; the pay and send rows are simply set twice.
                        case "3":
                            //待评价--显示付款--发货--订单完成时间
                            mLlPayyime.setVisibility(View.VISIBLE);
                            payTime.setText(mDetail.getPayTime());
                            mLlFahuotime.setVisibility(View.VISIBLE);
                            sendTime.setText(mDetail.getSendTime());
                        case "4":
                            //已完成--显示付款--发货--订单完成时间
                            mLlPayyime.setVisibility(View.VISIBLE);
                            payTime.setText(mDetail.getPayTime());
                            mLlFahuotime.setVisibility(View.VISIBLE);
                            sendTime.setText(mDetail.getSendTime());
                            mLlSuccessTime.setVisibility(View.VISIBLE);
                            tv_success_time.setText(mDetail.getFinishTime());
                            break;
                        // Status "5" shows the cancel reason and the cancel time; codes "6", "7"
                        // and any others add no rows.
                        case "5":
                            //已取消--显示取消原因/取消时间
                            mLlQuxiao.setVisibility(View.VISIBLE);
                            cancleReason.setText(mDetail.getCancelReason());
                            ll_quxiao_time.setVisibility(View.VISIBLE);
                            tv_quxiao_time.setText(mDetail.getCancelTime());

                            break;

                    }


                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认收货
     */
    private void confirmShouhuo() {
        // Posts the order id to the receipt-confirmation endpoint; on success it shows the
        // server's result note, posts a MessageEvent on the event bus, and closes this screen.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId",orderid);
            PostRequest<BaseModel> request = OkGo.<BaseModel>post(Api.confirmShouhuo)
                    .tag(this)
                    .upJson(jsonObject);
            request.execute(new DialogCallback<BaseModel>(this) {
                @Override
                public void onSuccess(Response<BaseModel> response) {
                    toast(response.body().getResultNote());
                    EventBus.getDefault().post(new MessageEvent("刷新我的订单", "确认收货"));
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread; the screen closes when the event's data is 申请退款 or 评价, and any
     * other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getData().equals("申请退款")) {
            finish();
        }
        if (event.getData().equals("评价")) {
            finish();
        }
    }


}
