// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/** Popup along the bottom edge of the window, full width. */
public class BottomPopupView extends BasePopupView {
    /** The bottom content container. */
    protected ViewGroup t;

    public BottomPopupView(Context context) {
        super(context);
        t = (ViewGroup) getPopupContentView();
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.BOTTOM;
        content.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void doShowAnimation() {
        // Slides up from below the window.
        t.setTranslationY(XPopupUtils.getWindowHeight(getContext()));
        t.animate().translationY(0f).setDuration(200).start();
    }
}
