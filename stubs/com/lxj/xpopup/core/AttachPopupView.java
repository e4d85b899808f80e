// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** Popup next to its anchor (popupInfo.atView, Builder.atView): below it, left-aligned with it. */
public class AttachPopupView extends BasePopupView {
    /** The content container. */
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = (FrameLayout) getPopupContentView();
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.TOP | Gravity.START;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            content.leftMargin = location[0];
            content.topMargin = location[1] + anchor.getHeight();
        }
    }
}
