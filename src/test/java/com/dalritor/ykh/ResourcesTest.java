/*
 * Checks the app as a whole: each layout file in the resource folder must inflate with the app
 * theme, and each activity in the manifest must load as a class.
 */
package com.dalritor.ykh;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** Every layout inflates with the app's theme, and every declared activity names a class. */
public class ResourcesTest extends Harness {

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the test must run from the module
        // root; each file name minus ".xml" is looked up as a field of R.layout.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.substring(0, file.length() - ".xml".length());
            inflater.inflate(R.layout.class.getField(name).getInt(null), null);
        }
    }

    @Test
    public void everyDeclaredActivityExists() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.dalritor.ykh", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // Class.forName throws for a missing class, and that is what fails the test; the
            // assertion only echoes the name.
            assertEquals(info.name, Class.forName(info.name).getName());
        }
    }
}
