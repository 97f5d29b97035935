/*
 * Lets the user pick a reason for cancelling an order and submits it. initView reads the order id
 * from the intent extras and requests the reason list. When the list arrives it fills the adapter
 * and adds a click listener that stores the chosen title in content and moves the highlight. The
 * submit button does nothing until content is non-empty. cancelOrder then posts the order id and
 * reason, sends a MessageEvent on EventBus, and closes the screen.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GetRefundListAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.ReasonListModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CancelActivity extends BaseTooBarActivity {
    /**
     * Row currently highlighted; -1 until the first tap. It is used to redraw the previously
     * selected row.
     */
    private int lastPosition = -1;
    /**
     * Title of the chosen reason. While empty, onClick blocks submission.
     */
    private String content = "";
    @Override
    public int setContentViewID() {
        return R.layout.activity_order_cancel;
    }

    @BindView(R.id.refundList)
    RecyclerView mRefundList;

    private GetRefundListAdapter mCancelListAdapter;

    private String status;
    private String orderid;

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras, orderid stays null. JSONObject.put with a null value drops the key, so
        // the cancel request then carries no orderId.
        if (extras != null) {
            status = extras.getString("status");
            orderid = extras.getString("orderid");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRefundList.setLayoutManager(linearLayoutManager);
        mCancelListAdapter = new GetRefundListAdapter(new ArrayList());
        mRefundList.setNestedScrollingEnabled(false);
        mRefundList.setAdapter(mCancelListAdapter);
        reasonList();
    }
    @Override
    public void initTooBar() {
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, "取消原因");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }


    private void reasonList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", String.valueOf(0));
            OkGo.<ReasonListModel>post(Api.reasonList).tag(this).upJson(jsonObject).execute(new DialogCallback<ReasonListModel>() {
                @Override
                public void onSuccess(Response<ReasonListModel> response) {
                    List<ReasonListModel.DataListBean> list = response.body().getDataList();
                    mCancelListAdapter.setNewData(list);
                    // The click listener is attached only when the reason list arrives, together
                    // with the data it indexes.
                    mCancelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            content=mCancelListAdapter.getData().get(position).getTitle();
                            // The adapter records the new selection. Only the old and new rows are
                            // redrawn: moving from row 2 to row 5 refreshes rows 2 and 5.
                            mCancelListAdapter.setSelectPosition(position);
                            if (lastPosition != -1) {
                                //取消上次选中
                                mCancelListAdapter.notifyItemChanged(lastPosition);
                            }
                            lastPosition = position;
                            mCancelListAdapter.notifyItemChanged(lastPosition);
                        }
                    });

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void cancelOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderid);
            jsonObject.put("reason", content);
            OkGo.<BaseModel>post(Api.cancelOrder)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>() {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            toast(response.body().getResultNote());
                            // Notifies MessageEvent subscribers on the default EventBus before
                            // this screen finishes.
                            EventBus.getDefault().post(new MessageEvent("刷新我的订单", "申请退款"));
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_login})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            // content is set only by tapping a reason row, so submitting without a selection stops
            // here with a toast.
            if (TextUtils.isEmpty(content)) {
                toast("请选择一个原因");
                return;
            }
            cancelOrder();
        }

    }
}
