// Plain stand-in for the Umeng U-Share SDK (com.umeng.socialize, vendor SDK, not served). No share
// screen is ever started by the stand-in, so there are no activity results to handle.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
