/*
 * Builds the loading dialog's content in code rather than from a layout. A vertical, centred
 * LinearLayout with a rounded, translucent dark background holds a 40dp progress spinner above a
 * white tips text. The constructor ends with setMessage(null), so the default tips text shows
 * until a caller sets another. All sizes go through dp(), so they scale with screen density.
 */
package com.dalritor.ykh.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：深色圆角块里一个转圈和一行提示，按返回键可取消
 */
public class LoadingDialog extends Dialog {

    private TextView mTvTips;

    public LoadingDialog(Activity activity) {
        super(activity);
        // The title feature is requested before setContentView, because a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setMinimumWidth(dp(120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(8));
        layout.setBackground(bg);
        layout.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTvTips = new TextView(activity);
        mTvTips.setTextColor(Color.WHITE);
        mTvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTips.setPadding(0, dp(10), 0, 0);
        layout.addView(mTvTips);
        setContentView(layout);
        if (getWindow() != null) {
            // Makes the window's own background transparent, so only the rounded dark block shows
            // and not a rectangle behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside the block do not dismiss the dialog; only the back key cancels it.
        setCanceledOnTouchOutside(false);
        setMessage(null);
    }

    /** 提示文字，为空时显示“加载中...” */
    public void setMessage(String tips) {
        mTvTips.setText(TextUtils.isEmpty(tips) ? "加载中..." : tips);
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates the result; at density 2.0,
        // dp(20) gives 40 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
