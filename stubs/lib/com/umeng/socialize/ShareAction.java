// Plain stand-in for the Umeng U-Share SDK (com.umeng.socialize, vendor SDK, not served). No share
// SDK, app key or WeChat/QQ client is available, so share() answers as the SDK does on a phone
// without the target app: onStart, then onError(platform, "... not installed"). It never reports success.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    /** The media is not sent anywhere: no share client is present. */
    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, new Throwable(platform + " client is not installed"));
    }
}
