/*
 * Pays an order from the user's account balance after checking a payment password. initView takes
 * orderId and payMoney from the intent extras and shows the amount. Each onResume refetches the
 * profile into mPersonalCenterInfoModel, which holds the balance and the stored password hash.
 * Tapping pay sends the user to set a password if none exists, or to EditPwdActivity if the
 * balance covers payMoney. A MessageEvent carrying the typed password is MD5-hashed and compared
 * with the stored hash, and a match calls balancePay, which on success opens PaySuccessActivity
 * and finishes.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ideal.library.utils.MD5Utils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.EditPwdActivity;
import com.dalritor.ykh.activity.PaySuccessActivity;
import com.dalritor.ykh.activity.PhoneActivity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.homepage.model.PersonalCenterInfoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseTooBarActivity {
  @BindView(R.id.tv_money) TextView mTvMoney;
  @BindView(R.id.tv_pingtai) TextView mTvPingtai;
  @BindView(R.id.pay_pwd) LinearLayout mPayPwd;
  @BindView(R.id.ll_comsumer) LinearLayout mLlComsumer;
  @BindView(R.id.tv_pay) TextView mTvPay;
  private String payMoney;
  private String orderId;
  /**
   * Null until the first profile request succeeds; the click handler checks for this before using
   * it.
   */
  private PersonalCenterInfoModel mPersonalCenterInfoModel;

  @Override
  public void initTooBar() {
    setStatusBar(false);
    setTitleAndBack(R.drawable.black_white, "选择支付方式");
    mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
    setTooBarColor(R.color.color_19C0A2);
  }

  @Override
  public int setContentViewID() {
    return R.layout.activity_pay;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // The guard stops a repeated initView from registering twice, which EventBus would reject with
    // an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Missing keys default to "0"; with no extras at all, both fields stay null.
      orderId = bundle.getString("orderId", "0");
      payMoney = bundle.getString("payMoney", "0");
    }
    mTvMoney.setText(StringUtils.formatMoney(payMoney));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so balance and password state are reloaded from the server whenever
    // the user comes back to this screen.
    personalCenterInfo();
  }

  @Subscribe
  public void onMessageEvent2(MessageEvent event) {
    // Only events whose data matches the password marker are handled; the action holds the plain
    // password, which is hashed here for comparison.
    if (event.getData().equalsIgnoreCase("输入的密码")) {
      // 输入密码
      String pw = MD5Utils.encode(event.getAction());
      if (mPersonalCenterInfoModel.getPayPassword().equals(pw)) {
        balancePay();
      } else {
        toast("支付密码错误");
      }
    }
  }

  @OnClick({ R.id.pay_pwd, R.id.tv_pay })
  public void onViewClicked(View view) {
    // Until the profile request has succeeded, both buttons only ask the user to try again.
    if (mPersonalCenterInfoModel == null) {
      toast("稍后再试");
      return;
    }
    switch (view.getId()) {
      case R.id.pay_pwd:
        // The password row does something only when no password is set; it then sends the user to
        // PhoneActivity.
        if (StringUtils.isEmpty(mPersonalCenterInfoModel.getPayPassword())) {
          startBaseActivity(PhoneActivity.class);
        }
        break;
      case R.id.tv_pay:
        if (StringUtils.isEmpty(mPersonalCenterInfoModel.getPayPassword())) {
          startBaseActivity(PhoneActivity.class);
        } else {
          // Both strings are parsed as doubles. A balance of "20.5" against a payMoney of "19.9"
          // opens password entry; a balance of "10" shows the insufficient-balance toast.
          if (Double.valueOf(mPersonalCenterInfoModel.getBalance()) >= Double.valueOf(payMoney)) {
            EditPwdActivity.actionStart(this, payMoney);
          } else {
            toast("余额不足");
          }
        }
        break;
      default:
        break;
    }
  }
  // 获取我的信息

  private void personalCenterInfo() {
    try {
      JSONObject jsonObject = new JSONObject();
      // config comes from the base class; only the user's uid is sent.
      jsonObject.put("uid", config.getUserInfoModel().getUid());
      OkGo.<PersonalCenterInfoModel>post(Api.personalCenterInfo)
          .tag(this)
          .upJson(jsonObject)
          .execute(new DialogCallback<PersonalCenterInfoModel>(this) {
            @Override
            public void onSuccess(Response<PersonalCenterInfoModel> response) {
              mPersonalCenterInfoModel = response.body();
              mTvPingtai.setText("当前余额" + mPersonalCenterInfoModel.getBalance() );
            }
          });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  private void balancePay() {
    try {
      JSONObject jsonObject = new JSONObject();
      // Only the order id and the uid are sent; the amount is not part of the request.
      jsonObject.put("orderId", orderId);
      jsonObject.put("uid", config.getUserInfoModel().getUid());
      OkGo.<BaseModel>post(Api.balancePay)
          .tag(this)
          .upJson(jsonObject)
          .execute(new DialogCallback<BaseModel>(this) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
              toast(response.body().getResultNote());
              Bundle b = new Bundle();
              b.putString("ordernum", orderId);
              // The order id is passed on as ordernum. finish then removes this screen, so
              // pressing back does not return to payment.
              startBaseActivity(PaySuccessActivity.class, b);
              finish();
            }
          });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
