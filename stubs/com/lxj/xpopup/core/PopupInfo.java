// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Settings of one popup, filled by XPopup.Builder and read by BasePopupView.
 */
public class PopupInfo {
    /** Back key dismisses the popup. */
    public boolean isDismissOnBackPressed = true;
    /** A tap outside the content dismisses the popup. */
    public boolean isDismissOnTouchOutside = true;
    /** Anchor of an attached or part-shadow popup. */
    public View atView;
    /** Cap on the content width in px; 0 means no cap. */
    public int maxWidth;
    /** Cap on the content height in px; 0 means no cap. */
    public int maxHeight;
    /** Dims the window behind the popup. */
    public boolean hasShadowBg = true;
    public SimpleCallback xPopupCallback;
    /** Side a drawer opens from / side of the anchor an attached popup goes to. */
    public PopupPosition popupPosition;
    /** Confirm/cancel buttons of a confirm popup dismiss it. */
    public boolean autoDismiss = true;
    /** Dismissing drops the popup's views, so the next show builds them again. */
    public boolean isDestroyOnDismiss = false;

    public boolean isRequestFocus = true;
    public boolean autoOpenSoftInput = false;
}
