package com.dalritor.ykh.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * 接收 DownloadService 的下载进度：resultCode 0 时 "process" 为 0-100 的进度，2 为下载失败
 */
public class DownloadReceiver extends ResultReceiver {

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    private final Receiver receiver;

    public DownloadReceiver(Handler handler, Receiver receiver) {
        super(handler);
        this.receiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }
}
