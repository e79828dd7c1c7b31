/*
 * Two touch paths that share startX/startY drive the pull. onInterceptTouchEvent claims a gesture
 * only when the content is at its top and the move passes acceptsDrag. onTouchEvent then moves the
 * header and content through moveTo. Letting go at or past triggerDistance calls
 * setRefreshing(true) and onRefresh; otherwise both slide back to zero. Touches are ignored while
 * refreshing, so the owner ends a refresh with setRefreshing(false).
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one scrolling view: pulling down at the top shows the header view;
 * letting go past the trigger distance starts a refresh ({@link OnPullRefreshListener#onRefresh}).
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * Added by setHeaderView. Every other child counts as content, and getTarget uses the first of
     * those.
     */
    private View headerView;
    private OnPullRefreshListener listener;
    private boolean refreshing;
    /**
     * When false, only the header moves during a pull and the content stays in place.
     */
    private boolean targetScrollWithLayout = true;
    private boolean dragging;
    /**
     * Holds the last value sent to onPullEnable, so the listener hears only crossings of the
     * trigger distance. It is reset on each release.
     */
    private boolean pullEnabled;
    private float startX, startY;
    private int pulled;
    private final int touchSlop;
    private final int triggerDistance;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels, e.g. 128 at density 2.0; the cast drops any fraction.
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View view) {
        if (headerView != null) removeView(headerView);
        headerView = view;
        if (view == null) return;
        // Added as the last child so far, so it draws over the children already present, and it
        // stays gone until an offset above zero.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        view.setVisibility(View.GONE);
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Holds the header fully open while refreshing. With a 100 px header and a 128 px trigger
        // the offset is 128. With no header, or when stopping, the offset goes back to 0.
        moveTo(refreshing && headerView != null ? Math.max(headerView.getHeight(), triggerDistance) : 0);
    }

    /**
     * Returns the first child that is not the header, or null when the layout holds only the
     * header or nothing.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) return getChildAt(i);
        }
        return null;
    }

    private void moveTo(int distance) {
        pulled = distance;
        if (headerView != null) {
            headerView.setVisibility(distance > 0 ? View.VISIBLE : View.GONE);
            // Puts the header's bottom edge at the offset. An 80 px header pulled 50 px sits at
            // -30, so 30 px of it stays hidden above the top.
            headerView.setTranslationY(distance - headerView.getHeight());
        }
        View target = getTarget();
        if (target != null && targetScrollWithLayout) target.setTranslationY(distance);
    }

    /** Whether the list is away from its top (a list's first rows may be empty headers). */
    protected boolean canChildScrollUp(View target) {
        if (target instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) target;
            if (list.getChildCount() == 0) return false;
            View first = list.getChildAt(0);
            // The list counts as scrolled when a row past adapter position 0 is on top, or when
            // the first row is cut by the top padding. An empty list counts as at its top.
            return list.getChildAdapterPosition(first) > 0 || first.getTop() < list.getPaddingTop();
        }
        return target.canScrollVertically(-1);
    }

    /** Whether a move by (dx, dy) is a pull this layout takes. */
    protected boolean acceptsDrag(float dx, float dy) {
        return dy > touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        // The child keeps every event while it can still scroll up, while a refresh runs, or when
        // there is no content, so a pull can start only at the top.
        if (!isEnabled() || refreshing || target == null || canChildScrollUp(target)) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Decided once per gesture. After dragging turns true, returning true sends the
                // rest of the gesture to onTouchEvent.
                if (!dragging && acceptsDrag(ev.getX() - startX, ev.getY() - startY)) dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // startY comes from whichever method saw the down, so the offset counts from
                // touch-down, not from where the slop was passed. Half the travel is used: 300 px
                // down gives 150, and moving above the start gives 0.
                int distance = (int) Math.max(0, (ev.getY() - startY) / 2);
                moveTo(distance);
                if (listener != null) {
                    listener.onPullDistance(distance);
                    boolean enable = distance >= triggerDistance;
                    if (enable != pullEnabled) {
                        pullEnabled = enable;
                        listener.onPullEnable(enable);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                pullEnabled = false;
                // Reads pulled, the last offset moveTo set. The header is placed open before
                // onRefresh is called.
                if (pulled >= triggerDistance) {
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                } else {
                    moveTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
