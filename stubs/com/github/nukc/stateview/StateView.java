// Stand-in for StateView (com.github.nukc, not served here): only the members this app calls.
package com.github.nukc.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that shows one of its empty, loading or retry layouts in place of the page content. */
public class StateView extends FrameLayout {

    private int emptyResource;
    private int loadingResource;
    private int retryResource;
    private OnRetryClickListener onRetryClickListener;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void setLoadingResource(int loadingResource) {
        this.loadingResource = loadingResource;
    }

    public void setRetryResource(int retryResource) {
        this.retryResource = retryResource;
    }

    /** Called when the retry layout is tapped. */
    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }

    /** Shows the empty layout. */
    public View showEmpty() {
        return show(emptyResource, false);
    }

    /** Shows the retry layout; tapping it calls the retry listener. */
    public View showRetry() {
        return show(retryResource, true);
    }

    private View show(int layoutRes, boolean retry) {
        setVisibility(VISIBLE);
        removeAllViews();
        if (layoutRes == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        if (retry) {
            view.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onRetryClick();
                }
            });
        }
        addView(view);
        return view;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
