package com.dalritor.ykh.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：把 "url" 下载到 Download 目录下的 "name".apk，通过 "receiver" 报告进度
 * （resultCode 0 + "process" 百分比，完成时为 100；失败时 resultCode 2）
 */
public class DownloadService extends IntentService {

    private static final int RESULT_PROGRESS = 0;
    private static final int RESULT_FAILED = 2;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, (name == null ? "update" : name) + ".apk");
        HttpURLConnection connection = null;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastProcess = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    //完成前最多报 99，写完文件后再报 100
                    int process = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    if (process != lastProcess) {
                        lastProcess = process;
                        send(receiver, RESULT_PROGRESS, process);
                    }
                }
            }
            send(receiver, RESULT_PROGRESS, 100);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            file.delete();
            if (receiver != null) {
                receiver.send(RESULT_FAILED, new Bundle());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void send(ResultReceiver receiver, int resultCode, int process) {
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("process", process);
            receiver.send(resultCode, bundle);
        }
    }
}
