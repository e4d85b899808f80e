/*
 * When a configuration change carries a positive font scale, copies the held metrics'
 * scaledDensity into matchInfo so later adapt calls keep the new font ratio.
 */
package com.alberio.base.adapter

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.util.DisplayMetrics

class ScreenAutoAdapterConfigCallbacks(private val metrics: DisplayMetrics) :
    ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale > 0) {
            ScreenAutoAdapter.matchInfo!!.scaledDensity = metrics.scaledDensity
        }
    }

    override fun onLowMemory() {}
}
