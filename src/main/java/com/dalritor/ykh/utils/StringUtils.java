/*
 * Static helpers: an emptiness test, two-decimal money text built on it, and reading an asset file
 * into a String.
 */
package com.dalritor.ykh.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtils {

    /** null 或空串 */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 金额保留两位小数（四舍五入），空值为 "0.00"，不是数字时原样返回 */
    public static String formatMoney(String money) {
        if (isEmpty(money)) {
            return "0.00";
        }
        try {
            // Trims first, then rounds half up: " 2.345" gives "2.35", and "1E+3" gives "1000.00"
            // because toPlainString avoids exponent form.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /** 读取 assets 里的文本文件（UTF-8），读取失败返回空串 */
    public static String getJson(Context context, String fileName) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps multi-byte characters split across reads intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
