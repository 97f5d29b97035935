/*
 * Turns a raw OkHttp response body into a T with Gson, and treats a BaseModel whose result is not
 * "0" as a failure. The target type comes from the Type constructor argument first, then the Class
 * argument, then the type argument of the subclass. Failures from parsing, from the result check
 * or from the network reach onError, which shows a toast and logs the exception.
 */
package com.dalritor.ykh.http.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ideal.library.utils.ToastUtil;
import com.dalritor.ykh.MyApplication;
import com.dalritor.ykh.model.BaseModel;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description : 将返回的 json 解析为实体类的 callback
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    /**
     * Holds the last parsed value and is reset to null at the start of every conversion.
     */
    public T mData;
    public JsonCallback(){}
    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    //请求成功后，全局通用处理（对结果数据进行是否有效判断，如有异常则按失败处理）
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        //对返回的结果进行gson解析
        mData = null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (type != null) mData = gson.fromJson(jsonReader, type);
        else if (clazz != null) mData = gson.fromJson(jsonReader, clazz);
        else {
            // Reads T from the direct superclass, so it needs a subclass that fixes T. For new
            // DialogCallback<UserInfoModel>(){...}, getGenericSuperclass returns
            // DialogCallback<UserInfoModel> and index 0 is UserInfoModel; a superclass without
            // type arguments makes the cast fail.
            Type genType = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            mData = gson.fromJson(jsonReader, type);
        }
        //结果判为无效时抛出异常，按请求失败处理（走onError）
        if (mData instanceof BaseModel){
            BaseModel model = (BaseModel) mData;
            // Only the exact string "0" passes; a result of "1", for example, throws with the
            // server's resultNote as the message, and onError then shows that note in a toast.
            if (!model.getResult().equals("0"))
                throw new IllegalStateException(model.getResultNote());
        }

        return mData;
    }

    //请求失败后做的统一处理：提示错误信息并打印日志
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        if(response.getException() instanceof NetWorkInterceptor.NoNetworkException) {
            //网络不可用先提示
            ToastUtil.showShortToastSafe(MyApplication.getContext(), "请检查网络");
        }
        else {
            //非网络原因请求失败，提示异常信息
            ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
        }
        Logger.d(response.getException().getClass().getName()+"\n"+response.getException().getMessage());

    }
}
