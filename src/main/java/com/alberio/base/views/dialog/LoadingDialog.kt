/*
 * Builds a dialog from a layout with a rotating image and a text line set to content, and keeps
 * contentView so LoadingDialogUtil can change the text later.
 */
package com.alberio.base.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.alberio.base.R

class LoadingDialog(private val context: Context, public var content: String) :
    Dialog(context, R.style.base_loading_style) {

    public var contentView: TextView? = null

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.base_layout_dialog_loading, null)
        val progressBar = view.findViewById<ImageView>(R.id.iv_progress)
        contentView = view.findViewById<TextView>(R.id.tv_content)

        contentView?.let {
            it.text = content
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.base_loading_rotate_anim)
        // The rotation starts in the constructor, before the dialog is shown; touches outside do
        // not close it.
        progressBar.startAnimation(animation)
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }
}
