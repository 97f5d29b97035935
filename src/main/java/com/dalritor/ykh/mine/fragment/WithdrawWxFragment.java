/*
 * Withdraws a typed amount, no more than a balance passed in, after checking a payment password.
 * Only the amount is entered by hand; balance and type come from the newInstance arguments. The
 * latest profile fetched by personalCenterInfo, on onResume and onUserVisible, decides whether to
 * ask for a password or send the user to PhoneActivity. Asking disables the amount box and starts
 * EditPwdActivity. onMessageEvent2 accepts a password event only while the box stays disabled,
 * checks its MD5 against the profile and calls applyWithdraw, whose success opens
 * SuccessfulApplicationActivity and finishes the host activity.
 */
package com.dalritor.ykh.mine.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ideal.library.utils.MD5Utils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.EditPwdActivity;
import com.dalritor.ykh.activity.PhoneActivity;
import com.dalritor.ykh.activity.SuccessfulApplicationActivity;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.homepage.model.PersonalCenterInfoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.utils.MoneyValueFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawWxFragment extends LazyFragment {
    @BindView(R.id.ed_money)
    EditText mEdMoney;
    @BindView(R.id.money)
    TextView mMoney;
    /**
     * Shown as given in mMoney and parsed again with Double.valueOf every time the button passes
     * the empty check.
     */
    private String balance;
    private String type;
    /**
     * Null until the first profile request succeeds; onClick uses that null to refuse the press.
     */
    private PersonalCenterInfoModel mPersonalCenterInfoModel;

    public static WithdrawWxFragment newInstance(String balance, String type) {
        WithdrawWxFragment fragment = new WithdrawWxFragment();
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_wx_withdrawal;
    }

    @Override
    protected void onUserVisible() {
        /*
         * 获取个人中心信息
         * */
        personalCenterInfo();
    }

    @Override
    protected void initView(View view) {
        // Registering an already registered subscriber makes EventBus throw, so the guard keeps
        // repeated initView calls safe from that exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        balance = getArguments().getString("balance");
        type = getArguments().getString("type");
        mMoney.setText(balance);
        mEdMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    /**
     * Once the box is enabled here, a password event that arrives afterwards no longer matches the
     * disabled-box condition in onMessageEvent2 and is dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        //回到本页时密码页已关闭，金额框解锁
        mEdMoney.setEnabled(true);
        //每次显示fragment都请求个人信息
        personalCenterInfo();
    }

    @OnClick({R.id.money, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                // Only two input checks exist here, emptiness then the limit. For example, with
                // balance "50" an entry of "50" passes and "50.01" shows the limit toast.
                if (TextUtils.isEmpty(mEdMoney.getText().toString())) {
                    toast("请输入提现金额");
                } else if (Double.valueOf(mEdMoney.getText().toString()) > Double.valueOf(balance)) {
                    toast("提现金额不能大于账户总金额");
                } else {
                    /*
                     * 判断是否设置了支付密码
                     * */
                    if (mPersonalCenterInfoModel == null) {
                        // No profile has been received yet, so the user is asked to try later and
                        // nothing else changes.
                        toast("稍后再试");
                    } else if (TextUtils.isEmpty(mPersonalCenterInfoModel.getPayPassword())) {
                        // An empty pay password routes to PhoneActivity, and the password screen
                        // is not opened.
                        startBaseActivity(PhoneActivity.class);
                    } else {
                        /*
                         * 验证支付密码
                         * */
                        mEdMoney.setEnabled(false);
                        // The box disabled just above is the marker that lets only this page act
                        // on the returned password.
                        EditPwdActivity.actionStart(getActivity());
                    }
                }
                break;
        }
    }

    /*
     * 申请提现
     * */
    private void applyWithdraw() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries uid, type, wxid and money. money is read from the box at send time.
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("type", type);
            jsonObject.put("wxid", type);
            jsonObject.put("money", mEdMoney.getText().toString());
            OkGo.<BaseModel>post(Api.applyWithdraw)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>(getActivity()) {


                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            // On success, the amount and type go to the result screen, and the
                            // host activity is finished so Back does not reopen the form.
                            Bundle bundle = new Bundle();
                            bundle.putString("money", mEdMoney.getText().toString());
                            bundle.putString("type", type);
                            startBaseActivity(SuccessfulApplicationActivity.class, bundle);
                            getActivity().finish();
                        }
                    });
        } catch (JSONException e) {
            // On a JSON error no request goes out and no toast is shown.
            e.printStackTrace();
        }
    }

    /** 个人中心信息
     * */
    private void personalCenterInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            OkGo.<PersonalCenterInfoModel>post(Api.personalCenterInfo)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<PersonalCenterInfoModel>(getActivity()) {

                        @Override
                        public void onSuccess(Response<PersonalCenterInfoModel> response) {
                            // Requests from onResume and onUserVisible can overlap; whichever
                            // response arrives last is kept.
                            mPersonalCenterInfoModel = response.body();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onMessageEvent2(MessageEvent event) {
        // 只有要了密码的那一页（金额框已锁定）接这个密码
        if (event.getData().equalsIgnoreCase("输入的密码") && !mEdMoney.isEnabled()) {
            // Unlocking first means one password attempt per button press; a duplicate event finds
            // the box enabled and does nothing.
            mEdMoney.setEnabled(true);
            // The typed password arrives in getAction. Its MD5Utils encoding is compared with
            // getPayPassword using exact, case-sensitive equals.
            String passwordMd5 = MD5Utils.encode(event.getAction());
            if (mPersonalCenterInfoModel.getPayPassword().equals(passwordMd5)) {
                applyWithdraw();
            } else {
                toast("支付密码错误");
            }
        }
    }
}
