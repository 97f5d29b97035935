package com.dalritor.ykh.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    /**
     * 小数点后的位数
     */
    private int digits = 2;
    private static final String TAG = "MoneyValueFilter";

    public MoneyValueFilter() {
        // sign=false, decimal=true: the parent allows only digits and a decimal point.
        super(false, true);
    }

    /**
     * 设置小数位数，默认两位
     *
     * @param digits
     */
    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    /*
     * @param      source      the text being put into the destination
     *                 string 即将输入的文本，小部分时候是一个字符，大部分时候是一段文本，如粘贴
     * @param      start       the beginning of the subsequence in the source
     *         开始位置，多数时候是0
     * @param      end         the end of the subsequence in the source
     *         结束位置，多数时候是source.length()，当输入一个字符 source.length()=1
     * @param      dest        the text that the new string will be placed into
     * @param      dstart      the beginning of the subsequence being replaced
     * @param      dend        the end of the subsequence being replaced
     *         已经输入的所有值
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // If the parent strips characters, the checks below run on its result instead of the raw
        // input.
        CharSequence charSequence = super.filter(source, start, end, dest, dstart, dend);
        if (charSequence != null) {
            source = charSequence;
            start = 0;
            end = charSequence.length();
        }
        // source是本次输入的内容,可能是一个字符或则粘贴的整串字符
        int sourceLen = end - start;
        int destLen = dest.length();
        // Deletions arrive as an empty source and are always accepted.
        if (sourceLen == 0) {
            return source;
        }
        // 如果输入“.”，变成“0.”
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        // When the field holds only "0", anything except '.' is rejected, which prevents leading
        // zeros such as "05".
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }
        // Only text before the cursor is scanned. A '.' there means the input goes into the
        // fraction. With dest "1.5" and digits=2, typing "3" gives 1+3-2=2 and is accepted; typing
        // another digit then gives 1+4-2=3 and is rejected.
        for (int i = 0; i < dstart; i++) {
            // 已经输入的字符如果包含了 "." 符号
            if (dest.charAt(i) == '.') {
                // /防止粘贴整串数字的时候，“.”被匹配过滤掉
                if (sourceLen + destLen - (i + 1) <= digits) {
                    return new SpannableStringBuilder(source, start, end);
                }

                // 如果有“.”,那么就应该判断后面输入了多少个数字
                return "";
            }
        }
        // For pasted text that contains '.', count the characters after it plus the text after
        // dend. Pasting "1.234" into an empty field leaves 3 after the point, which is more than
        // 2, so it is rejected.
        for (int i = start; i < end; i++) {
            //粘贴的字符串中包含了 "." 符号且小数点位数超过限制  返回""
            if (source.charAt(i) == '.') {
                // 已经输入的字符串+粘贴的字符串的总长度里面已经不能接收小数点
                i++;
                if (destLen - dend + (end - i) > digits) {
                    return "";
                } else {
                    break;
                }
            }

        }
        return new SpannableStringBuilder(source, start, end);
    }
}
