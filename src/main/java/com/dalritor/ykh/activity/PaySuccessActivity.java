/*
 * Shows the payment success screen for one order, reading the order number from the launching
 * intent's extras. When the user taps the add button, it opens OrderDetailsActivity for that order
 * and closes itself.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;

public class PaySuccessActivity extends BaseTooBarActivity {

    private String ordernum;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;

    @Override
    public void initView(Bundle mBundle) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default means a missing key gives an empty string, but with no extras at all
            // ordernum stays null.
            ordernum = bundle.getString("ordernum","");
        }
    }


    @Override
    public void initTooBar() {
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white,"支付成功");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The same value goes out under the key "orderid", not "ordernum", and status is fixed at
        // "1".
        bundle.putString("orderid", ordernum);
        bundle.putString("status", "1");
        startBaseActivity(OrderDetailsActivity.class,bundle);
        // Finishing here takes this screen off the back stack, so Back from the details screen
        // does not return to it.
        finish();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_pay_goods_success;
    }
}
