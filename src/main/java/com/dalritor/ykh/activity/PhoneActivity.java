/*
 * Collects a phone number and an SMS code, then passes both to SetPwdActivity to set the pay
 * password. initView fills the phone field from SPUserUtils. The code button posts the number to
 * Api.sendSmsCode and starts a shared 60-second timer that keeps the button disabled while it
 * runs. The confirm button checks the number with AppUtils.checkPone and requires a non-empty
 * code. onDestroy cancels the timer so its callbacks stop with the screen.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.activity.SetPwdActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.model.SendCodeModel;
import com.dalritor.ykh.utils.AppUtils;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

//支付密码设置
public class PhoneActivity extends BaseTooBarActivity {

    /**
     * Set in initView and used only to fill in the stored phone number.
     */
    private SPUserUtils config;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_code)
    EditText ed_code;
    private String type;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public void initView(Bundle mBundle) {
        config = SPUserUtils.sharedInstance();
        mEdUsername.setText(config.getPhone());
        // Moves the cursor to the end of the filled-in number so typing continues from there.
        mEdUsername.setSelection(this.mEdUsername.getText().toString().length());
    }

    @Override
    public void initTooBar() {
        setTitle("支付密码");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_phone;
    }

    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendSmsCode();
                break;
            case R.id.btn_login:
                // Nothing is checked against the server here: a valid-looking number and any
                // non-empty code are simply forwarded.
                if (AppUtils.checkPone(mEdUsername.getText().toString())) {
                    if (TextUtils.isEmpty(ed_code.getText().toString())) {
                        toast("请输入验证码");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", mEdUsername.getText().toString());
                    bundle.putString("code", ed_code.getText().toString());
                    startBaseActivity(SetPwdActivity.class, bundle);
                    // Finishing removes this screen, so Back from SetPwdActivity skips it.
                    finish();
                }
                break;
        }
    }

    private void sendSmsCode() {
        try {
            // An invalid number returns before the timer starts, so the button stays usable.
            if (!AppUtils.checkPone(mEdUsername.getText().toString())) {
                return;
            }
            // The timer starts before the request, so the button stays locked for the full minute
            // even if sending fails. This blocks repeat requests until onFinish re-enables it.
            timer.start();
            JSONObject object = new JSONObject();
            object.put("phoneNum", mEdUsername.getText().toString());
            // The body is JSON of the form {"phoneNum": number}. The request is tagged with this
            // activity so OkGo can cancel it by that tag.
            OkGo.<SendCodeModel>post(Api.sendSmsCode).tag(this).upJson(object)
                    .execute(new DialogCallback<SendCodeModel>() {
                        @Override
                        public void onSuccess(Response<SendCodeModel> response) {
                            // The server's result note is shown as the toast whether or not the
                            // send succeeded.
                            toast(response.body().getResultNote());
                            response.body().getCode();
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks every 1000 ms over 60000 ms, and integer division drops fractions: 59500 ms left shows
     * 59.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
            mTvCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            mTvCode.setText("获取验证码");
            mTvCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching mTvCode after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
