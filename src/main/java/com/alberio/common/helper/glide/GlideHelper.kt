package com.alberio.common.helper.glide

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.alberio.common.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading through Glide: the placeholder shows while loading and stays when the url is
 * empty or fails.
 */
object GlideHelper {

    /** Loads [url] into [imageView], with [placeholder] shown while loading and on error. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView,
        url: String?,
        @DrawableRes placeholder: Int = R.drawable.common_shape_default_image
    ) {
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    /** Same as [loadImage], for callers that name their own placeholder. */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
        loadImage(imageView, url, placeholder)
    }

    /** Loads [url] centre-cropped with rounded corners (4dp). */
    @JvmStatic
    fun showImageCornered(imageView: ImageView, url: String?) {
        val radius = (4 * imageView.resources.displayMetrics.density + 0.5f).toInt()
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.common_shape_default_image)
            .error(R.drawable.common_shape_default_image)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)
    }
}
