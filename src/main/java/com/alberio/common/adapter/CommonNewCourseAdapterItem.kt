/*
 * Binds one course to a row of a DslAdapter list. The host sets context and courseModel, and
 * optionally collectVisible, before the row is bound. onItemBind then fills in the title,
 * description, date, view count and cover, shows a play icon for some content types and colors the
 * title by status. It also wires a favorite icon: a tap flips the icon's selected state and posts
 * a MessageEvent with the course id through EventBusHelper.
 */
package com.alberio.common.adapter

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.R
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.FastClickUtil

class CommonNewCourseAdapterItem : DslAdapterItem() {
    var context: Context? = null
    var courseModel: CourseModel? = null
    /**
     * When false, the favorite icon is hidden; it is shown again when true. Both branches run on
     * every bind, so a recycled row never keeps the other state.
     */
    var collectVisible: Boolean = true;

    init {
        itemLayoutId = R.layout.common_course_list_item_new_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        courseModel?.let {
            // Only content types 1 and 2 show the play icon. With no model, the icon keeps
            // whatever visibility the recycled view last had.
            when(it.content_type) {
                1, 2 -> {
                    itemHolder.visible(R.id.iv_play)
                }
                else -> {
                    itemHolder.gone(R.id.iv_play)
                }
            }
        }
        courseModel?.let {
            // Status 1 gets the black title color and any other status gets the other color. The
            // color is set on each bind so a reused row does not keep an old one.
            val colorResId =
                if (it.status == 1) R.color.colorCommonTextBlack else R.color.colorTotalStudyTime
            itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, colorResId))
            itemHolder.tv(R.id.tv_title)?.text = it.title
            itemHolder.tv(R.id.tv_content)?.text = it.description
        }

        val ivCollect = itemHolder.v(R.id.iv_collect) as ImageView?;
        // The selected state is read from the model on every bind, so a tap's toggle lasts only
        // until the row is rebound unless is_favorite in the model changes.
        ivCollect?.isSelected = courseModel?.is_favorite!!

        if (collectVisible == false) {
            itemHolder.gone(R.id.iv_collect);
        } else {
            itemHolder.visible(R.id.iv_collect);
        }

        itemHolder.click(ivCollect) {
            // Quick repeated taps are dropped here, before anything is toggled or posted.
            if (FastClickUtil.isFastClick()) return@click
            // 点击后切换收藏状态
            ivCollect?.let {
                ivCollect.isSelected = !ivCollect.isSelected
            }

            courseModel?.let {
                // The event carries only the course id and the code; the model itself is not
                // changed here.
                EventBusHelper.post(
                    MessageEvent(
                        it.id,
                        2001
                    )
                )
            }


        }

        // A missing publish date reaches normalizeDate as an empty string.
        val time = courseModel?.publish_at ?: ""
        itemHolder.tv(R.id.tv_time)?.text = DateUtil.normalizeDate(time)
        courseModel?.let {
            itemHolder.tv(R.id.tv_visit_number)?.text = NumberFormatHelper.formatCount(it.views)
        }
        val imageView = itemHolder.img(R.id.iv_product_study)
        GlideHelper.loadImage(imageView!!, courseModel?.cover)
    }
}
