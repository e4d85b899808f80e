// Stand-in for expandlib's ExpandLayout (com.ycbjie, not served here): only the members this app uses.
package com.ycbjie.expandlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A frame that animates its height between a collapsed height and its content's full height. */
public class ExpandLayout extends FrameLayout {

    /** Whether the layout is (or is being) expanded; set it, then call animateToggle() to animate there. */
    public boolean isExpand;
    /** Animation duration in ms. */
    public long animationDuration = 300;

    private int collapseHeight;
    private OnToggleExpandListener onToggleExpandListener;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public void setOnToggleExpandListener(OnToggleExpandListener listener) {
        this.onToggleExpandListener = listener;
    }

    /** Sets the starting state without animation; collapseHeight (px) is the collapsed height. */
    public void initExpand(boolean isExpand, int collapseHeight) {
        this.isExpand = isExpand;
        this.collapseHeight = collapseHeight;
        setHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : collapseHeight);
    }

    /** Animates over duration ms to the state in isExpand (expanded: the content's full height) and reports it. */
    public void animateToggle(long duration) {
        if (animator != null) {
            animator.cancel();
        }
        final boolean expand = isExpand;
        int from = getHeight();
        int to = expand ? contentHeight() : collapseHeight;
        if (onToggleExpandListener != null) {
            onToggleExpandListener.onToggleExpand(expand);
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(a -> setHeight((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    // once open, follow the content's size as it changes
                    setHeight(expand ? ViewGroup.LayoutParams.WRAP_CONTENT : collapseHeight);
                }
            }
        });
        animator.start();
    }

    /** The height the children need at the current width. */
    private int contentHeight() {
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        return height + getPaddingTop() + getPaddingBottom();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            post(() -> setHeight(height));
            return;
        }
        lp.height = height;
        setLayoutParams(lp);
    }

    public interface OnToggleExpandListener {
        void onToggleExpand(boolean isExpand);
    }
}
