package com.dalritor.ykh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * 物流进度的时间轴：左侧一条竖线和一个圆点。第一条为红色大圆点（线从圆点向下），
 * 中间为灰色圆点（线贯穿），最后一条线只画到圆点。可以包含子控件。
 */
public class StepProgressLayout extends FrameLayout {

    private static final int FIRST = 0, NORMAL = 1, END = 2;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style = NORMAL;

    public StepProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this call no line or dot would be painted.
        setWillNotDraw(false);
        setMinimumWidth(dp(24));
        setMinimumHeight(dp(48));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(dp(1));
    }

    public void changeFirstStyle() {
        setStyle(FIRST);
    }

    public void changeNormalStyle() {
        setStyle(NORMAL);
    }

    public void changeEndStyle() {
        setStyle(END);
    }

    private void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft() + dp(12);
        float y = dp(20);
        // FIRST runs from the dot down to the bottom, END runs from the top down to the dot, and
        // NORMAL spans the whole height.
        canvas.drawLine(x, style == FIRST ? y : 0, x, style == END ? y : getHeight(), linePaint);
        dotPaint.setColor(Color.parseColor(style == FIRST ? "#FFDD2828" : "#FFCCCCCC"));
        canvas.drawCircle(x, y, style == FIRST ? dp(6) : dp(4), dotPaint);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
