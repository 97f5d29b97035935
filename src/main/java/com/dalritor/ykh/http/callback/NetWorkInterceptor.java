/*
 * Stops an OkHttp request before it is sent when the device reports no network connection,
 * throwing NoNetworkException. JsonCallback.onError checks for this type to show a network hint.
 */
package com.dalritor.ykh.http.callback;

import android.support.annotation.NonNull;

import com.ideal.library.utils.NetWorkUtil;
import com.dalritor.ykh.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetWorkInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        //检查网络是否可用
        if (!NetWorkUtil.isNetworkConnected(MyApplication.getContext()))
            throw new NoNetworkException();
        return chain.proceed(chain.request());
    }

    //自己定义一个没有网络的异常类型
    public class NoNetworkException extends IOException {
    }
}
