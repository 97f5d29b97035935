// Stand-in for the app maker's helper library (com.ideal.library, not available): Toast helpers.
package com.ideal.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Like showShortToast, but may be called from any thread (shown on the main thread). */
    public static void showShortToastSafe(final Context context, final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShortToast(context, text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showShortToast(context, text);
                }
            });
        }
    }

    /** Shows a custom view as a short toast at the given Gravity. */
    public static void show(Context context, View view, int gravity) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
