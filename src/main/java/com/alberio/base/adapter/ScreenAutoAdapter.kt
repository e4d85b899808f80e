/*
 * Rewrites a context's resource DisplayMetrics so sizes scale against a fixed design width. adapt
 * reads the real screen values from the shared matchInfo, which must be set before any call or the
 * !! reads throw. Type 0 replaces density, densityDpi and scaledDensity, type 1 replaces only
 * xdpi, and any other type changes nothing.
 */
package com.alberio.base.adapter

import android.content.Context
import android.content.res.Configuration

/**
 * <pre>
 * desc    : Android 中一套配置自动适配所有机型 —— 今日头条自适应方案
</pre> *
 */
object ScreenAutoAdapter {
    var matchInfo: MatchInfo? = null

    fun adapt(
        activity: Context,
        designWidthInDp: Float,
        type: Int,
        orientation: Int
    ) {
        // A zero design width would divide into an infinite density, so it is rejected up front.
        if (designWidthInDp == 0f) {
            throw UnsupportedOperationException("The designSize cannot be equal to 0")
        }
        if (type == 0) {
            val targetDensity: Float
            // New density is the screen's width in pixels over design dp, e.g. 1080 px / 360 dp = 3.0;
            // in landscape the width is the height recorded in portrait.
            targetDensity = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                matchInfo!!.height * 1.0f / designWidthInDp
            } else {
                matchInfo!!.width * 1.0f / designWidthInDp
            }
            // 160 dpi is density 1.0, so a density of 3.0 gives 480.
            val targetDensityDpi = (160 * targetDensity).toInt()
            val targetScaledDensity =
                targetDensity * (matchInfo!!.scaledDensity / matchInfo!!.density)
            val displayMetrics = activity.resources.displayMetrics
            displayMetrics.density = targetDensity
            displayMetrics.densityDpi = targetDensityDpi
            displayMetrics.scaledDensity = targetScaledDensity
        } else if (type == 1) {
            val targetXdpi: Float
            targetXdpi = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // One pt is xdpi/72 px, so this makes one pt equal width/design px, e.g. 1080 * 72
                // / 375 = 207.36.
                matchInfo!!.height * 72f / designWidthInDp
            } else {
                matchInfo!!.width * 72f / designWidthInDp
            }
            val displayMetrics = activity.resources.displayMetrics
            displayMetrics.xdpi = targetXdpi
        }
    }

    /**
     * The screen's own size and densities before adapting; every field starts at zero until
     * filled.
     */
    class MatchInfo {
        var width = 0
        var height = 0
        var density = 0f
        var scaledDensity = 0f
    }
}
