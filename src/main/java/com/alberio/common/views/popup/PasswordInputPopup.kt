/*
 * Shows a centered popup with a password field and a confirm button that gates an ARouter
 * navigation. On click, onCreate's listener compares the field's text with a fixed string. On a
 * match it dismisses and opens the route; otherwise it toasts and stays open. initPopupContent
 * sizes the content on a posted pass using getPopupMaxWidth.
 */
package com.alberio.common.views.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.common.R
import com.alberio.common.views.BorderPWEditText
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PasswordInputPopup(context: Context) : CenterPopupView(context) {

    private var passwordInput: BorderPWEditText? = null
    private var confirmButton: TextView? = null

    override fun initPopupContent() {
        super.initPopupContent()
        val contentView = this.popupContentView as ViewGroup
        val width = getPopupMaxWidth()
        val height = maxHeight
        contentView.post { XPopupUtils.applyPopupSize(contentView, width, height, null) }
    }

    private fun getPopupMaxHeight(): Int {
        return if (maxHeight == 0) (XPopupUtils.getWindowHeight(context) * 0.7f).toInt() else maxHeight
    }

    private fun getPopupMaxWidth(): Int {
        // When popupInfo.maxWidth is 0 the width is 85% of XPopupUtils.getWindowWidth(context), wider than the 70% used by
        // the code popup.
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getWindowWidth(context) * 0.85f).toInt() else popupInfo.maxWidth
    }

    override fun onCreate() {
        confirmButton = findViewById(R.id.btn_confirm)
        passwordInput = findViewById(R.id.edt_pwd)
        confirmButton?.setOnClickListener {
            // If passwordInput is null, text.toString() yields the string "null", so that case
            // does not match and falls into the toast branch.
            if (passwordInput?.text.toString() == "0303") {
                dismiss()
                // dismiss is called before navigation, so the popup starts closing before the
                // route opens.
                ARouter.getInstance().build("/mine/change_url").navigation()
            } else {
                ToastUtils.show("密码错了!!")
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_password_input_popup_layout
    }
}
