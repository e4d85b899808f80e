// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/** Full-height drawer along the left edge, or the right one with popupPosition(Right). */
public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    private boolean fromRight() {
        return popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content) {
        content.gravity = fromRight() ? Gravity.END : Gravity.START;
        content.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void doShowAnimation() {
        int width = XPopupUtils.getWindowWidth(getContext());
        getPopupContentView().setTranslationX(fromRight() ? width : -width);
        getPopupContentView().animate().translationX(0f).setDuration(200).start();
    }
}
