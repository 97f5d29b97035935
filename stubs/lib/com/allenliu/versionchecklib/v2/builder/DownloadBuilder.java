// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib, not served): update dialog + download.
// executeMission shows an AlertDialog (title/content of the UIData). "立即更新" hands the URL to the
// system DownloadManager (file in the app's external Download dir, system notification), with a
// progress dialog; when the download succeeds the APK is opened with ACTION_VIEW for install
// (needs REQUEST_INSTALL_PACKAGES on Android 8+). "取消" tells the ForceUpdateListener, if one is
// set; with a listener the dialogs cannot be dismissed otherwise.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;

public class DownloadBuilder {

    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String APK_NAME = "update.apk";

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder builder) {
        notificationBuilder = builder;
        return this;
    }

    /** The app always passes true: the progress dialog is shown. */
    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        // The argument is ignored: download() always shows the progress dialog, whereas the
        // library leaves it out when false is passed.
        return this;
    }

    /** The app always passes false: an APK already downloaded from the same URL is reused. */
    public DownloadBuilder setForceRedownload(boolean force) {
        // The argument is ignored: download() always reuses an earlier successful download
        // recorded for the same URL, whereas the library downloads again when true is passed.
        return this;
    }

    /** Shows the update dialog; context must be an Activity. */
    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forceUpdateListener != null) {
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .show();
    }

    private void download(final Context context) {
        final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final String url = uiData.downloadUrl;
        if (dm == null || url == null || !url.startsWith("http")) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        long previous = context.getSharedPreferences("version_checker", Context.MODE_PRIVATE).getLong(url, -1);
        if (previous != -1 && status(dm, previous)[0] == DownloadManager.STATUS_SUCCESSFUL) {
            install(context, dm, previous);
            return;
        }
        File old = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        old.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(notificationBuilder.contentTitle != null ? notificationBuilder.contentTitle : uiData.title)
                .setDescription(notificationBuilder.contentText)
                .setMimeType(APK_MIME)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        final long id = dm.enqueue(request);
        context.getSharedPreferences("version_checker", Context.MODE_PRIVATE).edit().putLong(url, id).apply();

        final ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage(notificationBuilder.contentText);
        progress.setMax(100);
        progress.setCancelable(forceUpdateListener == null);
        progress.show();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                long[] state = status(dm, id);
                if (state[2] > 0) {
                    progress.setProgress((int) (state[1] * 100 / state[2]));
                }
                if (state[0] == DownloadManager.STATUS_SUCCESSFUL || state[0] == DownloadManager.STATUS_FAILED || state[0] == -1) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                    if (state[0] == DownloadManager.STATUS_SUCCESSFUL) {
                        install(context, dm, id);
                    } else {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        });
    }

    /** {status (-1 if unknown), bytes so far, total bytes} of a DownloadManager download. */
    private static long[] status(DownloadManager dm, long id) {
        long[] result = {-1, 0, -1};
        Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
        if (c == null) {
            return result;
        }
        try {
            if (c.moveToFirst()) {
                result[0] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                result[1] = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[2] = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
        } finally {
            c.close();
        }
        return result;
    }

    private static void install(Context context, DownloadManager dm, long id) {
        Uri apk = dm.getUriForDownloadedFile(id);
        if (apk == null) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, APK_MIME)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
