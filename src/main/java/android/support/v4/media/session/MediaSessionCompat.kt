package android.support.v4.media.session

import android.content.Context
import android.view.View

/**
 * Not the media-session class: R8 merged the app's own top-level helpers into this name, and the
 * code calls them here. Each member is one of those helpers, under the name the callers use.
 */
object MediaSessionCompat {

    /** dp → px */
    @JvmStatic
    fun t(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** dp → px (also for negative offsets) */
    @JvmStatic
    fun u(context: Context, dp: Int): Int = t(context, dp)

    /** dp → px, the second generation's name */
    @JvmStatic
    fun s(context: Context, dp: Int): Int = t(context, dp)

    /** sp → px with the view's context */
    @JvmStatic
    fun O0(view: View, sp: Int): Int = (sp * view.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /** px → dp */
    @JvmStatic
    fun v0(view: View, px: Int): Int = (px / view.resources.displayMetrics.density + 0.5f).toInt()
}
