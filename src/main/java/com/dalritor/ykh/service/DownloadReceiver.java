/*
 * A ResultReceiver whose results are delivered on the thread of the Handler passed in.
 */
package com.dalritor.ykh.service;

import android.os.Handler;
import android.os.ResultReceiver;

/**
 * 只有 MainActivity 里没人调用的 startUpload 用到这个类
 */
public class DownloadReceiver extends ResultReceiver {

    public DownloadReceiver(Handler handler) {
        super(handler);
    }
}
