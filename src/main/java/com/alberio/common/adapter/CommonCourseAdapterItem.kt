/*
 * Binds one course row from courseModel: play icon by content type, title color by status, total
 * study time parsed from played, favorite icon, publish date and cover. A tap on the favorite icon
 * flips the icon and posts a MessageEvent with the course id and 2001, unless FastClickUtil
 * reports a fast click. context must be set before binding.
 */
package com.alberio.common.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.R
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.FastClickUtil
import java.text.DecimalFormat

class CommonCourseAdapterItem : DslAdapterItem() {

    var context: Context? = null
    var courseModel: CourseModel? = null
    var showCollectButton: Boolean = true

    init {
        itemLayoutId = R.layout.common_course_list_study_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        i: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, i, adapterItem)
        courseModel?.let {
            // content_type 1 or 2 shows the play icon; any other value hides it.
            when (it.content_type) {
                1, 2 -> itemHolder.visible(R.id.iv_play)
                else -> itemHolder.gone(R.id.iv_play)
            }
        }
        courseModel?.let {
            // status 2 picks colorTotalStudyTime for the title, any other status
            // colorCommonTextBlack.
            if (it.status == 2) {
                itemHolder.tv(R.id.tv_title)?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorTotalStudyTime
                    )
                )
            } else {
                itemHolder.tv(R.id.tv_title)?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorCommonTextBlack
                    )
                )
            }
            itemHolder.tv(R.id.tv_title)?.text = it.title
            // A null, empty or colon-free played adds nothing after the total-study label.
            itemHolder.tv(R.id.tv_content)?.text =
                context!!.resources.getString(R.string.common_total_study) + try {
                    if (TextUtils.isEmpty(
                            it.played ?: ""
                        ) || !(it.played
                            ?: "").contains(
                            ":"
                        )
                    ) {
                        ""
                    } else {
                        // For "1:05:30" this gives "1小时5分钟30秒", since toLong drops leading zeros.
                        // Fewer than three parts add nothing, extra parts are ignored, and a
                        // non-numeric part throws, which the catch turns into an empty suffix.
                        val df = DecimalFormat("#")
                        val result = it.played?.split(":") ?: listOf()
                        if (result.size >= 3) {
                            df.format(result[0].toLong()) + "小时" + df.format(result[1].toLong()) +
                                    "分钟" + df.format(result[2].toLong()) + "秒"
                        } else {
                            ""
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
        }

        val collectView = itemHolder.v<ImageView>(R.id.iv_collect)
        // Throws if courseModel or its is_favorite is null.
        collectView?.isSelected = courseModel?.is_favorite!!

        if (!showCollectButton) {
            itemHolder.gone(R.id.iv_collect)
        } else {
            itemHolder.visible(R.id.iv_collect)
        }

        itemHolder.click(collectView) {
            if (FastClickUtil.isFastClick() == false) {
                // Only the view flag flips; is_favorite is not changed here, so the next bind
                // restores the icon from the model.
                collectView?.isSelected = !collectView!!.isSelected
                courseModel?.run {
                    EventBusHelper.post(
                        MessageEvent(
                            id,
                            2001
                        )
                    )
                }
            }
        }

        itemHolder.tv(R.id.tv_time)?.run {
            // A null publish_at is normalized as an empty string.
            text = DateUtil.normalizeDate(courseModel?.publish_at ?: "")
        }

        // The !! throws if the layout has no iv_product_study image.
        GlideHelper.loadImage(
            itemHolder.img(R.id.iv_product_study)!!,
            courseModel?.cover
        )
    }
}
