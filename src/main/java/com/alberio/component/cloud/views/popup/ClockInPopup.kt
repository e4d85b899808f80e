/*
 * A center-popup version of the clock-in view. In onCreate it looks up the image and time views,
 * wires the image to dismiss the popup and then call the listener, and starts a TimeCount whose
 * finish listener dismisses the popup unless its status is already Dismiss. Because timeCount is
 * public, a caller can assign its own before onCreate, and that one is started instead of a new
 * one.
 */
package com.alberio.component.cloud.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.ImageView
import android.widget.TextView
import com.alberio.common.views.timer.TimeCount
import com.alberio.component.cloud.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupStatus

@Deprecated("横屏的时候显示不完全")
class ClockInPopup(context: Context) : CenterPopupView(context) {

    private var ivClockIn: ImageView? = null
    private var tvTime: TextView? = null
    /**
     * If this is assigned before onCreate, the null check there keeps it in use, and only its
     * start and finish listener are set up.
     */
    var timeCount: TimeCount? = null
    private val context: Context = context

    override fun getImplLayoutId(): Int {
        return R.layout.cloud_clock_in_popup_layout
    }

    override fun onCreate() {
        ivClockIn = findViewById(R.id.iv_clock_in)
        tvTime = findViewById(R.id.tv_time)
        ivClockIn?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                // Dismiss runs before the callback. If no listener was set, the tap only closes
                // the popup.
                onButtonClickListener?.onClick()
            }
        }
        if (timeCount == null) {
            // The !! throws if the layout has no tv_time view.
            timeCount = TimeCount(context, tvTime!!, 10000, 1000)
        }
        timeCount?.start()

        timeCount?.setOnFinishListener {
            // Skips dismiss() once the status is PopupStatus.Dismiss, so a popup already ended by its
            // button is not handled twice.
            if (popupStatus != PopupStatus.Dismiss) {
                dismiss()
            }
        }
    }

    private var onButtonClickListener: ClockInPopup.OnButtonClickListener? = null


    interface OnButtonClickListener {
        fun onClick()
    }

    fun setOnButtonClickListener(onClick: () -> Unit) {
        // The lambda is wrapped in an anonymous OnButtonClickListener. Each call replaces the
        // previous listener.
        this.onButtonClickListener = object : ClockInPopup.OnButtonClickListener {
            override fun onClick() {
                onClick.invoke()
            }
        }
    }
}
