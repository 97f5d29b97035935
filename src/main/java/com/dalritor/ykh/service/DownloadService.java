/*
 * An IntentService on a worker thread named "DownloadService", which handles started intents one
 * at a time.
 */
package com.dalritor.ykh.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * 只有 MainActivity 里没人调用的 startUpload 用到这个类
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
