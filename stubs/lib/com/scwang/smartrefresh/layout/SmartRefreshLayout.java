// Stand-in for SmartRefreshLayout 1.x (not served by any registry): pull-to-refresh and load-more
// around one content view, built on the support SwipeRefreshLayout. Pulling down at the top
// refreshes; pulling up at the bottom, or (with auto load-more) scrolling the content to its end,
// loads more. Starting a refresh clears the no-more-data mark.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** Children added by SwipeRefreshLayout itself (its spinner) come before the content. */
    private final int ownChildCount;

    private RefreshState state = RefreshState.None;
    /** Named in full: SwipeRefreshLayout has a member type of the same simple name. */
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean noMoreData;

    private View scrollable;
    private float downY;

    private final RecyclerView.OnScrollListener recyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) onContentScrolled();
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener treeScroll = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (scrollable != null && !(scrollable instanceof RecyclerView)) onContentScrolled();
        }
    };

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ownChildCount = getChildCount();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { // the spinner has settled after a pull
                pulledDown();
            }
        });
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                View target = findScrollable();
                return target != null ? target.canScrollVertically(-1)
                        : child != null && child.canScrollVertically(-1);
            }
        });
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Not shown: the SwipeRefreshLayout spinner is the header of this stand-in. */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    /** Not shown: this stand-in has no footer area. */
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        setEnabled(enabled);
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    /** Shows the spinner and calls the refresh listener on the next main-loop turn. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        state = RefreshState.Refreshing;
        setRefreshing(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing) startRefresh();
            }
        });
        return true;
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        noMoreData = false;
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh();
    }

    /** Starts loading more (listener called on the next main-loop turn) unless that is off or done. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return false;
        state = RefreshState.Loading;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading) return;
                if (loadMoreListener != null) loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                else finishLoadMore();
            }
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        setRefreshing(false);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    /** Ends loading and stops further load-more until the next refresh. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    /** Sets or clears the no-more-data mark (a refresh clears it too). */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop) pulledUp();
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        // A pull released far enough has set the spinner refreshing; start at once rather than
        // when its animation ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isRefreshing()) pulledDown();
        return handled;
    }

    private void pulledDown() {
        if (state == RefreshState.Refreshing) return;
        if (state == RefreshState.Loading) setRefreshing(false);
        else startRefresh();
    }

    private void pulledUp() {
        View target = findScrollable();
        if (target == null && getChildCount() > ownChildCount) target = getChildAt(ownChildCount);
        if (target == null || target.canScrollVertically(1)) return;
        if (loadMoreWhenContentNotFull || target.canScrollVertically(-1)) autoLoadMore();
    }

    private void onContentScrolled() {
        View target = scrollable;
        if (enableAutoLoadMore && target != null && !target.canScrollVertically(1)
                && target.canScrollVertically(-1)) {
            autoLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(treeScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScroll);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /** The first scrolling view inside the content, breadth first; watched for reaching its end. */
    private View findScrollable() {
        if (scrollable != null && isDescendant(scrollable)) return scrollable;
        if (scrollable instanceof RecyclerView) ((RecyclerView) scrollable).removeOnScrollListener(recyclerScroll);
        scrollable = null;
        ArrayDeque<View> queue = new ArrayDeque<>();
        for (int i = ownChildCount; i < getChildCount(); i++) queue.add(getChildAt(i));
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                scrollable = view;
                if (view instanceof RecyclerView) ((RecyclerView) view).addOnScrollListener(recyclerScroll);
                break;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        return scrollable;
    }

    private boolean isDescendant(View view) {
        for (Object p = view.getParent(); p != null; p = ((View) p).getParent()) {
            if (p == this) return true;
            if (!(p instanceof View)) return false;
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findScrollable();
    }
}
