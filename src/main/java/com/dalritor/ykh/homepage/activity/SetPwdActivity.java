/*
 * Screen for setting a six-digit payment password. The phone and code arrive as intent extras in
 * initView. A tap on the button checks that the password widget holds exactly six characters, then
 * updatePayPassword posts the uid, phone, code and the MD5 hash of the entry as JSON, and closes
 * the screen once the request succeeds.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ideal.library.utils.MD5Utils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.widget.password.PassWordLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdActivity extends BaseTooBarActivity {

    @BindView(R.id.pa3)
    PassWordLayout mPa3;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    private String phone;//手机号码
    private String code;//验证码

    @Override
    public void initTooBar() {
        setTitle("设置支付密码");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without extras, phone and code stay null. org.json's put with a null value removes the
        // key, so the request then carries neither of them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            code = bundle.getString("code");
        }

    }


    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Only exactly six characters go on to the request; any other length shows the prompt and
        // sends nothing.
        if (mPa3.getPassString().length() == 6) {
            updatePayPassword();
        } else {
            toast("请输入密码");
        }

    }

    /**
     * 修改支付密码
     */
    private void updatePayPassword() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            // Only the MD5 hash of the entered digits is put in the request body, not the digits
            // themselves.
            jsonObject.put("payPassword", MD5Utils.encode(mPa3.getPassString()));
            // Tagging the request with this activity lets OkGo find it by that tag, for example to
            // cancel it.
            OkGo.<BaseModel>post(Api.updatePayPassword)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>(this) {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            // Shows the server's result note, then closes this screen.
                            toast(response.body().getResultNote());
                            finish();
                        }
                    });
        } catch (JSONException e) {
            // A JSONException from put stops the method before any request is sent, and nothing is
            // shown to the user.
            e.printStackTrace();
        }
    }
}
