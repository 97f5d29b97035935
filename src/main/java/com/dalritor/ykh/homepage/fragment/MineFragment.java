/*
 * Shows the personal-center screen for the user whose uid is stored in config: avatar, nickname,
 * invite code, balance, three earnings figures and a count, plus entries to other screens. Each
 * time the fragment becomes visible it restyles the status bar and calls personalCenterInfo. On
 * success that call stores the model in config, persists it and fills the views through refreshUI.
 * Clicks go through onViewClicked, which opens activities, dials a number, posts order-tab events
 * or masks and unmasks the balance and invite code. The fragment registers on the EventBus in
 * initView and fetches the profile again when a refresh event arrives.
 */
package com.dalritor.ykh.homepage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.homepage.activity.CalculatorActivity;
import com.dalritor.ykh.homepage.activity.HelpActivity;
import com.dalritor.ykh.homepage.activity.InviteActivity;
import com.dalritor.ykh.homepage.activity.PersonalActivity;
import com.dalritor.ykh.homepage.activity.SetActivity;
import com.dalritor.ykh.homepage.activity.TeamOrderActivity;
import com.dalritor.ykh.homepage.model.PersonalCenterInfoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.mine.MyCollectionActivity;
import com.dalritor.ykh.mine.MyMoneyActivity;
import com.dalritor.ykh.mine.MyProfitActivity;
import com.dalritor.ykh.mine.MyTeamActivity;
import com.dalritor.ykh.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends LazyFragment {
    @BindView(R.id.yan)
    ImageView yan;
    @BindView(R.id.yan1)
    ImageView yan1;
    @BindView(R.id.id_phone)
    TextView mIdPhone;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.jryg)
    TextView jryg;
    @BindView(R.id.byyg)
    TextView byyg;
    @BindView(R.id.syyg)
    TextView syyg;
    @BindView(R.id.ivPic)
    CircleImageView mIvPic;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_my_teamorder)
    LinearLayout mLlMyTeamorder;
    @BindView(R.id.tv_my_collect)
    LinearLayout mTvMyCollect;
    @BindView(R.id.ll_my_shop)
    LinearLayout mLlMyShop;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.tv_customer_order)
    LinearLayout mTvCustomerOrder;
    @BindView(R.id.ll_my_team)
    LinearLayout mLlMyTeam;
    @BindView(R.id.ll_help)
    LinearLayout mLlHelp;
    @BindView(R.id.ll_jisuanqi)
    LinearLayout mLlJisuanqi;
    @BindView(R.id.ll_my_yao)
    LinearLayout mLlMyYao;

    /**
     * Scratch extras for the screens launched below; a new Bundle is created before each launch
     * that needs one, so no values carry over between clicks.
     */
    Bundle bundle;

    /**
     * Null until the first successful fetch. refreshUI and the eye toggles read the balance and
     * invite code from it.
     */
    private PersonalCenterInfoModel mPersonalCenterInfoModel;

    private boolean isYan = true;

    /**
     * The type is kept in the arguments bundle so that it survives fragment recreation by the
     * framework.
     */
    public static MineFragment newInstance(String type) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_usercenter;
    }

    @Override
    protected void onUserVisible() {
        // The bar is restyled on every visit. reset drops the settings applied earlier, and then a
        // transparent bar with the primary color and dark icons is applied.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // Fetching again on every visit keeps the balance and earnings current after the user
        // returns from another screen.
        personalCenterInfo();
    }

    @Override
    protected void initView(View view) {
        // The check prevents a second registration when initView runs again, because EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Every id listed here routes to onViewClicked. head and copy_code have no case in the switch,
     * so clicking them falls to the default and does nothing.
     */
    @OnClick({R.id.ivPic, R.id.tvTitle, R.id.head, R.id.kefu, R.id.ll_collect,
            R.id.tv_customer_order, R.id.tv_my_collect,R.id.ll_help,R.id.ll_my_yao,
            R.id.ll_recommend, R.id.ll_my_shop, R.id.ll_my_team,R.id.ll_jisuanqi, R.id.phone,
            R.id.tv_set, R.id.yan1, R.id.yan, R.id.tixian,R.id.profit1, R.id.profit2,R.id.profit3,
            R.id.ll_my_teamorder, R.id.copy_code
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPic:
            case R.id.tvTitle://个人信息
                startBaseActivity(PersonalActivity.class);
                break;
            case R.id.kefu:
            case R.id.phone: //联系客服
                // The number comes from whatever text the phone view shows. ACTION_DIAL only opens
                // the dialer with the number filled in and places no call.
                Uri telUri = Uri.parse("tel:" + phone.getText().toString());
                Intent intent = new Intent(Intent.ACTION_DIAL,telUri);
                startActivity(intent);
                break;
            case R.id.ll_my_shop:
                // The four order entries post the same action and differ only in the integer:
                // ll_my_shop sends 1, ll_recommend 2, ll_collect 3 and tv_customer_order 0. This
                // fragment also receives these events and ignores them, because their action is
                // not the refresh action.
                EventBus.getDefault().post(new MessageEvent("我的三方订单",1));
                break;
            case R.id.ll_recommend:
                EventBus.getDefault().post(new MessageEvent("我的三方订单",2));
                break;
            case R.id.ll_collect:
                EventBus.getDefault().post(new MessageEvent("我的三方订单",3));
                break;
            case R.id.tv_customer_order:
                EventBus.getDefault().post(new MessageEvent("我的三方订单",0));
                break;
            case R.id.tv_my_collect:
                startBaseActivity(MyCollectionActivity.class);
                break;
            case R.id.ll_my_team:
                startBaseActivity(MyTeamActivity.class);//我的团队
                break;
            case R.id.ll_my_teamorder:
                // TeamOrderActivity receives index 0. The three profit entries below open
                // MyProfitActivity with position 0, 1 and 2 respectively.
                bundle=new Bundle();
                bundle.putInt("index",0);
                startBaseActivity(TeamOrderActivity.class,bundle);//团队订单
                break;
            case R.id.tv_set: //设置
                startBaseActivity(SetActivity.class);
                break;
            case R.id.ll_help:
                startBaseActivity(HelpActivity.class); //帮助中心
                break;
            case R.id.ll_my_yao:
                startBaseActivity(InviteActivity.class); //邀请
                break;
            case R.id.profit1:
                bundle=new Bundle();
                bundle.putInt("position",0);
                startBaseActivity(MyProfitActivity.class,bundle);
                break;
            case R.id.profit2:
                bundle=new Bundle();
                bundle.putInt("position",1);
                startBaseActivity(MyProfitActivity.class,bundle);
                break;
            case R.id.profit3:
                bundle=new Bundle();
                bundle.putInt("position",2);
                startBaseActivity(MyProfitActivity.class,bundle);
                break;

            case R.id.ll_jisuanqi:
                startBaseActivity(CalculatorActivity.class); //计算器
                break;
            case R.id.yan://隐藏
                // Only one eye icon is visible at a time, so the visible icon tells whether values
                // are masked. It does nothing until the profile has loaded.
                if (mPersonalCenterInfoModel == null) break;
                yan.setVisibility(View.GONE);
                yan1.setVisibility(View.VISIBLE);
                Log.i(TAG, "onViewClicked: 不可见");
                // replaceAll treats the value itself as a regular expression. With a plain value
                // such as 12.50, the pattern matches the whole text and the view shows ******.
                balance.setText(mPersonalCenterInfoModel.getBalance().replaceAll(mPersonalCenterInfoModel.getBalance(), "******"));
                mIdPhone.setText(mPersonalCenterInfoModel.getInviteCode().replaceAll(mPersonalCenterInfoModel.getInviteCode(), "******"));

                break;
            case R.id.yan1://显示
                // Swapping the icons back and showing the raw values reverses the masking above.
                yan1.setVisibility(View.GONE);
                yan.setVisibility(View.VISIBLE);
                Log.i(TAG, "onViewClicked: -------------->>>>>>>>>可见");
                mIdPhone.setText(mPersonalCenterInfoModel.getInviteCode());
                balance.setText(mPersonalCenterInfoModel.getBalance());
                break;
            case R.id.tixian://提现
                startBaseActivity(MyMoneyActivity.class); //我的余额界面
                break;
            default:
                break;
        }
    }

    private void personalCenterInfo() {
        try {
            JSONObject json = new JSONObject();
            // The request needs a user info model in config. A JSONException from put skips the
            // request altogether.
            json.put("uid",config.getUserInfoModel().getUid());
            OkGo.<PersonalCenterInfoModel>post(Api.personalCenterInfo).tag(this)
                    .upJson(json)
                    .execute(new DialogCallback<PersonalCenterInfoModel>(getActivity()) {
                        @Override
                        public void onSuccess(Response<PersonalCenterInfoModel> response) {
                            // The field is assigned before refreshUI runs because refreshUI reads
                            // from it. Saving the model to config and then calling savePreferences
                            // persists it.
                            mPersonalCenterInfoModel = response.body();
                            config.setPersonalCenterInfoModel(mPersonalCenterInfoModel);
                            config.savePreferences();
                            refreshUI();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshUI() {
        // refreshUI runs only after a successful fetch, so the model is non-null here. It rewrites
        // the balance and invite code with their real values whichever eye icon is showing.
        // touxiang_aa is passed as the default avatar drawable.
        GlideUtils.loadDefaule(mPersonalCenterInfoModel.getIcon(), mIvPic, R.drawable.touxiang_aa);//头像
        mTvTitle.setText(mPersonalCenterInfoModel.getNickName());
        mIdPhone.setText(mPersonalCenterInfoModel.getInviteCode());
        balance.setText(mPersonalCenterInfoModel.getBalance());//余额
        jryg.setText(mPersonalCenterInfoModel.getJryg());
        byyg.setText(mPersonalCenterInfoModel.getByyg());
        syyg.setText(mPersonalCenterInfoModel.getSyyg());
        number.setText(mPersonalCenterInfoModel.getZtNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the fetch and the view updates
        // that follow can touch views. A null action would make equals throw, and every other
        // action is ignored.
        if (event.getAction().equals("刷新个人信息")) {
            personalCenterInfo();
        }
    }
}
