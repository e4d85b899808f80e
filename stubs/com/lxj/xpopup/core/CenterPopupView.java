// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** Popup centred in the window. */
public class CenterPopupView extends BasePopupView {
    /** The centred content container. */
    protected View w;

    public CenterPopupView(Context context) {
        super(context);
        w = getPopupContentView();
    }

    /** Second set-up hook, run right after onCreate(). */
    protected void initView() {
    }

    @Override
    void create() {
        super.create();
        initView();
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }
}
