/*
 * Turns an EditText into a six-cell numeric PIN field. The constructor limits input to six digits
 * and hides the cursor and background. onDraw paints the cell grid and one dot per entered
 * character, and onTextChanged redraws and notifies the listener once the sixth digit arrives.
 * inputFinished receives the full text, and getPasswordString reads it back.
 */
package com.dalritor.ykh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * 支付密码输入框：6 个格子，每输入一位显示一个圆点；输满 6 位回调 inputFinished
 */
public class PayPsdInputView extends EditText {

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }

    private static final int MAX_COUNT = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private onPasswordListener mListener;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text at six characters or fewer, which onDraw relies on so
        // that dots never pass the last cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        setMinHeight(dp(48));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    /** 输满 6 位时回调 */
    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // The callback fires only when a change grows the text to six characters; deleting, or
        // replacing the text with text of equal length, does not call inputFinished.
        if (mListener != null && text.length() == MAX_COUNT && lengthAfter > lengthBefore) {
            mListener.inputFinished(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        // The stroke is centred on the path, so half its width is inset on each side; with a 602
        // px width and a 2 px stroke, each cell is (602 - 2) / 6 = 100 px wide.
        float cell = (getWidth() - 2 * half) / MAX_COUNT;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, dp(4), dp(4), borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(half + cell * i, half, half + cell * i, getHeight() - half, borderPaint);
        }
        int count = getPasswordString().length();
        // The dot radius is an eighth of the smaller of cell width and view height, so the dots
        // fit both square and flat cells.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    /**
     * Converts dp to pixels, truncating toward zero.
     */
    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
