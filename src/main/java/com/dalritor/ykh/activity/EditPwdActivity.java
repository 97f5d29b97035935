/*
 * Shows a payment password entry screen. When the PayPsdInputView reports that input is finished,
 * the entered password is posted on the default EventBus as a MessageEvent and the screen closes.
 * An optional "amount" extra is shown as a formatted money line. Tapping either close view
 * finishes without posting anything.
 */
package com.dalritor.ykh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.utils.StringUtils;
import com.dalritor.ykh.widget.PayPsdInputView;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码输入
 */

public class EditPwdActivity extends BaseActivity implements View.OnClickListener {
    private PayPsdInputView mMPayPsdInputView;//密码输入控件
    private TextView mReasonTv;
    private TextView mTitleTv;
    private ImageView mColse;
    private LinearLayout closeall;
    private String amount;


    /**
     * 启动页面调起密码输入框
     *
     * @param mContext
     * @param amount
     */
    public static void actionStart(Context mContext, String amount) {
        // Use this variant when an amount should be displayed above the password field.
        Intent intent = new Intent(mContext, EditPwdActivity.class);
        intent.putExtra("amount", amount);
        mContext.startActivity(intent);
    }

    /**
     * Without the "amount" extra, initViews leaves the reason text as the layout defines it.
     */
    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, EditPwdActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mColse = (ImageView) findViewById(R.id.colse);
        closeall = (LinearLayout) findViewById(R.id.closeall);
        mColse.setOnClickListener(this);
        closeall.setOnClickListener(this);
        mReasonTv = (TextView) findViewById(R.id.reason_tv);
        mMPayPsdInputView = (PayPsdInputView) findViewById(R.id.mPayPsdInputView);
        mMPayPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                // The password is read back from the view rather than from inputPsd, and
                // subscribers receive it together with a fixed label.
                EventBus.getDefault().post(new MessageEvent(mMPayPsdInputView.getPasswordString(), "输入的密码"));
                finish();
            }
        });

        // The money line is shown only when the extra is present.
        if (getIntent().hasExtra("amount")) {
            amount = getIntent().getStringExtra("amount");
            mReasonTv.setText("¥" + StringUtils.formatMoney(amount) + "元");
        }

    }

    /**
     * The status bar is reset with ImmersionBar, and the lightStatusBar argument is ignored.
     */
    @Override
    protected void setStatusBar(boolean lightStatusBar) {
        //状态栏
        ImmersionBar.with(this)
                .reset()
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both close views fall through to the same finish().
            case R.id.closeall:
            case R.id.colse:
                finish();
                break;
        }
    }
}
