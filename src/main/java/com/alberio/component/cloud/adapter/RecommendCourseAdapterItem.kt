/*
 * Renders one course row in a DSL adapter list. The bound course sets the favourite icon's
 * selected state, the title, whether the play icon shows and the cover image. A tap on the
 * favourite icon flips its selected state on the spot and posts an event carrying the course id
 * with code 2001. A tap on the row posts the whole course with code 2002. With no course set,
 * nothing is bound and no clicks are wired. With no context, the cover is not loaded.
 */
package com.alberio.component.cloud.adapter

import android.content.Context
import android.widget.ImageView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.cloud.R

class RecommendCourseAdapterItem : DslAdapterItem() {
    var context: Context? = null
    var courseModel: CourseModel? = null

    init {
        itemLayoutId = R.layout.cloud_recommend_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, position: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, position, adapterItem)
        val collectView: ImageView? = itemHolder.img(R.id.iv_collect)
        courseModel?.let { model ->
            collectView?.isSelected = model.is_favorite
            itemHolder.tv(R.id.tv_title)?.let { textView ->
                textView.text = model.title
            }

            //播放按钮处理
            when (model.content_type) {
                // Content types 1 and 2 show the play icon; any other value hides it.
                1, 2 -> itemHolder.visible(R.id.iv_play)
                else -> itemHolder.gone(R.id.iv_play)
            }
            //视频封面
            context?.let {
                GlideHelper.loadImage(itemHolder.img(R.id.iv_video)!!, model.cover)
            }

            /**
             * 收藏
             */
            itemHolder.click(collectView) {
                // Taps that FastClickUtil flags as too quick are ignored, so the icon keeps its
                // state and no event is posted.
                if (FastClickUtil.isFastClick()) {
                    return@click
                }
                collectView?.let { view ->
                    view.isSelected = !view.isSelected
                }
                //发送收藏与取消事件
                courseModel?.let { model ->
                    EventBusHelper.instance.post(
                        MessageEvent(
                            model.id,
                            2001
                        )
                    )
                }
            }

            //点击条目发送课程事件
            itemHolder.clickItem {
                EventBusHelper.instance.post(
                    MessageEvent(
                        courseModel,
                        2002
                    )
                )
            }

        }

    }

}
