// Stand-in for XPopup (not served here): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;

public class XPopup {

    /** Collects the settings of one popup and hands them to it. */
    public static class Builder {
        public final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        /** The popup lives in the activity's window, which already follows the soft keyboard. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            // The argument is ignored in this stub, unlike XPopup, where false keeps the popup
            // from moving up with the keyboard.
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder isRequestFocus(boolean requestFocus) {
            popupInfo.isRequestFocus = requestFocus;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        /** Gives the popup these settings; show() it afterwards. */
        public BasePopupView asCustom(BasePopupView popupView) {
            if (popupView != null) popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * A centred confirm popup: title, content, cancel and confirm buttons. bindLayoutId, when
         * not 0, is used for the views, found by the ids tv_title, tv_content, tv_cancel and
         * tv_confirm.
         */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.title = title;
            popup.content = content;
            popup.cancelText = cancelText;
            popup.confirmText = confirmText;
            popup.confirmListener = confirmListener;
            popup.cancelListener = cancelListener;
            popup.hideCancel = isHideCancel;
            return asCustom(popup);
        }
    }

    private static class ConfirmPopupView extends CenterPopupView {
        private final int bindLayoutId;
        CharSequence title, content, cancelText, confirmText;
        OnConfirmListener confirmListener;
        OnCancelListener cancelListener;
        boolean hideCancel;

        ConfirmPopupView(Context context, int bindLayoutId) {
            super(context);
            this.bindLayoutId = bindLayoutId;
        }

        @Override
        protected void addInnerContent(FrameLayout container) {
            if (bindLayoutId != 0) {
                LayoutInflater.from(getContext()).inflate(bindLayoutId, container, true);
                return;
            }
            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);
            root.addView(text(context, "tv_title", 18));
            root.addView(text(context, "tv_content", 15));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.addView(text(context, "tv_cancel", 15));
            TextView confirm = text(context, "tv_confirm", 15);
            confirm.setTextColor(Color.parseColor("#409EFF")); // the confirm stands apart from cancel
            buttons.addView(confirm);
            root.addView(buttons);
            container.addView(root, new FrameLayout.LayoutParams(
                    (int) (XPopupUtils.getWindowWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private TextView text(Context context, String name, int sp) {
            TextView view = new TextView(context);
            view.setTag(name);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }

        private TextView find(String name) {
            int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
            View view = id != 0 ? findViewById(id) : null;
            if (view == null) view = findViewWithTag(name);
            return view instanceof TextView ? (TextView) view : null;
        }

        @Override
        protected void onCreate() {
            TextView titleView = find("tv_title");
            TextView contentView = find("tv_content");
            TextView cancelView = find("tv_cancel");
            TextView confirmView = find("tv_confirm");
            if (titleView != null) {
                titleView.setText(title);
                titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            }
            if (contentView != null) contentView.setText(content);
            if (cancelView != null) {
                // With the built-in layout, an empty cancelText leaves the button with no label,
                // and an empty confirmText does the same below, while XPopup's own layout falls
                // back to its default cancel and confirm texts.
                if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
                cancelView.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
                cancelView.setOnClickListener(v -> {
                    if (cancelListener != null) cancelListener.onCancel();
                    if (popupInfo.autoDismiss) dismiss();
                });
            }
            if (confirmView != null) {
                if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
                confirmView.setOnClickListener(v -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                    if (popupInfo.autoDismiss) dismiss();
                });
            }
        }
    }
}
