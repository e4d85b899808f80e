/*
 * Supplies banner pages for the home carousel: each page is a horizontally centred rounded image
 * sized from the screen width, and binding either loads the banner image through Glide or falls
 * back to a default drawable. Both sizes are computed once when the adapter is built and shared by
 * every holder it creates.
 */
package com.alberio.component.home.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alberio.component.home.R
import com.alberio.component.home.model.HomeBannerModel
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.xuexiang.xutil.XUtil
import com.xuexiang.xutil.display.DensityUtils
import com.youth.banner.adapter.BannerAdapter

class HomeBannerImageAdapter(bannerList: List<HomeBannerModel>) :
    BannerAdapter<HomeBannerModel, HomeBannerImageAdapter.ImageHolder>(bannerList) {
    /**
     * Screen width in pixels minus 30dp of margin, read from the application context.
     */
    private val itemWidth = XUtil.getContext().resources.displayMetrics.widthPixels - DensityUtils.dp2px(30f)
    /**
     * Keeps a 345:132 width-to-height ratio; multiplying before the integer division keeps
     * precision, e.g. width 990 gives 130680 / 345 = 378.
     */
    private val itemHeight = 132 * itemWidth / 345

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val layout = LinearLayout(parent.context)
        layout.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val imageView = RoundedImageView(parent.context)
        imageView.apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
            scaleType = ImageView.ScaleType.CENTER_CROP
            id = R.id.home_banner_image_id

            cornerRadius = DensityUtils.dp2px(8f).toFloat()
        }
        layout.addView(imageView)
        return ImageHolder(layout)
    }

    override fun onBindView(
        holder: ImageHolder?,
        data: HomeBannerModel?,
        position: Int,
        size: Int
    ) {
        // 图片加载自己实现
        if (TextUtils.isEmpty(data?.image)) {
            // Clearing first cancels any load still pending for this reused view, so a finished
            // request cannot replace the default image set on the next line.
            holder?.let { Glide.with(it.itemView).clear(it.imageView) }
            holder?.imageView?.setImageResource(R.drawable.home_banner_default)
        } else {
            // Glide.with(view) ties the load to the fragment or activity hosting the item view.
            Glide.with(holder!!.itemView)
                .load(data?.image)
                .error(R.drawable.home_banner_default)
                .into(holder.imageView)
        }
    }

    /**
     * Looks the image up by the id assigned in onCreateHolder, so both places must use the same
     * id.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.home_banner_image_id)
    }
}
