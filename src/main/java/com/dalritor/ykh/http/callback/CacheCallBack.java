/*
 * Logs every request outcome through Logger, and still gets the JSON parsing and loading-dialog
 * handling of DialogCallback. Each log line records whether the result came from cache, the HTTP
 * method, the URL and the body.
 */
package com.dalritor.ykh.http.callback;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import okhttp3.Call;

public abstract class CacheCallBack<T> extends DialogCallback<T>{

    /**
     * Passing null to DialogCallback stores no activity, so no loading dialog is set up or shown.
     */
    public CacheCallBack() {
        super(null);
    }

    public CacheCallBack(Activity context) {
        super(context);
    }


    @Override
    public void onCacheSuccess(Response<T> response) {
        Call rawCall = response.getRawCall();
        Logger.d("请求成功  是否来自缓存：true  请求方式："+rawCall.request().method()+"\nurl："+rawCall.request().url()+"\nresponse: "+response.body().toString());

    }



    /**
     * Overrides without calling super, so the error toast from JsonCallback.onError is not shown;
     * only the log line is written.
     */
    @Override
    public void onError(Response<T> response) {
        Call rawCall = response.getRawCall();
        Logger.d("请求失败  是否来自缓存：false  请求方式："+rawCall.request().method()+"\nurl："+rawCall.request().url()+"\nresponse: "+response.toString());
    }

    @Override
    public void onSuccess(Response<T> response) {
        Call rawCall = response.getRawCall();
        Logger.d("请求成功  是否来自缓存：false  请求方式："+rawCall.request().method()+"\nurl："+rawCall.request().url()+"\nresponse: "+response.body().toString());
        System.out.println("成功返回的response: "+response.body().toString());
    }
}
