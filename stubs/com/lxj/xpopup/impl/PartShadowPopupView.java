// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Full-width popup dropping down under its anchor (popupInfo.atView, Builder.atView); only the part of
 * the window below the anchor is covered (and dimmed), the anchor stays usable.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.TOP;
        content.width = ViewGroup.LayoutParams.MATCH_PARENT;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            self.topMargin = location[1] + anchor.getHeight();
        }
    }

    @Override
    protected void doShowAnimation() {
        View content = getPopupContentView();
        content.setPivotY(0f);
        content.setScaleY(0f);
        content.animate().scaleY(1f).setDuration(200).start();
    }
}
