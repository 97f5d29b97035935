// Stand-in for ImageSelector (com.donkingliang.imageselector, not served): an invisible activity that
// starts the system picker (ACTION_GET_CONTENT, image/*; multiple unless single; plus a camera
// capture into the cache when asked and possible), copies each picked content:// image into
// <cache>/imageselector so a file path exists, and finishes with RESULT_OK and the paths under
// ImageSelector.SELECT_RESULT. Cancel or an empty pick finishes with RESULT_CANCELED and no data.
// Manifest: <activity android:name="com.donkingliang.imageselector.ImageSelectorActivity"
//   android:theme="@style/AppTheme.Translucent" />; the camera uses the
// FileProvider "<applicationId>.fileprovider" with a cache-path.
package com.donkingliang.imageselector;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The library's activity shows its own grid of gallery images. This one shows no screen of its
 * own: it passes the pick to the system chooser and only returns the paths.
 */
public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_SELECTED = "selected";
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int PICK = 1;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (!getIntent().getBooleanExtra(EXTRA_SINGLE, false)) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, null);
        Intent camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false) ? cameraIntent() : null;
        if (camera != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, PICK);
    }

    /** Capture intent writing to a new cache file, or null without camera grant / FileProvider. */
    private Intent cameraIntent() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            cameraFile = new File(outputDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException | IOException e) {
            cameraFile = null;
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> picked = new ArrayList<>();
        boolean fromCamera = false;
        if (resultCode == RESULT_OK) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String path = toFile(uri);
                if (path != null) {
                    picked.add(path);
                }
            }
            if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                picked.add(cameraFile.getAbsolutePath());
                fromCamera = true;
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        if (getIntent().getBooleanExtra(EXTRA_SINGLE, false)) {
            result.add(picked.get(0));
        } else {
            ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
            if (selected != null) {
                result.addAll(selected);
            }
            int max = getIntent().getIntExtra(EXTRA_MAX, 0);
            for (String path : picked) {
                if ((max <= 0 || result.size() < max) && !result.contains(path)) {
                    result.add(path);
                }
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result)
                .putExtra(ImageSelector.IS_CAMERA_IMAGE, fromCamera));
        finish();
    }

    private File outputDir() throws IOException {
        File dir = new File(getCacheDir(), "imageselector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    /** Local path of a picked image: the file itself for file://, else a copy in the cache; null on failure. */
    private String toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        try {
            File target = new File(outputDir(), System.nanoTime() + "." + (ext == null ? "jpg" : ext));
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
