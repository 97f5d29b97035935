// Plain stand-in for the JD Kepler SDK resources (com.jd.kepler.res, vendor SDK, not served): its message strings.
package com.jd.kepler.res;

public class ApkResources {

    private static final ApkResources INSTANCE = new ApkResources();

    public static ApkResources getSingleton() {
        return INSTANCE;
    }

    /** The SDK message for name; the name itself for unknown names. */
    public String getString(String name) {
        return "kepler_check_net".equals(name) ? "网络连接不可用，请检查网络" : name;
    }
}
