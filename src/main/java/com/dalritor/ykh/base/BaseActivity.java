package com.dalritor.ykh.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalritor.ykh.R;
import com.dalritor.ykh.utils.SPUserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类：设置布局、绑定控件、状态栏，再依次调用 initViews 和 initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 当前存活的页面，finishAll 时全部关闭 */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected SPUserUtils config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        config = SPUserUtils.sharedInstance();
        ACTIVITIES.add(this);
        setContentView(setContentViewID());
        ButterKnife.bind(this);
        setStatusBar(true);
        initViews(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        //页面关闭后不再收事件和请求结果
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /** 布局 id */
    public abstract int setContentViewID();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    /**
     * 状态栏：true 为白底深色字，false 为主题绿底浅色字
     */
    protected void setStatusBar(boolean darkFont) {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(darkFont ? R.color.white : R.color.color_19C0A2)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(true)
                .init();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** 用自定义布局显示居中的 Toast */
    public void toast(View view) {
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void startBaseActivity(Class<?> cls) {
        startBaseActivity(cls, null);
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startBaseActivityForResult(Class<?> cls, int requestCode) {
        startBaseActivityForResult(cls, null, requestCode);
    }

    public void startBaseActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** 关闭所有页面（退出程序） */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }
}
