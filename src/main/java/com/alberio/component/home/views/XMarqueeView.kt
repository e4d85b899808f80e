package com.alberio.component.home.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The home notice layout's vertical marquee (notification_marquee_view): a ViewFlipper that
 * flips through its children.
 */
class XMarqueeView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs)
