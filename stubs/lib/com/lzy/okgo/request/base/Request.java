// Stand-in for OkGo 3.x (not served by any registry): a request being built, and its execution.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** R is the concrete request type, returned by the fluent setters. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    /** Form fields as [key, value] pairs, in the order they were added. */
    protected final List<String[]> params = new ArrayList<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.add(new String[]{key, value});
        return (R) this;
    }

    /** The OkHttp request to send. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request on OkHttp's worker threads. The callback's onStart runs first on the main
     * thread, convertResponse on the worker, then onSuccess or onError and finally onFinish on the
     * main thread.
     */
    public void execute(final Callback<T> callback) {
        OkGo.runOnMain(new Runnable() {
            @Override
            public void run() {
                start(callback);
            }
        });
    }

    private void start(final Callback<T> callback) {
        callback.onStart(this);
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e, null, null), null);
            return;
        }
        OkGo.getInstance().calls.add(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, Response.<T>error(e, c, null), c);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    result = Response.success(callback.convertResponse(raw), c, raw);
                } catch (Throwable t) {
                    result = Response.error(t, c, raw);
                } finally {
                    raw.close();
                }
                deliver(callback, result, c);
            }
        });
    }

    /** A request cancelled with OkGo.cancelTag gets only onFinish. */
    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final Call call) {
        OkGo.runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (call != null) {
                        OkGo.getInstance().calls.remove(call);
                        if (call.isCanceled()) return;
                    }
                    if (response.isSuccessful()) callback.onSuccess(response);
                    else callback.onError(response);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
