// Plain stand-in for the JD Kepler SDK (com.kepler.jd, vendor SDK, not served). Without the SDK the
// JD app cannot be reached, so openAppWebViewPage answers as the SDK does when the JD app is absent:
// onStatus(1, url) (starting), then onStatus(3, url) (not installed). The caller then shows the URL.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        if (action != null) {
            action.onStatus(1, url);
            action.onStatus(3, url);
        }
        return new KelperTask();
    }
}
