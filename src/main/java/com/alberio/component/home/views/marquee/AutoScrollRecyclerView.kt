package com.alberio.component.home.views.marquee

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Every event this view does not reject below is reported as consumed, including short releases.
 */
class AutoScrollRecyclerView : RecyclerView {
    var downY = 0f
    var moveY = 0f

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs)

    /**
     * ACTION_DOWN returns true so the later events of the same gesture arrive here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                event.x
                downY = event.y
                moveY = event.y
                super.performClick()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                event.x
                moveY = event.y
            }
            // For example, downY 100 and moveY 120 differ by 20, which is above 15, so the release
            // returns false.
            MotionEvent.ACTION_UP -> {
                // A vertical drag of more than 15px in either direction is not consumed
                if (moveY - downY > 0 && Math.abs(moveY - downY) > 15) {
                    return false
                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 15) {
                    return false
                }
            }
        }
        return true
    }

    /** Moves the list up a little every tick while started. */
    private val scrollTick = object : Runnable {
        override fun run() {
            scrollBy(0, 2)
            postDelayed(this, 30)
        }
    }

    /** Starts the endless upward scroll of the notices. */
    fun start() {
        stop()
        postDelayed(scrollTick, 30)
    }

    fun stop() {
        removeCallbacks(scrollTick)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
