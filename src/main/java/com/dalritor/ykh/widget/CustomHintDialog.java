/*
 * Builds a confirmation dialog whose message is the given keyword; only the positive button
 * reaches the caller, by calling the listener's onConfirm, while the negative button just lets the
 * dialog close.
 */
package com.dalritor.ykh.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 剪贴板搜索提示：显示复制的文字，点“搜索”回调 onConfirm，点“取消”只关闭
 */
public class CustomHintDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public CustomHintDialog(Context context, String keyWord, final OnConfirmListener listener) {
        super(context);
        setTitle("是否搜索以下内容？");
        setMessage(keyWord);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "搜索", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is called without a null check, so it must be non-null whenever
                // this button can be tapped.
                listener.onConfirm();
            }
        });
    }
}
