package com.dalritor.ykh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.activity.MyAddressActivity;
import com.dalritor.ykh.homepage.activity.PayActivity;
import com.dalritor.ykh.homepage.model.AddressModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.ProductDetailModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.google.gson.annotations.SerializedName;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单（自营商品）：由 GoodsDetailsAddCartActivity 打开，Bundle 里有 dataBean（选中的 SKU）、
 * productId、count、subtitle、skutype。显示默认收货地址（可点开 MyAddressActivity 另选）、商品与合计，
 * 提交订单成功后进入 PayActivity 付款。
 */
public class HandOrderDetailsActivity extends BaseTooBarActivity {
    private static final int REQUEST_ADDRESS = 101;

    @BindView(R.id.tv_no_address)
    TextView mTvNoAddress;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_sku)
    TextView mTvGoodsSku;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;
    @BindView(R.id.ed_remark)
    EditText mEdRemark;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    private ProductDetailModel.SkuListBean dataBean;
    private String productId;
    private String count;
    private String totalMoney = "0.00";
    /** 选中的收货地址，null 表示还没有地址 */
    private AddressModel.DataListBean address;

    @Override
    public void initTooBar() {
        setTitle("确认订单");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_hand_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        dataBean = (ProductDetailModel.SkuListBean) bundle.getSerializable("dataBean");
        productId = bundle.getString("productId");
        count = bundle.getString("count");
        mTvGoodsName.setText(bundle.getString("subtitle"));
        mTvGoodsSku.setText(bundle.getString("skutype"));
        GlideUtils.loadRound(dataBean.getImage(), mIvGoods);
        mTvGoodsPrice.setText("¥" + dataBean.getPrice());
        try {
            totalMoney = new BigDecimal(dataBean.getPrice()).multiply(new BigDecimal(count))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvGoodsCount.setText("x" + count);
        mTvTotal.setText("合计：¥" + totalMoney);
        showAddress();
        findDefaultAddr();
    }

    @OnClick({R.id.ll_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // from=1：在地址列表里点一条地址会带着 "address" 返回
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                startBaseActivityForResult(MyAddressActivity.class, bundle, REQUEST_ADDRESS);
                break;
            case R.id.tv_submit:
                if (address == null) {
                    toast("请选择收货地址");
                    return;
                }
                saveOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ADDRESS) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("address") != null) {
            address = (AddressModel.DataListBean) data.getSerializableExtra("address");
            showAddress();
        } else if (address == null) {
            // 可能在地址列表里新加了地址，重新取默认地址
            findDefaultAddr();
        }
    }

    private void showAddress() {
        if (address == null) {
            mTvNoAddress.setVisibility(View.VISIBLE);
            mTvAddressName.setVisibility(View.GONE);
            mTvAddressDetail.setVisibility(View.GONE);
            return;
        }
        mTvNoAddress.setVisibility(View.GONE);
        mTvAddressName.setVisibility(View.VISIBLE);
        mTvAddressDetail.setVisibility(View.VISIBLE);
        mTvAddressName.setText(address.getName() + "  " + address.getPhone());
        mTvAddressDetail.setText(address.getProvince() + address.getCity() + address.getArea() + address.getDetail());
    }

    /**
     * 默认地址：请求 {uid}，返回与地址列表相同的 AddressModel，dataList 第一条为默认地址，空表示没有
     */
    private void findDefaultAddr() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            OkGo.<AddressModel>post(Api.findDefaultAddr)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<AddressModel>(this) {
                        @Override
                        public void onSuccess(Response<AddressModel> response) {
                            List<AddressModel.DataListBean> list = response.body().getDataList();
                            // 已经在地址列表里选过的地址不被覆盖
                            if (address == null && list != null && list.size() > 0) {
                                address = list.get(0);
                                showAddress();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交订单：请求 {uid, productId, skuId, count, addressId, remark}，
     * 返回 orderId、payMoney（应付金额）
     */
    private void saveOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("productId", productId);
            jsonObject.put("skuId", dataBean.getId());
            jsonObject.put("count", count);
            jsonObject.put("addressId", address.getAddressId());
            jsonObject.put("remark", mEdRemark.getText().toString().trim());
            OkGo.<SaveOrderModel>post(Api.saveOrder)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<SaveOrderModel>(this) {
                        @Override
                        public void onSuccess(Response<SaveOrderModel> response) {
                            SaveOrderModel model = response.body();
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", model.getOrderId());
                            bundle.putString("payMoney", model.getPayMoney());
                            startBaseActivity(PayActivity.class, bundle);
                            finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveOrder 的返回
     */
    public static class SaveOrderModel extends BaseModel {
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("payMoney")
        private String payMoney;

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getPayMoney() {
            return payMoney;
        }
    }
}
