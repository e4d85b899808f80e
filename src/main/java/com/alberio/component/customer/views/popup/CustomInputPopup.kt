/*
 * Shows a centered popup with a text field, a live character counter, and cancel and confirm
 * buttons. Text passed to setContent() fills the field in onCreate(), with the cursor placed at
 * its end. initPopupContent() posts a resize that uses the width from getPopupMaxWidth() and the
 * configured maxHeight. Cancel only dismisses. Confirm gets no handler here, so callers reach it
 * through getTvConfirm() and read the text with getInputContent().
 */
package com.alberio.component.customer.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberio.component.customer.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class CustomInputPopup(context: Context) : CenterPopupView(context) {
    private var titleView: TextView? = null
    private var sizeView: TextView? = null
    private var inputView: EditText? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var content: String? = null

    override fun initPopupContent() {
        super.initPopupContent()
        val bottomPopupContainer = popupContentView as ViewGroup
        val maxWidth = getPopupMaxWidth()
        val maxHeight = maxHeight
        //内部会动态设置宽高
        bottomPopupContainer.post { XPopupUtils.applyPopupSize(bottomPopupContainer, maxWidth, maxHeight, null) }
    }

    /**
     * The empty body replaces the base show animation, and super is not called.
     */
    override fun doShowAnimation() {

    }

    override fun onCreate() {
        titleView = findViewById(R.id.tv_title)
        sizeView = findViewById(R.id.tv_size)
        inputView = findViewById(R.id.et_input)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        // Content must be set before onCreate() runs. setContent afterwards does not change the field.
        inputView?.setText(content)
        // Puts the cursor after the filled-in text; for example, 12 characters gives selection 12.
        // It is skipped for null or empty content, so content!! is reached only with text.
        if (!TextUtils.isEmpty(content)) {
            inputView?.setSelection(content!!.length)
        }
        cancelView?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
            }
        }
        // The watcher is added after setText, so filling in the content does not update the
        // counter; the counter changes only on the first edit.
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The counter shows the length over a fixed 500. For example, 37 characters shows
            // "37/500" in orange, and clearing the field shows "0/500" in gray.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    sizeView?.text = "0/500"
                    sizeView?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonTextGray))
                } else {
                    sizeView?.text = "${s?.length}/500"
                    sizeView?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonOrange))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun getPopupMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, the width is 80% of XPopupUtils.getWindowWidth(context). For example, 1080 gives
        // 864.
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getWindowWidth(context) * 0.8f).toInt() else popupInfo.maxWidth
    }

    override fun getImplLayoutId(): Int {
        return R.layout.customer_input_dialog_layout
    }

    /**
     * Only stores the value. onCreate() is the one place that copies it into the EditText.
     */
    fun setContent(content: String?) {
        this.content = content
    }

    /**
     * This stays null until onCreate() binds it. onCreate() gives confirm no click handler, so callers attach
     * their own.
     */
    fun getTvConfirm(): TextView? {
        return confirmView
    }

    /**
     * Before onCreate() inputView is null, so the call chain yields null and toString() returns
     * the text "null".
     */
    fun getInputContent(): String {
        return inputView?.text.toString()
    }

}
