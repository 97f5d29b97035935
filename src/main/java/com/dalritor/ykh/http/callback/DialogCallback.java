/*
 * Ties a loading dialog to the life of a request: the activity given at construction sets up the
 * dialog, onStart shows it and onFinish closes it.
 */
package com.dalritor.ykh.http.callback;

import android.app.Activity;

import com.dalritor.ykh.widget.LoadingDialog;
import com.lzy.okgo.request.base.Request;

/**
 * Description : 显示对话框的Callback
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    /**
     * Text passed to showMyDialog; nothing here assigns it, so it stays empty.
     */
    private String tips = "";

    /** 不显示加载框的构造函数 */
    public DialogCallback(){}

    /**
     * 传入 activity 时显示加载框
     */
    public DialogCallback(Activity activity) {
        // A null activity leaves the field null, and onStart then skips showing the dialog.
        if (activity != null) {
            this.activity = activity;
            LoadingDialog.initMyDialog(activity);
        }
    }

    /** 请求网络开始前，弹出加载框 */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (activity != null) {
            LoadingDialog.showMyDialog(tips);
        }
    }

    /**
     * 请求结束后关闭加载框
     */
    @Override
    public void onFinish() {
        LoadingDialog.closeMyDialog();
    }

}
