/*
 * Draws five star paths and colors the chosen fraction of them. onDraw paints every star gray,
 * then clips to the filled width and paints that part orange, so 3.5 fills three stars and half of
 * the fourth. onMeasure asks for 20 dp stars, but starSize recomputes the size from the actual
 * bounds, so the stars shrink to fit. Touch selection runs only while a listener is set and always
 * picks whole stars. selectedNumber is assigned only through setSelectedNumber, which clamps the
 * value and redraws.
 */
package com.dalritor.ykh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 5 颗星的评分控件：选中的星为橙色，可显示半颗；设置了监听时可点按或滑动选择星数并回调 OnStarChanged
 */
public class RatingBar extends View {

    public interface OnStarChangeListener {
        void OnStarChanged(float selectedNumber, int position);
    }

    private static final int STAR_COUNT = 5;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int spacing;
    private float selectedNumber;
    private OnStarChangeListener mListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(4);
        normalPaint.setColor(Color.parseColor("#DDDDDD"));
        selectedPaint.setColor(Color.parseColor("#FFA500"));
    }

    public void setSelectedNumber(float number) {
        // Clamped to the range 0 to 5, so -1 draws no filled stars and 7 fills all five.
        selectedNumber = Math.max(0, Math.min(STAR_COUNT, number));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = dp(20);
        // The preferred width is five 20 dp stars, four 4 dp gaps and the padding; at xhdpi that
        // is 5 × 40 + 4 × 8 = 232 px before padding. resolveSize gives way to an exact or smaller
        // parent spec.
        int width = resolveSize(star * STAR_COUNT + spacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - spacing * (STAR_COUNT - 1)) / (float) STAR_COUNT;
        // Stars are square, so the side is the smaller of each star's share of the width and the
        // inner height; it is clamped at 0 when the view is too small even for the gaps.
        return Math.max(0, Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //没有设置监听时只用于显示
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = starSize() + spacing;
            // Each star owns its width plus the gap after it. With 40 px stars, 8 px gaps and no
            // padding, x = 100 gives (int)(100 / 48) + 1 = 3. Touches before the first star or
            // past the last are clamped to 1 and 5, so a touch never clears the rating.
            int number = (int) ((event.getX() - getPaddingLeft()) / step) + 1;
            number = Math.max(1, Math.min(STAR_COUNT, number));
            // Moving within the same star does not repeat the callback; the position passed is the
            // zero-based index of the last selected star.
            if (number != selectedNumber) {
                setSelectedNumber(number);
                mListener.OnStarChanged(number, number - 1);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Centres the stars vertically in the padded area when the height exceeds the star side.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, normalPaint);
            // fill is this star's share of the rating: for 3.5, the star at i = 3 gets 0.5 and the
            // star at i = 4 gets 0.
            float fill = Math.max(0, Math.min(1, selectedNumber - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, selectedPaint);
                canvas.restore();
            }
        }
    }

    /** 五角星路径 */
    private void buildStar(float left, float top, float size) {
        // One shared Path is rebuilt for each star, so onDraw must draw it before the next
        // buildStar call.
        starPath.reset();
        float cx = left + size / 2, cy = top + size / 2, outer = size / 2, inner = outer * 0.4f;
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
        // straight up at -90 degrees; the inner radius is 40% of the outer.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
