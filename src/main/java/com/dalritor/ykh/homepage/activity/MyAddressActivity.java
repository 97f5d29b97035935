/*
 * Lists the user's shipping addresses and lets the user add, edit or delete them, or set a
 * default. When the screen is opened with extra "from" equal to 1, the user can also pick an
 * address and return it to the caller. Every list load is the same POST with the uid to
 * Api.addressList; its result replaces the adapter data, and the pull-to-refresh state is ended
 * afterwards. Reloads happen on pull-to-refresh, on a RESULT_OK from AddAddressActivity under
 * request code 100, and after a successful delete or default change.
 */
package com.dalritor.ykh.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.ShippingAddressAdapter;
import com.dalritor.ykh.homepage.model.AddressModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 地址管理列表
 */
public class MyAddressActivity extends BaseTooBarActivity {
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.rec_address)
    RecyclerView mRecAddress;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private ShippingAddressAdapter mAdapter;
    /**
     * Assigned in initView from SPUserUtils.sharedInstance(); getAddressList reads the uid from
     * it, so no request may run before initView.
     */
    private SPUserUtils config;
    /**
     * Mode passed in the intent extra "from", default 0; only the value 1 enables returning a
     * tapped address as a result.
     */
    private int from ;


    @Override
    public int setContentViewID() {

        return R.layout.activity_shipping_address;
    }

    @Override
    public void initTooBar() {
        setTitle("收货地址");

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        from = getIntent().getIntExtra("from",0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecAddress.setLayoutManager(manager);
        mAdapter = new ShippingAddressAdapter(new ArrayList<>());
        mRecAddress.setNestedScrollingEnabled(false);
        mRecAddress.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        Bundle bundle = new Bundle();
                        // The list item is passed as a Serializable so AddAddressActivity receives
                        // the existing address to edit; request code 100 makes onActivityResult
                        // reload the list when it returns RESULT_OK.
                        bundle.putSerializable("address", (Serializable) mAdapter.getData().get(position));
                        startBaseActivityForResult(AddAddressActivity.class,bundle,100);
                        break;
                    case R.id.tv_del:
                        // 删除地址
                        delAddress(mAdapter.getData().get(position).getAddressId());
                        break;
                    // Both the checkbox and its label set the default address.
                    case R.id.cb_moren:
                    case R.id.tv_default:
                        pageNo = 1;
                        // 设置默认地址
                        defaultAddr(mAdapter.getData().get(position).getAddressId());
                        break;
                    case R.id.choose_address:
                        // Only with from == 1 does a tap return the item as "address" with
                        // RESULT_OK and close the screen; otherwise the tap does nothing.
                        if (from == 1){
                            Intent intent = new Intent();
                            intent.putExtra("address", (Serializable) mAdapter.getData().get(position));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        smartLayout.autoRefresh();
        // Load more is off, because the address list request sends no page value and returns the
        // whole list at once.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getAddressList();
            }
        });

    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        startBaseActivityForResult(AddAddressActivity.class,100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled add or edit, or a different request code, leaves
        // the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100){
            pageNo = 1;
            getAddressList();
        }
    }

    private void getAddressList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            OkGo.<AddressModel>post(Api.addressList).tag(this).upJson(jsonObject)
                    .execute(new DialogCallback<AddressModel>(MyAddressActivity.this) {
                        @Override
                        public void onSuccess(Response<AddressModel> response) {
                            // The new data is set before the emptiness check, so a null or empty
                            // response still clears the old rows and then shows view_emty.
                            List<AddressModel.DataListBean> list = response.body().getDataList();
                            mAdapter.setNewData(list);
                            if (list == null || list.size() == 0) {
                                View view = LayoutInflater.from(MyAddressActivity.this)
                                        .inflate(R.layout.view_emty, null);
                                mAdapter.setEmptyView(view);

                            }

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs whether the request succeeded or failed, so the
                            // refresh header always stops; if no refresh is in progress,
                            // finishLoadMore is called instead.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 删除地址
     * @param addressId
     */
    private void delAddress(String addressId){
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends the address id under the key "id"; the list reloads only when the call
            // succeeds.
            jsonObject.put("id",addressId);
                OkGo.<BaseModel>post(Api.delAddr).tag(this).upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>() {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            pageNo = 1;
                            getAddressList();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置默认地址
     * @param addressId
     */
    private void defaultAddr(String addressId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",addressId);
            OkGo.<BaseModel>post(Api.setDefaultAddr).tag(this).upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>() {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {

                            // Reloads the whole list, so the default marks shown come from the
                            // server's fresh response.
                            getAddressList();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
