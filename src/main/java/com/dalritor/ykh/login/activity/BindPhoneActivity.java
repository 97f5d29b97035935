/*
 * Inflates the bind-phone layout and sets the toolbar title; initView adds no behaviour.
 */
package com.dalritor.ykh.login.activity;

import android.os.Bundle;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;

public class BindPhoneActivity extends BaseTooBarActivity {
    @Override
    public int setContentViewID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initTooBar() {
        setTitle("绑定手机号");
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
