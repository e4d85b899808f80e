// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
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
    public static int j(Context context) {
        return windowSize(context).y;
    }

    /**
     * Keeps content within maxWidth x maxHeight px (a cap of 0 is no cap): measures what it
     * wants inside the window and pins the width or height to the cap where it wants more. Then
     * runs afterApply, if any.
     */
    public static void applyPopupSize(ViewGroup content, int maxWidth, int maxHeight, Runnable afterApply) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null && (maxWidth > 0 || maxHeight > 0)) {
            Context context = content.getContext();
            content.measure(
                    View.MeasureSpec.makeMeasureSpec(getWindowWidth(context), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(j(context), View.MeasureSpec.AT_MOST));
            if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) params.width = maxWidth;
            if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) params.height = maxHeight;
            content.setLayoutParams(params);
        }
        if (afterApply != null) afterApply.run();
    }
}
