/*
 * Keeps at most one loading dialog in a static slot: show reuses it for the same activity and
 * replaces it for another, and dismiss cancels it and clears the slot. The hide, close and
 * dismiss-named aliases call dismiss, showLoading calls show, and instance, inst and getInstance
 * return the companion.
 */
package com.alberio.base.utils

import android.app.Activity
import com.alberio.base.views.dialog.LoadingDialog

class LoadingDialogUtil {

    companion object {
        private var dialog: LoadingDialog? = null

        fun show(
            activity: Activity?,
            content: String = "加载中"
        ) {
            // A null or finishing activity shows nothing and leaves the cached dialog untouched.
            if (activity == null || activity.isFinishing) {
                return
            }
            if (dialog == null) {
                dialog = LoadingDialog(activity, content)
            } else {
                if (activity != dialog?.ownerActivity) {
                    dismiss()
                    dialog = LoadingDialog(activity, "正在加载")
                }
            }
            // An already showing dialog keeps its old text. content, which also overwrites the
            // replacement's fixed text, is applied only just before showing.
            if (!dialog!!.isShowing) {
                dialog!!.content = content
                dialog!!.contentView?.text = content
                dialog!!.show()
            }
        }

        @get:JvmName("instanceValue")
        val instance get() = this
        val inst get() = this
        fun getInstance() = this
        fun showLoading(activity: Activity?, content: String = "加载中") = show(activity, content)
        fun hide() = dismiss()
        fun hideDialog() = dismiss()
        fun hideLoading() = dismiss()
        fun hideLoadingDialog() = dismiss()
        fun dismissLoading() = dismiss()
        fun dismissLoadingDialog() = dismiss()
        fun dismissLoad() = dismiss()
        fun close() = dismiss()

        fun dismiss() {
            // The dialog is cancelled and released, so the next show builds a new one.
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.cancel()
            }
            dialog = null
        }
    }
}
