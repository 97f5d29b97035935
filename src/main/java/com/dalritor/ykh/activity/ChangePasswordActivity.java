/*
 * Changes the logged-in user's password. Tapping the submit button runs updatePassword, which
 * checks in order that the old password, new password and confirmation are non-empty and that the
 * two new entries match. The first failed check shows a toast and stops. Otherwise it posts the
 * user's uid with MD5 hashes of all three fields, and on success shows the server's result note
 * and closes the screen.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ideal.library.utils.MD5Utils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseTooBarActivity {


    /**
     * Holds the old password, as the first check and the oldPassword entry in updatePassword show.
     */
    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_password)
    EditText mEdPassword;
    @BindView(R.id.ed_password2)
    EditText mEdPassword2;

    @Override
    public int setContentViewID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initTooBar() {
        setTitle("修改密码");
    }
    @Override
    public void initView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.ed_password2,R.id.btn_login})
    public void onClick(View view) {
        // Clicks on ed_password2 also reach this method but do nothing; only btn_login submits.
        if (view.getId() == R.id.btn_login) {
            updatePassword();
        }

    }


    private void updatePassword() {
        try {
            if (TextUtils.isEmpty(mEdUsername.getText().toString())) {
                toast("请输入旧密码");
                return;
            }
            if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
                toast("请设置新密码");
                return;
            }
            if (TextUtils.isEmpty(mEdPassword2.getText().toString())) {
                toast("请再次输入密码");
                return;
            }
            // The strings are compared exactly, so any difference, including whitespace, counts as
            // a mismatch.
            if (!mEdPassword.getText().toString().equals(mEdPassword2.getText().toString())) {
                toast("密码不一致");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            // The uid is read from the user info held in config.
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            // Every password, including the confirmation, is MD5-encoded before it is put in the
            // request.
            jsonObject.put("oldPassword", MD5Utils.encode(mEdUsername.getText().toString()));
            jsonObject.put("password", MD5Utils.encode(mEdPassword.getText().toString()));
            jsonObject.put("qrPassword", MD5Utils.encode(mEdPassword2.getText().toString()));
            OkGo.<BaseModel>post(Api.updatePassword).tag(this).upJson(jsonObject).execute(new DialogCallback<BaseModel>() {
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
}
