// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.enums;

/** Where a drawer or attached popup is placed. A drawer without a position opens from the left. */
public enum PopupPosition {
    Bottom, Right
}
