/*
 * Modal confirmation dialog with a title, a body text and two buttons; back presses and outside
 * touches cannot close it. The constructor builds the whole view. setLink turns the first
 * occurrence of 《注册协议》 and of 《隐私政策》 in the body into clickable spans. Every button and link tap
 * goes to the OnxieyiClickListener, so setOnxieyiClickListener must be called before the dialog is
 * shown.
 */
package com.dalritor.ykh.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalritor.ykh.R;

/**
 * 首次启动的协议确认弹窗：标题、正文和左右两个按钮。正文里的《注册协议》《隐私政策》可点击，
 * 点击结果交给 OnxieyiClickListener。弹窗不能被返回键或点外部关闭，只能选左/右按钮。
 */
public class ActionDialog extends Dialog {

    private static final String ZHUCE = "《注册协议》";
    private static final String YINSI = "《隐私政策》";

    private OnxieyiClickListener onxieyiClickListener;

    public ActionDialog(@NonNull Context context, String title, String content, String left, String right) {
        super(context);
        // Android requires the window feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tvTitle = findViewById(R.id.tv_action_title);
        TextView tvContent = findViewById(R.id.tv_action_content);
        TextView tvLeft = findViewById(R.id.tv_action_left);
        TextView tvRight = findViewById(R.id.tv_action_right);
        tvTitle.setText(title);
        tvLeft.setText(left);
        tvRight.setText(right);

        int linkColor = ContextCompat.getColor(context, R.color.color_19C0A2);
        SpannableString spannable = new SpannableString(content);
        setLink(spannable, content, ZHUCE, linkColor, true);
        setLink(spannable, content, YINSI, linkColor, false);
        tvContent.setText(spannable);
        // LinkMovementMethod is what lets a ClickableSpan receive taps. The transparent highlight
        // keeps the tapped span from being tinted.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; the same holds for the right button.
                dismiss();
                onxieyiClickListener.onLeftClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onxieyiClickListener.onRightClick();
            }
        });
    }

    /**
     * 把正文中的 word 变成可点击的链接，zhuce 为 true 时回调 onZhuce，否则回调 onyinsi。
     */
    private void setLink(SpannableString spannable, String content, String word, final int color, final boolean zhuce) {
        // indexOf finds only the first match. For the body "请阅读《注册协议》", start is 3 and the span
        // ends at 3 + 6 = 9. The body must contain the word.
        int start = content.indexOf(word);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (zhuce) {
                    onxieyiClickListener.onZhuce();
                } else {
                    onxieyiClickListener.onyinsi();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link is drawn in the given color, with no underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnxieyiClickListener(OnxieyiClickListener onxieyiClickListener) {
        this.onxieyiClickListener = onxieyiClickListener;
    }

    /**
     * Callbacks for the two buttons and the two links in the body.
     */
    public interface OnxieyiClickListener {
        /** 左按钮（不同意） */
        void onLeftClick();

        /** 右按钮（同意并使用） */
        void onRightClick();

        /** 点击《注册协议》 */
        void onZhuce();

        /** 点击《隐私政策》 */
        void onyinsi();
    }
}
