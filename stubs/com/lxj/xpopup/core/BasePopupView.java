// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup drawn over the activity: this view covers the activity's decor view (dimmed when
 * popupInfo.hasShadowBg), and holds the content container (getPopupContentView()) into which
 * getImplLayoutId() is inflated. show() adds it to the decor view (posted), dismiss() removes it.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Current status. */
    public PopupStatus popupStatus = PopupStatus.Dismiss;

    private final FrameLayout popupContentView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context);
        // Taps on the content never count as taps outside it.
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
    }

    /** Layout inflated into the content container; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The views are built: find and bind them here. */
    protected void onCreate() {
    }

    /** Sizes the content container after it is built: applies popupInfo's width and height caps. */
    protected void initPopupContent() {
        XPopupUtils.applyPopupSize(popupContentView, popupInfo.maxWidth, getMaxHeight(), null);
    }

    /** Runs each time the popup comes on screen: fades the content in. */
    protected void doShowAnimation() {
        popupContentView.setAlpha(0f);
        popupContentView.animate().alpha(1f).setDuration(200).start();
    }

    /** The popup has been removed from the window. */
    protected void onDismiss() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Places the content container (and this view, in the decor view) before each show. */
    protected void placeContent(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content) {
    }

    /** Inflates the content; a subclass may build it in code instead. */
    protected void addInnerContent(FrameLayout container) {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, container, true);
        }
    }

    /** Runs the creation hooks, in order. */
    void create() {
        addInnerContent(popupContentView);
        initPopupContent();
        onCreate();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
    }

    /** Like the library, attaches and creates the popup on the main thread's next turn (after the caller's code). */
    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show) return this;
        Activity activity = findActivity(getContext());
        if (activity == null && popupInfo.atView != null) activity = findActivity(popupInfo.atView.getContext());
        if (activity == null) return this;
        final Activity host = activity;
        new Handler(Looper.getMainLooper()).post(() -> attach(host));
        return this;
    }

    private void attach(Activity activity) {
        if (popupStatus == PopupStatus.Show) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!created) {
            created = true;
            create();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(0x7f, 0, 0, 0) : Color.TRANSPARENT);
        FrameLayout.LayoutParams self = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams content = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
        placeContent(self, content);
        popupContentView.setLayoutParams(content);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, self);
        popupStatus = PopupStatus.Show;
        if (popupInfo.isRequestFocus) requestFocus();
        doShowAnimation();
        if (popupInfo.autoOpenSoftInput) openSoftInput(this);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismiss;
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            popupContentView.removeAllViews();
            created = false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupStatus == PopupStatus.Show) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static boolean openSoftInput(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                child.requestFocus();
                InputMethodManager imm = (InputMethodManager) child.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(child, InputMethodManager.SHOW_IMPLICIT);
                return true;
            }
            if (child instanceof ViewGroup && openSoftInput((ViewGroup) child)) return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
