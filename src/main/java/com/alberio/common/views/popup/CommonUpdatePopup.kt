/*
 * Centered dialog that shows upgrade text from a CommonUpgradeModel and forwards taps on its
 * update button. onCreate reads the model only once, so setCommonUpgradeModel must be called
 * before the popup creates its views; a model set later is never shown. The model's method field
 * controls the close icon: 1 shows it, 2 hides it, and any other value keeps the layout default.
 * The update button only calls the listener and does not dismiss, so with method 2 only the caller
 * can close the dialog.
 */
package com.alberio.common.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alberio.common.R
import com.alberio.common.model.CommonUpgradeModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class CommonUpdatePopup(context: Context) : CenterPopupView(context) {

    private var updateListener: OnUpdateListener? = null
    /**
     * These three are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvUpdateContent: TextView
    private lateinit var btnUpdate: TextView
    private lateinit var ivCancel: ImageView

    /** 升级的内容 */
    private var upgradeModel: CommonUpgradeModel? = null

    override fun getImplLayoutId(): Int {
        return R.layout.common_version_update_layout
    }

    override fun onCreate() {
        tvUpdateContent = findViewById(R.id.tv_update_content)
        btnUpdate = findViewById(R.id.btn_update)
        ivCancel = findViewById(R.id.iv_cancel)

        // With no model set, the text and the close icon keep their layout defaults.
        upgradeModel?.apply {
            when(method){
                1 ->{
                    ivCancel.visibility = View.VISIBLE
                }
                2 ->{
                    ivCancel.visibility = View.GONE
                }
            }

            tvUpdateContent.text = message
        }



        MediaSessionCompat.setOnDenyRepeatClickListener(btnUpdate) {
            updateListener?.onUpdate()
        }


        MediaSessionCompat.setOnDenyRepeatClickListener(ivCancel) {
           dismiss()
        }

    }


    /**
     * 弹窗最大宽度
     * 未设置时为屏幕宽度的260/375
     */
    private fun getPopupMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) XPopupUtils.getWindowWidth(context) * 260 / 375 else popupInfo.maxWidth
    }


    override fun onDismiss() {
        super.onDismiss()
    }


    fun setOnUpdateListener(action: () -> Unit) {
        updateListener = object : OnUpdateListener {
            override fun onUpdate() {
                action()
            }
        }
    }


    interface OnUpdateListener {
        fun onUpdate()
    }


    /**
     * 升级的内容
     */
    fun setCommonUpgradeModel(commonUpgradeModel: CommonUpgradeModel){
        upgradeModel = commonUpgradeModel
    }


}
