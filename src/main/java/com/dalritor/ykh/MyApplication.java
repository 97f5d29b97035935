package com.dalritor.ykh;

import android.app.Application;
import android.content.Context;

import com.dalritor.ykh.http.callback.NetWorkInterceptor;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import okhttp3.OkHttpClient;

/**
 * 应用入口：保存全局 Context，初始化日志和网络请求
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Logger.clearLogAdapters();//进程内多次创建 Application（如测试）时不重复添加
        Logger.addLogAdapter(new AndroidLogAdapter());
        //所有请求先检查网络，无网络时抛出 NoNetworkException，由 JsonCallback 提示“请检查网络”
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NetWorkInterceptor()).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    /** 全局 Application Context */
    public static Context getContext() {
        return context;
    }
}
