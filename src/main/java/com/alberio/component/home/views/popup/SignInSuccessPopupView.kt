/*
 * Shows a centered popup built from home_sign_in_success_dialog_view that reports a check-in's
 * time and its count of consecutive days, both read from checkInModel. A click listener that
 * dismisses the popup is registered first, then the two labels are looked up and filled. The model
 * is read only inside initView, so it must be assigned before initView runs, or both labels keep
 * their layout text.
 */
package com.alberio.component.home.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.TextView
import com.alberio.common.utils.DateUtil
import com.alberio.component.home.R
import com.alberio.component.home.model.CheckInModel
import com.lxj.xpopup.core.CenterPopupView
import java.util.Date

class SignInSuccessPopupView(context: Context) : CenterPopupView(context) {
    var signTimeView: TextView? = null
    var signDayView: TextView? = null
    var checkInModel: CheckInModel? = null

    override fun initView() {
        w?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
            }
        }

        signTimeView = findViewById(R.id.tv_sign_time)
        signDayView = findViewById(R.id.tv_sign_day)
        checkInModel?.run {

            signTimeView?.run {
                // server_time is taken as seconds and must be non-null. For example, 1000 becomes
                // Date(1000000 ms), which is formatted as hours, minutes and seconds.
                text = DateUtil.format2(Date(server_time!! * 1000), "HH:mm:ss")
            }
            signDayView?.run {
                text = consecutive_days.toString()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.home_sign_in_success_dialog_view
    }

}
