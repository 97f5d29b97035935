// Stand-in for the app maker's helper library (com.ideal.library, not available): string checks.
package com.ideal.library.utils;

public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
