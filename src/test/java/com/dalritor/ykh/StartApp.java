/*
 * Runs the steps strictly in order, with settle() after each so that requests and posted work
 * finish before the next step reads the screen. The consent dialog is the latest dialog
 * Robolectric recorded, and the permissions come from the last request the launcher made. Waiting
 * and printing both walk the view tree recursively and skip views that are not shown. Nothing is
 * asserted: a failure surfaces as an exception, such as a missing dialog or an unexpected next
 * activity.
 */
package com.dalritor.ykh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): does the host's part. It starts the
 * backend stand-in, launches the manifest's LAUNCHER activity as a first-run user, agrees in the
 * consent dialog, grants the permissions asked, follows to MainActivity, waits for the images
 * shown, prints the visible screen and saves target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends Harness {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first launcher match is used.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit, and setup() takes the activity through create,
        // start and resume and makes its window visible.
        Activity start = Robolectric.buildActivity(cls, launch.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        settle();

        // getLatestDialog returns null if the launcher showed no dialog, and the next line would
        // then throw.
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== " + start.getClass().getSimpleName() + ", dialog: " + texts(consent.getWindow().getDecorView()));
        click(consent.findViewById(R.id.tv_action_right));

        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        // The permissions are granted on the shadow application before the callback runs, so
        // checks made inside onRequestPermissionsResult see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED for each
        // permission.
        int[] granted = new int[asked.length];
        start.onRequestPermissionsResult(shadowOf(start).getLastRequestedPermission().requestCode, asked, granted);
        settle();

        // follow throws unless the launcher's last started intent targets MainActivity.
        Activity main = follow(start, MainActivity.class);
        View root = main.getWindow().getDecorView();
        // Glide loads the banner and tiles on its own threads: draw once every image shown has arrived
        for (long end = System.currentTimeMillis() + 20000; !imagesLoaded(root) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            settle();
        }
        System.out.println("== " + main.getClass().getSimpleName());
        print(root, "");
        // Drawing gives real pixels because the class runs in GraphicsMode NATIVE; the bitmap
        // takes the window's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static boolean imagesLoaded(View view) {
        // Hidden views count as loaded, so images the user cannot see never hold up the wait.
        if (!view.isShown()) {
            return true;
        }
        if (view instanceof ImageView) {
            // An ImageView counts as loaded once any drawable is set, placeholders included.
            return ((ImageView) view).getDrawable() != null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!imagesLoaded(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Only non-empty texts are collected, each in brackets, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static void print(View view, String indent) {
        // A view that is not shown or lies wholly off screen is left out together with its
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            // Ids created at runtime have no resource entry; those views print without an id.
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
