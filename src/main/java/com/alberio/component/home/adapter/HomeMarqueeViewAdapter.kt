/*
 * Marquee adapter specialised to home notification models; it adds nothing to XMarqueeViewAdapter.
 */
package com.alberio.component.home.adapter

import com.alberio.component.home.model.HomeNotificationModel

class HomeMarqueeViewAdapter : XMarqueeViewAdapter<HomeNotificationModel>()
