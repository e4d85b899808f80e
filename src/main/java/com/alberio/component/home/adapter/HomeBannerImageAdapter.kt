package com.alberio.component.home.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alberio.component.home.R
import com.alberio.component.home.model.HomeBannerModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.Util
import com.makeramen.roundedimageview.RoundedImageView
import com.xuexiang.xutil.XUtil
import com.xuexiang.xutil.display.DensityUtils
import com.youth.banner.adapter.BannerAdapter

class HomeBannerImageAdapter(bannerList: List<HomeBannerModel>) :
    BannerAdapter<HomeBannerModel, HomeBannerImageAdapter.ImageHolder>(bannerList) {
    /**
     * Width is the screen width minus 30dp.
     */
    private val itemWidth = XUtil.a().resources.displayMetrics.widthPixels - DensityUtils.dp2px(30f)
    /**
     * Keeps a 345:132 width-to-height ratio. Multiplying before dividing limits integer
     * truncation: 990px wide gives 132*990/345 = 378.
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
        // The id lets ImageHolder find this view with findViewById.
        val imageView = RoundedImageView(parent.context)
        imageView.apply {
            // Fixed pixel size, centred horizontally inside the full-width container.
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
            holder?.imageView?.setImageResource(R.drawable.home_banner_default)
        } else {
            // The !! throws if holder is null. The view is reassigned while walking up the
            // hierarchy below.
            var view: View = holder!!.itemView
            val retriever = Glide.c(view.context)
            val manager: RequestManager
            // Only when Util.k() is false is a hosting fragment or activity looked up. Otherwise
            // the application context is used.
            if (!Util.k()) {
                Preconditions.b(view, "Argument must not be null")
                Preconditions.b(
                    view.context,
                    "Unable to obtain a request manager for a view without a Context"
                )
                val activity: Activity? = RequestManagerRetriever.a(view.context)
                if (activity != null) {
                    if (activity is FragmentActivity) {
                        // The map is cleared before filling, so earlier lookups cannot match. It
                        // is cleared after the search, so it keeps no references once done.
                        retriever.f.clear()
                        RequestManagerRetriever.c(activity.j().O(), retriever.f)
                        val content = activity.findViewById<View>(android.R.id.content)
                        var fragment: Fragment? = null
                        // find the fragment that hosts the item view
                        while (view != content) {
                            fragment = retriever.f[view]
                            if (fragment != null || view.parent !is View) {
                                break
                            }
                            view = view.parent as View
                        }
                        retriever.f.clear()
                        if (fragment != null) {
                            Preconditions.b(
                                fragment.context,
                                "You cannot start a load on a fragment before it is attached or after it is destroyed"
                            )
                            // Even with a hosting fragment, a true Util.k() falls back to the
                            // fragment's application context.
                            if (Util.k()) {
                                manager = retriever.f(fragment.context!!.applicationContext)
                            } else {
                                val childFragmentManager = fragment.childFragmentManager
                                manager = retriever.k(
                                    fragment.context, childFragmentManager, fragment,
                                    fragment.isVisible
                                )
                            }
                        } else {
                            // No hosting fragment was found, so the request is tied to the
                            // activity itself.
                            manager = retriever.g(activity)
                        }
                    } else {
                        // Same search as above, for platform fragments of a non-FragmentActivity.
                        retriever.g.clear()
                        retriever.b(activity.fragmentManager, retriever.g)
                        val content = activity.findViewById<View>(android.R.id.content)
                        var fragment: android.app.Fragment? = null
                        // find the fragment that hosts the item view
                        while (view != content) {
                            fragment = retriever.g[view]
                            if (fragment != null || view.parent !is View) {
                                break
                            }
                            view = view.parent as View
                        }
                        retriever.g.clear()
                        if (fragment == null) {
                            manager = retriever.e(activity)
                        } else {
                            // A platform fragment with no activity cannot host a load, so this
                            // throws instead of picking a context.
                            if (fragment.activity == null) {
                                throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                            }
                            if (!Util.k()) {
                                val childFragmentManager = fragment.childFragmentManager
                                manager = retriever.d(
                                    fragment.activity, childFragmentManager, fragment,
                                    fragment.isVisible
                                )
                            } else {
                                manager = retriever.f(fragment.activity.applicationContext)
                            }
                        }
                    }
                } else {
                    // No Activity could be obtained from the view's context, so the application
                    // context is used.
                    manager = retriever.f(view.context.applicationContext)
                }
            } else {
                manager = retriever.f(view.context.applicationContext)
            }
            // The same default drawable as the empty-URL case is passed here.
            manager.q(data?.image)
                .h(R.drawable.home_banner_default)
                .L(holder.imageView)
        }
    }

    /**
     * Requires the item view to contain home_banner_image_id. onCreateHolder always assigns it.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.home_banner_image_id)
    }
}
