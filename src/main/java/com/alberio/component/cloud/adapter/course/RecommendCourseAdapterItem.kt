/*
 * Binds one recommended-course row from courseModel: title, cover, favorite icon state and play
 * icon. Clicks become EventBus messages. Tapping the favorite icon flips its selected state on
 * screen and posts a MessageEvent with the course id and code 2001. Tapping the row posts the
 * whole model with code 2002, even when the model is null.
 */
package com.alberio.component.cloud.adapter.course

import android.widget.ImageView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.cloud.R

class RecommendCourseAdapterItem: DslAdapterItem() {
    init {
        itemLayoutId = R.layout.cloud_recommend_list_item_layout
    }

    var courseModel: CourseModel? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        val collect = itemHolder.v<ImageView>(R.id.iv_collect)

        // A null is_favorite shows as not favorited.
        courseModel?.let { courseModel ->
            collect?.isSelected = courseModel?.is_favorite ?: false

            itemHolder.tv(R.id.tv_title)?.apply {
                text = courseModel.title
            }
        }

        courseModel?.let { courseModel ->
            itemHolder.img(R.id.iv_video)!!.apply {
                GlideHelper.loadImage(this, courseModel?.cover)
            }
        }

        // 是否显示播放按钮
        courseModel?.let { courseModel ->
            if (courseModel.content_type == 1 || courseModel.content_type == 2) {
                // The play icon shows only for content_type 1 or 2; any other value, including
                // null, hides it.
                itemHolder.visible(R.id.iv_play)
            } else {
                itemHolder.gone(R.id.iv_play)
            }
        }

        // 收藏
        val collectView = itemHolder.v<ImageView>(R.id.iv_collect)
        itemHolder.click(collectView) {
            // Taps that FastClickUtil treats as too quick are ignored entirely, so neither the
            // icon nor the event changes.
            if (!FastClickUtil.isFastClick()) {
                collectView?.let {
                    it.isSelected = !it.isSelected
                }

                courseModel?.let {
                    EventBusHelper.post(MessageEvent(it.id, 2001))
                }
            }
        }

        itemHolder.clickItem {
            EventBusHelper.post(MessageEvent(courseModel, 2002))
        }
    }
}
