// Stand-in for the app maker's helper library (com.ideal.library, not available): clipboard helpers.
package com.ideal.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class ClipboardUtils {

    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Puts plain text on the system clipboard. */
    public static void copyText(Context context, CharSequence text) {
        manager(context).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Text of the first clip item, or null when the clipboard holds no text. */
    public static CharSequence getText(Context context) {
        ClipData clip = manager(context).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        return clip.getItemAt(0).coerceToText(context);
    }

    /** Empties the clipboard. */
    public static void clear(Context context) {
        ClipboardManager cm = manager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cm.clearPrimaryClip();
        } else {
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
