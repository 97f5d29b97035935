/*
 * Lets the user change their phone number. The old number is prefilled from the stored config, and
 * the user enters a new number and an SMS code. Tapping tv_code checks both numbers, starts a
 * 60-second countdown that blocks further taps and requests a code for the new number. btn_bind
 * checks the same numbers plus a non-empty code, posts the change and closes the screen on
 * success. The timer is cancelled in onDestroy so no tick runs after the activity is gone.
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
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.model.SendCodeModel;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneActivity extends BaseTooBarActivity {
    @BindView(R.id.oldPhone)
    EditText mOldPhone;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView tv_code;

    @Override
    public void initTooBar() {
        setTitle("修改手机号");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Prefills the field with the number held in the shared config; the user can still edit
        // it, and the edited value is what gets checked and sent.
        mOldPhone.setText(config.getPhone());


    }

    @OnClick({R.id.tv_code, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendSmsCode();
                break;
            case R.id.btn_bind:

                updatePhoneNum();

                break;
            default:

        }
    }

    /**
     * 修改手机号码
     */
    private void updatePhoneNum() {
        try {

            // Both numbers must pass AppUtils.checkPone; if either fails, the method returns
            // without building a request.
            if( !AppUtils.checkPone(mOldPhone.getText().toString())){
                return;
            }
            if(!AppUtils.checkPone(mPhone.getText().toString())){
                return;
            }
            if (TextUtils.isEmpty(mEdCode.getText().toString())) {
                toast("请输入验证码");
                return;
            }

            // The request body carries uid, oldPhone, phone and code, all read from the form at
            // submit time.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("oldPhone", mOldPhone.getText().toString());
            jsonObject.put("phone", mPhone.getText().toString());
            jsonObject.put("code", mEdCode.getText().toString());

            // tag(this) ties the request to this activity in OkGo. On success the server's result
            // note is shown and the screen closes.
            OkGo.<BaseModel>post(Api.updatePhoneNum).tag(this).upJson(jsonObject).execute(new DialogCallback<BaseModel>() {
                @Override
                public void onSuccess(Response<BaseModel> response) {
                    toast(response.body().getResultNote());
                    finish();
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        try {
            if( !AppUtils.checkPone(mOldPhone.getText().toString())){
                return;
            }
            if(!AppUtils.checkPone(mPhone.getText().toString())){
                return;
            }

            // The countdown starts before the request is sent, so tv_code stays locked for 60
            // seconds even if the request fails.
            timer.start();

            JSONObject jsonObject = new JSONObject();
            // The code is requested for the new number only.
            jsonObject.put("phoneNum", mPhone.getText().toString());

            OkGo.<SendCodeModel>post(Api.sendSmsCode).tag(this).upJson(jsonObject).execute(new DialogCallback<SendCodeModel>() {
                @Override
                public void onSuccess(Response<SendCodeModel> response) {
                    toast(response.body().getResultNote());

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 计时器
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时
            tv_code.setText("还剩" + millisUntilFinished / 1000 + "秒");
            // Resetting clickable on every tick keeps tv_code locked until onFinish unlocks it.
            tv_code.setClickable(false);
        }

        @Override
        public void onFinish() {
            //倒计时结束时的操作
            tv_code.setText("重新获取验证码");
            tv_code.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tv_code after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
