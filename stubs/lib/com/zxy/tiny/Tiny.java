// Stand-in for Tiny (com.zxy.tiny, not served): compresses image files to JPEG files.
// Each source is decoded with a power-of-two sample size so its longer side is at most
// MAX_SIDE (EXIF rotation applied), and written as a JPEG of QUALITY into java.io.tmpdir/tiny
// (Android points java.io.tmpdir at the app cache dir). The work runs on a background thread; the
// callback runs on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private static final int QUALITY = 76;
    private static final int MAX_SIDE = 1280;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BatchCompressEngine source(String[] paths) {
        return new BatchCompressEngine(paths);
    }

    /** Options of a file compression; the callers set none, so the defaults above apply. */
    public static class FileCompressOptions {
    }

    public class BatchCompressEngine {
        private final String[] paths;

        BatchCompressEngine(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressEngine batchAsFile() {
            return new BatchFileCompressEngine(paths);
        }
    }

    public class BatchFileCompressEngine {
        private final String[] paths;

        BatchFileCompressEngine(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressEngine withOptions(FileCompressOptions options) {
            return this;
        }

        public void batchCompress(final FileBatchCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] out = null;
                    Throwable error = null;
                    try {
                        out = compressAll(paths);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String[] result = out;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(failure == null, result, failure);
                            }
                        }
                    });
                }
            }, "tiny-compress").start();
        }
    }

    private static String[] compressAll(String[] paths) throws IOException {
        if (paths == null) {
            throw new IOException("no source paths");
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String[] out = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            File target = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
            compress(paths[i], target);
            out[i] = target.getAbsolutePath();
        }
        return out;
    }

    private static void compress(String path, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a readable image: " + path);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (scale < 1) {
            matrix.postScale(scale, scale);
        }
        int degrees = rotation(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        OutputStream os = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("cannot encode " + path);
            }
        } finally {
            os.close();
            bitmap.recycle();
        }
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
