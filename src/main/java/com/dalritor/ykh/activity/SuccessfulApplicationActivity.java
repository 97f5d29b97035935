/*
 * Withdrawal-result screen that shows the amount and payout channel passed in the intent, and
 * closes when the see button is tapped. The toolbar gets a white title on a color_19C0A2
 * background.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;

public class SuccessfulApplicationActivity extends BaseTooBarActivity {

    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.type)
    TextView mType;

    @Override
    public int setContentViewID() {
        return R.layout.activity_successful_application;
    }

    private String money;
    private String type;


    @Override
    public void initTooBar() {
        // Sets the status bar before the toolbar title, back icon and colours are applied.
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white,"提现结果");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            money = extras.getString("money");
            type = extras.getString("type");
        }
        // Shows the amount exactly as passed. It is null when no extras were given.
        mMoney.setText(money);
        // Type "0" and "1" each select one of two fixed channel labels. Any other value clears the
        // label.
        switch (type){
            case "0":
                mType.setText("微信");
                break;
            case "1":
                mType.setText("支付宝");
                break;
            default:
                mType.setText("");
                break;
        }
    }

    @OnClick(R.id.see)
    public void onViewClicked() {
        finish();
    }
}
