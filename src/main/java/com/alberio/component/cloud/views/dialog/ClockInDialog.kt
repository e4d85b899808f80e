/*
 * A modal dialog on the clock-in layout whose image button closes it and then calls the listener
 * set through setOnButtonClickListener, while a TimeCount bound to the time text closes it when
 * its finish listener runs. The countdown starts in the constructor, not in show(), so it runs
 * from the moment the dialog is created. show() sets the transparent background, centering,
 * animation style and width of the window and then displays it.
 */
package com.alberio.component.cloud.views.dialog

import android.app.Dialog
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberio.common.views.timer.TimeCount
import com.alberio.component.cloud.R

class ClockInDialog(private var context: Context) : Dialog(context) {

    private var ivClockIn: ImageView? = null
    private var tvTime: TextView? = null
    private var timeCount: TimeCount? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cloud_clock_in_popup_layout, null)
        ivClockIn = view.findViewById(R.id.iv_clock_in)
        tvTime = view.findViewById(R.id.tv_time)
        setContentView(view)
        setCanceledOnTouchOutside(false)

        ivClockIn?.let {
            // The click handler is registered through
            // MediaSessionCompat.setOnDenyRepeatClickListener. It dismisses first and then calls
            // the listener; if no listener was set, the click only closes the dialog.
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                onButtonClickListener?.onClick()
            }
        }
        if (timeCount == null) {
            // The !! makes construction throw if the layout has no tv_time view.
            timeCount = TimeCount(context, tvTime!!, 10000, 1000)
        }
        timeCount?.start()

        timeCount?.setOnFinishListener {
            // The isShowing check means a dialog that was already closed by its button is not
            // dismissed a second time.
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun show() {
        // Window styling is done here rather than in init, so it is applied on every show(), right
        // before super.show().
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.color.colorTransparent
            )
        )
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.common_bottom_dialog_style)
        val lp: WindowManager.LayoutParams? = window?.attributes
        if (lp != null) {
            // Only the width is changed here; the other window attributes keep their current
            // values.
            lp.width = MediaSessionCompat.dp2pxRounded(context, 209)
        }
        super.show()
    }

    private var onButtonClickListener: OnButtonClickListener? = null

    /**
     * The lambda is wrapped in a ClockInDialogOnButtonClickListener. A later call replaces the
     * earlier listener.
     */
    fun setOnButtonClickListener(listener: () -> Unit) {
        onButtonClickListener = ClockInDialogOnButtonClickListener(listener)
    }

    interface OnButtonClickListener {
        fun onClick()
    }
}
