// Stand-in for the app maker's helper library (com.ideal.library, not available): input format checks.
package com.ideal.library.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    /** True for an 11-digit mainland China mobile number (1, then 3-9, then 9 digits). */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
