/*
 * Registration screen: the user enters a phone number, requests an SMS code, then enters the code
 * and the password twice. Taps on the code label and on the submit button both reach
 * onViewClicked, which sends them to sendSmsCode or register. sendSmsCode starts a 60-second
 * countdown that keeps the code label unclickable, and onDestroy cancels that countdown. register
 * checks the fields in a fixed order and stops at the first failure. It then posts the phone, both
 * MD5-encoded passwords and the code, and closes the screen in onSuccess.
 */
package com.dalritor.ykh.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ideal.library.utils.MD5Utils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.model.SendCodeModel;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册：手机号、短信验证码、两次密码，提交 Api.register
 */
public class RegistActivity extends BaseTooBarActivity {

    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.ed_password)
    EditText mEdPassword;
    @BindView(R.id.ed_password2)
    EditText mEdPassword2;
    @BindView(R.id.btn_login)
    Button mBtnLogin;


    @Override
    public int setContentViewID() {
        return R.layout.activity_regist;
    }

    @Override
    public void initTooBar() {
        setTitle("注册");
    }

    /**
     * One handler serves both bound views, and the view id picks the action. Any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                register();
                break;
            case R.id.tv_code:
                sendSmsCode();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 验证码倒计时
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // The timer runs 60000 ms and ticks every 1000 ms. With 42000 ms left, integer division
        // gives 42, so the label reads "还剩42秒". Setting the label unclickable on every tick blocks
        // a second request while the countdown runs.
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
            mTvCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // When the 60 seconds are up, the label shows the retry text and becomes clickable
            // again.
            mTvCode.setText("重新获取验证码");
            mTvCode.setClickable(true);
        }
    };


    /**
     * Posts {"phoneNum": number} to Api.sendSmsCode and toasts the server's resultNote. When
     * AppUtils.checkPone rejects the number, nothing is sent and no countdown starts.
     */
    private void sendSmsCode() {
        try {
            if (!AppUtils.checkPone(mEdUsername.getText().toString()))
                return;
            // The countdown starts before the request is made, so it runs whatever the server
            // replies.
            timer.start();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phoneNum", mEdUsername.getText().toString());
            OkGo.<SendCodeModel>post(Api.sendSmsCode).tag(this).upJson(jsonObject).execute(new DialogCallback<SendCodeModel>() {
                @Override
                public void onSuccess(Response<SendCodeModel> response) {
                    // getResultNote returns "" when the reply has no resultNote, so the toast
                    // never receives null.
                    toast(response.body().getResultNote());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to mTvCode after the screen is destroyed.
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Checks run in this order: the phone via checkPone, then a non-empty code, a non-empty
     * password, a non-empty confirmation, and finally an exact match of the two passwords. The
     * first failing check returns without sending anything.
     */
    private void register() {
        try {

            if (!AppUtils.checkPone(mEdUsername.getText().toString()))
                return;

            if (TextUtils.isEmpty(mEdCode.getText().toString())) {
                toast("请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
                toast("请输入密码");
                return;
            }

            if (TextUtils.isEmpty(mEdPassword2.getText().toString())) {
                toast("请再次输入密码");
                return;
            }

            if (!mEdPassword.getText().toString().equals(mEdPassword2.getText().toString())) {
                toast("密码不一致");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", mEdUsername.getText().toString());
            // Both passwords are MD5-encoded before sending. Because they were just checked to be
            // equal, password and qrPassword carry the same hash.
            jsonObject.put("password", MD5Utils.encode(mEdPassword.getText().toString()));
            jsonObject.put("qrPassword", MD5Utils.encode(mEdPassword2.getText().toString()));
            jsonObject.put("code", mEdCode.getText().toString());
            OkGo.<BaseModel>post(Api.register).tag(this).upJson(jsonObject).execute(new DialogCallback<BaseModel>(this) {
                @Override
                public void onSuccess(Response<BaseModel> response) {
                    toast(response.body().getResultNote());
                    // The screen closes only from onSuccess. Otherwise it stays open with the
                    // entered values.
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
