// Stand-in for OkGo 3.x (not served by any registry): POST requests over one shared OkHttp client,
// results delivered to the app's callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient client;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing to set up from the application here; kept so the app's start-up call works. */
    public OkGo init(Application app) {
        return this;
    }

    /** Replaces the shared client, e.g. one built with the app's interceptors. */
    public synchronized OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** Calls sent and not yet delivered, so that cancelTag also reaches answers waiting for the main thread. */
    public final Set<Call> calls = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());

    /** Cancels the requests sent with this tag (the screen that sent them is gone). */
    public void cancelTag(Object tag) {
        for (Call call : calls) {
            if (call.request().tag() == tag) call.cancel();
        }
    }

    /** Runs the task on the main thread: at once when already there, otherwise posted. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    }
}
