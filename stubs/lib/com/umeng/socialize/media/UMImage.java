// Plain stand-in for the Umeng U-Share SDK (com.umeng.socialize, vendor SDK, not served): an image to share; ShareAction sends no media, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
