// Plain stand-in for the JPush SDK (cn.jpush.android.api, vendor push service, not served). There is
// no push service to register with, so the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** "" as on a device that has not registered with the push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
