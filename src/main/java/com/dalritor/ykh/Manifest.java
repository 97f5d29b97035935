/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.dalritor.ykh;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dalritor.ykh.permission.JPUSH_MESSAGE";
    }
}
