/*
 * Paints colored gaps between the cells of a GridLayoutManager list: getItemOffsets reserves the
 * space around each item, and onDraw fills that reserved space with the builder's color. The
 * offsets assume each item takes one column, so column and row come straight from the adapter
 * position. The Builder turns dimension and color resources into pixels and an int color once, and
 * the decoration keeps those values final.
 */
package com.dalritor.ykh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线（GridLayoutManager，每格占一列）：行与行之间高 horizontalSpan、列与列之间宽 verticalSpan 的色块；
 * showLastLine 为 false 时最后一行下面不留线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    /**
     * Reused for every child in onDraw, so no Rect is allocated while drawing.
     */
    private final Rect bounds = new Rect();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position; it gets no side gaps, and
        // a bottom gap only when showLastLine is set.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, showLastLine ? horizontalSpan : 0);
            return;
        }
        // The cast assumes a GridLayoutManager; with any other layout manager this line throws.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        //每个格子分担相同的列间距
        int left = column * verticalSpan / spanCount;
        // With spanCount 3 and verticalSpan 30: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, column 2 gets 20 and 0. Each cell gives up 20 px, and each right plus the
        // next left adds to the full 30.
        int right = verticalSpan - (column + 1) * verticalSpan / spanCount;
        // Compares row indexes: with 3 columns and 7 items the last row is row 2 ((7 - 1) / 3),
        // which holds only position 6.
        boolean lastRow = position / spanCount == (state.getItemCount() - 1) / spanCount;
        outRect.set(left, 0, right, lastRow && !showLastLine ? 0 : horizontalSpan);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, bounds);
            // The decorated bounds include the offsets, so the three rectangles are the left,
            // right and bottom strips around the child; nothing is drawn above it because the top
            // offset is always 0.
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            c.drawRect(bounds.left, bounds.top, l, bounds.bottom, paint);
            c.drawRect(r, bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(l, b, r, bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        /**
         * By default the bottom gap is also drawn under the last row.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** 行间线的高度（dimen 资源） */
        public Builder setHorizontalSpan(@DimenRes int dimenRes) {
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 列间线的宽度（dimen 资源） */
        public Builder setVerticalSpan(@DimenRes int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
