/*
 * Validates the phone and verification-code fields of a form and builds first-line-indented text.
 * Each check shows a short toast through the application context and returns false at the first
 * rule that fails, so the user sees one message at a time. checkCode runs checkPone first, so one
 * call covers both fields.
 */
package com.dalritor.ykh.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;

import com.ideal.library.utils.DimenUtils;
import com.ideal.library.utils.RegexUtil;
import com.ideal.library.utils.StringUtil;
import com.ideal.library.utils.ToastUtil;
import com.dalritor.ykh.MyApplication;

public class AppUtils {
    /**
     * 验证手机号
     */
    public static boolean checkPone(String phone) {
        // Emptiness is tested before the regex, so a blank field gets its own message instead of
        // the format one.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请输入手机号");
            return false;
        } else if (!RegexUtil.isPhone(phone)) {
            ToastUtil.showShortToast(MyApplication.getContext(), "手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     */
    public static boolean checkCode(String phone, String code) {
        SPUserUtils instance = SPUserUtils.sharedInstance();

        if (!checkPone(phone)) {
            return false;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请输入验证码");
            return false;
        }

        // Only the length is tested: "12345" fails, while any six characters pass, whether they
        // are digits or not.
        if (code.length() != 6) {
            ToastUtil.showShortToast(MyApplication.getContext(), "验证码格式不正确");
            return false;
        }
        return true;
    }


    /**
     * 缩进文字
     * context 上下文
     * text 文字内容
     * dpUnit dp单位
     */
    public static SpannableString createIndentedText(Context context, String text, int dpUnit) {
        SpannableString ss = new SpannableString(text);
        // The first-line margin is converted from dp to pixels. The second argument, 0, leaves the
        // later lines of each paragraph unindented.
        LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(DimenUtils.dp2px(context, dpUnit), 0);
        ss.setSpan(leadingMarginSpan, 0, text.length(), 0);
        return ss;
    }



}
