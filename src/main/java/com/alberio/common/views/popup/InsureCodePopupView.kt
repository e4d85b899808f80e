/*
 * Shows a centered popup that loads an image from codeUrl with Glide and lets the user save that
 * image to the gallery. setCodeUrl must be called before onCreate, because onCreate reads codeUrl
 * once when it starts the Glide load, and a later call doesn't reload it. Saving goes through a
 * confirm dialog, then dismisses the popup and asks for a storage permission. On grant it renders
 * codeImage to a bitmap on the main thread, writes it on Dispatchers.Default and toasts the
 * result.
 */
package com.alberio.common.views.popup

import android.Manifest
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alberio.common.R
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xuexiang.xutil.display.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alberio.common.utils.requestPermissions
import com.alberio.common.utils.saveImageToGallery
import com.alberio.common.utils.showConfirmDialog

class InsureCodePopupView(private val mContext: Context) : CenterPopupView(mContext) {

    private var codeImage: ImageView? = null
    var closeButton: ImageView? = null
    private var saveButton: TextView? = null
    /**
     * Starts as an empty string and can be set to null by setCodeUrl; either value goes unchanged
     * to Glide's load.
     */
    private var codeUrl: String? = ""

    /**
     * Hands the content view and width cap to XPopupUtils.applyPopupSize through post, so it runs on a later
     * main-thread pass, not during this call.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        val contentView = this.popupContentView as ViewGroup
        val maxWidth = getPopupMaxWidth()
        val maxHeight = this.maxHeight
        contentView.post { XPopupUtils.applyPopupSize(contentView, maxWidth, maxHeight, null) }
    }

    private fun getPopupMaxHeight(): Int {
        return if (maxHeight == 0) (XPopupUtils.getWindowHeight(context) * 0.7f).toInt() else maxHeight
    }

    /**
     * When popupInfo.maxWidth is 0 the width is 70% of XPopupUtils.getWindowWidth(context); for example 1080 gives 756.
     */
    private fun getPopupMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getWindowWidth(context) * 0.7f).toInt() else popupInfo.maxWidth
    }

    override fun onCreate() {
        codeImage = findViewById(R.id.iv_code)
        closeButton = findViewById(R.id.iv_close)
        saveButton = findViewById(R.id.tv_save)
        val contentView = findViewById<LinearLayout>(R.id.ll_content)

        val glideBuilder = Glide.with(mContext).load(codeUrl)
        // The !! throws if R.id.iv_code is not in the layout; the image loaded here is what the
        // save path later captures from the view.
        glideBuilder.into(codeImage!!)

        closeButton?.setOnClickListener {
            dismiss()
        }

        saveButton?.setOnClickListener {
            showConfirmDialog(mContext, "", "是否保存到手机相册?") {
                // dismiss runs before the permission request, so the popup is already closing
                // while the permission flow and the save run; the coroutine still uses codeImage.
                dismiss()
                requestPermissions(
                    mContext, arrayOf(
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    )
                ) {
                    // Runs only after the confirm dialog and the permission grant; the bitmap is
                    // taken from codeImage as it currently shows, on the main thread, and saved off it.
                    GlobalScope.launch(Dispatchers.Main) {
                        val bitmap = ImageUtils.view2Bitmap(codeImage)
                        val saved = withContext(Dispatchers.Default) { saveImageToGallery(mContext, bitmap) }
                        // The Boolean from saveImageToGallery picks the toast, and the toast is
                        // shown back on the main dispatcher after withContext returns.
                        if (saved) {
                            ToastUtils.show("已保存到手机相册")
                        } else {
                            ToastUtils.show("保存失败")
                        }
                    }
                }
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_insure_code_dialog_view
    }

    fun setCodeUrl(codeUrl: String?) {
        this.codeUrl = codeUrl
    }
}
