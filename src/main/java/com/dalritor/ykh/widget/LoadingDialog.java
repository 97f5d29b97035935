/*
 * Keeps one static loading dialog tied to one activity. initMyDialog must run before showMyDialog,
 * and calling it with a different activity closes the old dialog and builds a new one.
 * showMyDialog does nothing for a page that is finishing or destroyed, and closeMyDialog tolerates
 * a window that is already gone.
 */
package com.dalritor.ykh.widget;

import android.app.Activity;

/**
 * 网络请求时的全局加载框（DialogCallback 使用）：同一时间只有一个，属于最近一次 init 的页面
 */
public class LoadingDialog {

    private static com.dalritor.ykh.dialog.LoadingDialog dialog;
    private static Activity owner;

    /** 为页面准备加载框，换了页面就重建 */
    public static void initMyDialog(Activity activity) {
        if (dialog != null && owner == activity) {
            return;
        }
        closeMyDialog();
        owner = activity;
        dialog = new com.dalritor.ykh.dialog.LoadingDialog(activity);
    }

    public static void showMyDialog(String tips) {
        if (dialog == null || owner.isFinishing() || owner.isDestroyed()) {
            return;
        }
        dialog.setMessage(tips);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void closeMyDialog() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            //页面已经销毁，窗口不在了
        }
    }
}
