/*
 * Settings screen. Most rows open another screen, two views clear the app cache, and logout resets
 * stored preferences. The cache size label is read at start and read again after each clear.
 * Logout posts an event, opens the login screen and finishes this one.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ideal.library.utils.DataCleanManager;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.ChangePasswordActivity;
import com.dalritor.ykh.activity.EditPhoneActivity;
import com.dalritor.ykh.activity.PhoneActivity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.mine.UpdateActivity;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseTooBarActivity {
    @BindView(R.id.logout)
    TextView mLogout;
    @BindView(R.id.rel5)
    RelativeLayout mRel5;
    @BindView(R.id.rel0)
    RelativeLayout mRel0;
    @BindView(R.id.rel1)
    RelativeLayout mRel1;
    @BindView(R.id.rel2)
    RelativeLayout mRel2;
    @BindView(R.id.rel3)
    RelativeLayout mRel3;
    @BindView(R.id.rel4)
    RelativeLayout mRel4;
    @BindView(R.id.rel6)
    RelativeLayout mRel6;
    @BindView(R.id.catchTV)
    TextView mTvClear;

    @Override
    public void initTooBar() {
        setTitle("设置");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getInternalCacheSize returns display text, which is shown as is.
        mTvClear.setText(DataCleanManager.getInternalCacheSize(this));
    }


    @OnClick({R.id.rel1, R.id.rel2, R.id.rel0, R.id.rel3, R.id.rel4, R.id.rel5, R.id.catchTV, R.id.rel6, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rel0 opens MyAddressActivity, rel1 EditPhoneActivity, rel2 ChangePasswordActivity,
            // rel3 PhoneActivity and rel5 UpdateActivity, each through startBaseActivity.
            case R.id.rel0:
                startBaseActivity(MyAddressActivity.class);
                break;
            case R.id.rel1:
                startBaseActivity(EditPhoneActivity.class);
                break;
            case R.id.rel2:
                startBaseActivity(ChangePasswordActivity.class);
                break;
            case R.id.rel3:
                startBaseActivity(PhoneActivity.class);
                break;
            case R.id.rel5:
                startBaseActivity(UpdateActivity.class);
                break;
            // The rel6 row and the catchTV label share this branch, so either one clears the
            // cache.
            case R.id.rel6:
            case R.id.catchTV:
                DataCleanManager.clearAllCache(this);
                try {
                    // Any exception from Glide is caught and the same success toast shown. The
                    // memory cache is cleared first: Glide refuses clearDiskCache on the main
                    // thread, and its files are already gone with the cache folder above.
                    Glide.get(this).clearMemory();
                    Glide.get(this).clearDiskCache();
                    toast("清除缓存成功");
                } catch (Exception e) {
                    toast("清除缓存成功");
                }
                // Read again after clearing, so the label shows the size that remains.
                mTvClear.setText(DataCleanManager.getInternalCacheSize(this));
                break;
            case R.id.logout:
                // Stored preferences are wiped first, then the event is posted and the login
                // screen opened, and finish closes this screen.
                config.resetPreferences();
                EventBus.getDefault().post(new MessageEvent("跳转到首页的主页面", ""));
                startBaseActivity(LoginActivity.class);
                finish();
                break;
        }
    }

}
