// Stand-in for SmartRefreshLayout (the served builds need the old support library): only the
// members this app calls. A FrameLayout around one content view: pulling down while the content
// is at its top shows a spinner header, and letting go past the header height starts a refresh.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private final ProgressBar header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        header.setVisibility(View.GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, headerHeight,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends a refresh: the header hides and the content slides back to the top. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        moveContent(0);
        header.setVisibility(View.GONE);
        return this;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(View.VISIBLE);
        moveContent(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                boolean atTop = content == null || !content.canScrollVertically(-1);
                if (atTop && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float offset = Math.max(0f, Math.min((ev.getY() - downY) / 2f, headerHeight * 2f));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
                moveContent(offset);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (offset >= headerHeight) {
                    startRefresh();
                } else {
                    finishRefresh();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                finishRefresh();
                return true;
            default:
                return true;
        }
    }
}
