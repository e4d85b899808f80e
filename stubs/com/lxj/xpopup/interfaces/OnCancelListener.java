// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Cancel action of a confirm popup (XPopup.Builder.asConfirm). */
public interface OnCancelListener {
    void onCancel();
}
