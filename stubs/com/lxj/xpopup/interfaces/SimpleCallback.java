// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup lifecycle callback; every hook does nothing unless overridden. */
public class SimpleCallback {
    /** The popup's views were built (once, or again after a destroying dismiss). */
    public void onCreated(BasePopupView popupView) {
    }

    /** Before the popup is added to the window, on every show. */
    public void beforeShow(BasePopupView popupView) {
    }

    /** The popup is on screen, on every show. */
    public void onShow(BasePopupView popupView) {
    }

    /** The popup was removed from the window. */
    public void onDismiss(BasePopupView popupView) {
    }
}
