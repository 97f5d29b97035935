// Stand-in for OkGo 3.x (not served by any registry): what a request reports to while it runs.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Main thread, before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** Worker thread: turns a successful HTTP response into the body; a throw makes it an error. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread; this stand-in keeps no cache, so it is never called by the request itself. */
    void onCacheSuccess(Response<T> response);

    /** Main thread: network failure, HTTP error status or a throw from convertResponse. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();
}
