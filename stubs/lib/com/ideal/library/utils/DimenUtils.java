// Stand-in for the app maker's helper library (com.ideal.library, not available): unit conversion.
package com.ideal.library.utils;

import android.content.Context;

public class DimenUtils {

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
