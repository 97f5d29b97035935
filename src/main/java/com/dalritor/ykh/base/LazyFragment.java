package com.dalritor.ykh.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载 Fragment 基类：布局创建后调用 initView；对用户可见时调用 onUserVisible，
 * 从可见变为不可见时调用 onUserInvisible。第一次 onUserVisible 之后 isAlreadyLoad 为 true。
 */
public abstract class LazyFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected SPUserUtils config;
    protected int pageNo = 1;//下一次要请求的页码
    protected int totalPage;//总页数
    protected boolean isAlreadyLoad;//是否已经在可见时加载过

    private boolean isViewCreated;
    private boolean isVisibleToUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        config = SPUserUtils.sharedInstance();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            dispatchVisible(isVisibleToUser);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            onUserVisible();
            isAlreadyLoad = true;
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图重建后需要重新加载
        isViewCreated = false;
        isVisibleToUser = false;
        isAlreadyLoad = false;
    }

    @Override
    public void onDestroy() {
        //页面关闭后不再收事件和请求结果
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /** 布局 id */
    protected abstract int setContentView();

    protected abstract void initView(View view);

    /** 每次对用户可见时调用 */
    protected abstract void onUserVisible();

    /** 从可见变为不可见时调用 */
    protected void onUserInvisible() {
    }

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startBaseActivity(Class<?> cls) {
        startBaseActivity(cls, null);
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
