/*
 * Login screen: the user types a phone number and password and submits with the login button or
 * the keyboard's done action, and both lead to login. A successful response is stored in config,
 * the user is marked as logged in and the preferences are saved before the activity closes. The
 * forgot-password and register links open FindPwdActivity and RegistActivity through
 * startBaseActivity. findIsBindPhone posts a third-party uid and a type, then stores the returned
 * user and binding state.
 */
package com.dalritor.ykh.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ideal.library.utils.MD5Utils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.model.UserInfoModel;
import com.dalritor.ykh.utils.AppUtils;
import com.dalritor.ykh.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseTooBarActivity{

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieyi;
    @BindView(R.id.yinsi)
    TextView mYinsi;
    @BindView(R.id.login_qq)
    ImageView mLoginQq;
    @BindView(R.id.login_wx)
    ImageView mLoginWx;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    @Override
    public int setContentViewID() {
        return R.layout.activity_login;
    }

    @Override
    public void initTooBar() {
        hitToolBar();
        setStatusBar(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Returning true for IME_ACTION_DONE consumes the action after login starts; other actions
        // return false so the default handling applies.
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_forget, R.id.tv_register, R.id.btn_login, R.id.tv_xieyi, R.id.yinsi, R.id.login_wx, R.id.login_qq})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_login:
                // The button runs the same validation and request as the keyboard's done action.
                login();
                break;
            case R.id.tv_forget:
                startBaseActivity(FindPwdActivity.class);
                break;
            case R.id.tv_register:
                startBaseActivity(RegistActivity.class);
                break;
        }
    }

    private void login() {
        try {
            // Validation stops at the first failure: checkPone handles an invalid phone, an empty
            // password shows a toast, and in both cases no request is sent.
            if (!AppUtils.checkPone(mPhone.getText().toString()))
                return;
            if (TextUtils.isEmpty(mPassword.getText().toString())) {
                toast("请输入密码");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", mPhone.getText().toString());
            // The password is sent through MD5Utils.encode, while the phone is sent as typed.
            jsonObject.put("password", MD5Utils.encode(mPassword.getText().toString()));
            // Passing this to DialogCallback shows the loading dialog during the request, unlike
            // the callbacks in findIsBindPhone and FindPwdActivity.
            OkGo.<UserInfoModel>post(Api.login).tag(this).upJson(jsonObject).execute(new DialogCallback<UserInfoModel>(this) {
                @Override
                public void onSuccess(Response<UserInfoModel> response) {
                    config.setUserInfoModel(response.body());
                    config.setUid(response.body().getUid());
                    // relationId is written only when the response has a non-empty value;
                    // otherwise the value already in config is left unchanged.
                    if(!StringUtils.isEmpty(response.body().getRelationId())){
                        config.setRelationId(response.body().getRelationId());
                    }
                    // A phone-and-password login always records the account as bound ("1") and
                    // stores the typed phone rather than a phone from the response.
                    config.setIsBind("1");
                    config.setPhone(mPhone.getText().toString());
                    config.setLogin(true);
                    // savePreferences is called once, after all the setters, and finish then
                    // closes the screen.
                    config.savePreferences();
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void findIsBindPhone(String thirdUid,String type) {
        try {
            // The request body holds only thirdUid and type, yet the phone and password fields
            // must still pass validation before it is sent.
            if (!AppUtils.checkPone(mPhone.getText().toString()))
                return;
            if (TextUtils.isEmpty(mPassword.getText().toString())) {
                toast("请输入密码");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("thirdUid", thirdUid);
            jsonObject.put("type", type);
            OkGo.<UserInfoModel>post(Api.findIsBindPhone).tag(this).upJson(jsonObject).execute(new DialogCallback<UserInfoModel>() {
                @Override
                public void onSuccess(Response<UserInfoModel> response) {
                    config.setUserInfoModel(response.body());
                    config.setUid(response.body().getUid());
                    // Unlike login, this takes the binding flag and phone from the response and
                    // does not call setLogin.
                    config.setIsBind(response.body().getIsBind());
                    config.setPhone(response.body().getPhone());
                    config.savePreferences();
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
