/*
 * Shows the refund progress for one order. The order id comes from the launching intent's extras,
 * a JSON POST asks the server for that order's details, and the reply fills the screen's views.
 * The view fields are annotated for ButterKnife binding by id. Which images and rows appear
 * depends on the status the server returns, not on the status passed in the intent.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.OrderDetailModel;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundDetailsActivity extends BaseTooBarActivity {
    /**
     * The names are crossed relative to the ids: tuikuan is bound to tuikuan_pic and mtuikuan to
     * tuikuan. The status handling below changes only tuikuan's background.
     */
    @BindView(R.id.tuikuan_pic)
    TextView tuikuan;
    @BindView(R.id.tuikuan)
    TextView mtuikuan;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.red_line1)
    ImageView mRedLine1;
    @BindView(R.id.red_line2)
    ImageView mRedLine2;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.ll_shenhe)
    LinearLayout mLlShenhe;
    @BindView(R.id.daozhang)
    LinearLayout mDaozhang;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * Read from the intent extras in initView. It stays null when the activity is started without
     * extras.
     */
    private String orderid;
    private String shopid;
    /**
     * Holds the intent's "status" extra. The response handler declares a local with the same name,
     * so this field does not select what is displayed.
     */
    private String status;
    /**
     * The last order detail received from the server; null until the first successful response.
     */
    private OrderDetailModel mDetail;
    private SPUserUtils config;
    @Override
    public int setContentViewID() {
        return (R.layout.activity_refund_details);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getString("status");
            orderid = bundle.getString("orderid");
            shopid = bundle.getString("shopid");
        }
        // The request is sent right after the extras are read, so it uses this launch's order id.
        orderDetail();

    }

    @Override
    public void initTooBar() {
        // Sets up the toolbar: a fixed title with the black_white back icon, white title text, and
        // a background from color_19C0A2.
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, "退款进度");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }
    @OnClick(R.id.btn_login)
    public void onViewClicked() {

    }
    /**
     * Posts {"orderId": orderid} to the order-detail endpoint and renders the reply. The only
     * checked exception here comes from building the JSON; if it is thrown, the error is printed
     * and no request is sent.
     */
    private void orderDetail() {
        try {
            JSONObject json = new JSONObject();
            // If orderid is null, org.json's put leaves the key out, so the body is sent as an
            // empty object.
            json.put("orderId", orderid);
                OkGo.<OrderDetailModel>post(Api.zyOrderDetail)//
                        .tag(this)//
                        .upJson(json)//
                        .execute(new DialogCallback<OrderDetailModel>() {
                            @Override
                            public void onSuccess(Response<OrderDetailModel> response) {
                                mDetail = response.body();
                                // Only "6" and "7" change anything. Any other status leaves every
                                // view as inflated.
                                String status = mDetail.getStatus();
                                switch (status) {
                                    // Status 6: both progress lines use xian_hui, the approval and
                                    // arrival rows are set GONE, and mTv6 is left untouched.
                                    case "6":
                                        money.setText(mDetail.getRefundMoney());
                                        payType.setText("余额");
                                        mRedLine1.setBackgroundResource(R.drawable.xian_hui);
                                        mRedLine2.setBackgroundResource(R.drawable.xian_hui);
                                        tuikuan.setBackgroundResource(R.drawable.tuikuanchenggong);

                                        mTv1.setText(mDetail.getOrderNum());
                                        mTv2.setText(mDetail.getApplyTime());
                                        mTv5.setText(mDetail.getCheckTime());
                                        mTv4.setText(mDetail.getRefundReason());

                                        mLlShenhe.setVisibility(View.GONE);
                                        mDaozhang.setVisibility(View.GONE);
                                        break;
                                    // Status 7 shows the same text as 6 plus the check time in
                                    // mTv6, uses the xian drawable on both lines and a different
                                    // refund image, and shows both rows. For example, a reply with
                                    // status "7" leaves mLlShenhe and mDaozhang VISIBLE.
                                    case "7":
                                        money.setText(mDetail.getRefundMoney());
                                        payType. setText("余额");
                                        mRedLine1.setBackgroundResource(R.drawable.xian);
                                        mRedLine2.setBackgroundResource(R.drawable.xian);
                                        tuikuan.setBackgroundResource(R.drawable.tuikuanchenggong_se);

                                        mTv1.setText(mDetail.getOrderNum());
                                        mTv2.setText(mDetail.getApplyTime());
                                        mTv5.setText(mDetail.getCheckTime());
                                        mTv4.setText(mDetail.getRefundReason());
                                        mTv6.setText(mDetail.getCheckTime());
                                        mLlShenhe.setVisibility(View.VISIBLE);
                                        mDaozhang.setVisibility(View.VISIBLE);

                                        break;
                                }

                            }
                        });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
