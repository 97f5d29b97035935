// Stand-in for the app maker's helper library (com.ideal.library, not available): device / package info.
package com.ideal.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {

    /** versionCode of this app's installed package, or 0 if it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
