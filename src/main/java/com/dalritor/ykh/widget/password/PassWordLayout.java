/*
 * Reuses the six-digit PIN field unchanged; getPassString only forwards to getPasswordString, so
 * both return the same text.
 */
package com.dalritor.ykh.widget.password;

import android.content.Context;
import android.util.AttributeSet;

import com.dalritor.ykh.widget.PayPsdInputView;

/**
 * 设置支付密码用的 6 格密码输入框
 */
public class PassWordLayout extends PayPsdInputView {

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 已输入的密码 */
    public String getPassString() {
        return getPasswordString();
    }
}
