// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class XPopupUtils {

    private static Point windowSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm == null ? null : wm.getDefaultDisplay();
        if (display != null) {
            display.getSize(size);
        } else {
            size.x = context.getResources().getDisplayMetrics().widthPixels;
            size.y = context.getResources().getDisplayMetrics().heightPixels;
        }
        return size;
    }

    /** Width of the app window in px. */
    public static int getWindowWidth(Context context) {
        return windowSize(context).x;
    }

    /** Height of the app window in px. */
    public static int getWindowHeight(Context context) {
        return windowSize(context).y;
    }

    /**
     * Keeps content within maxWidth x maxHeight px (a cap of 0 is no cap): content whose view
     * fills its parent takes the whole width cap; otherwise the width or height it was laid out
     * with is pinned to the cap where it wants more, and a new layout is asked for. The sizes are
     * those of a layout pass: content not laid out yet is sized after its first one. Then runs
     * afterApply, if any.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight, final Runnable afterApply) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null && (maxWidth > 0 || maxHeight > 0)) {
            if (!content.isLaidOut()) {
                content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        applyPopupSize(content, maxWidth, maxHeight, afterApply);
                    }
                });
                return;
            }
            View inner = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            boolean fills = inner != null && inner.getLayoutParams() != null
                    && inner.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
            if (maxWidth > 0 && (fills || content.getMeasuredWidth() > maxWidth)) params.width = maxWidth;
            if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) params.height = maxHeight;
            content.setLayoutParams(params);
        }
        if (afterApply != null) afterApply.run();
    }
}
