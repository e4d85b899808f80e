/*
 * Binds one home message card: the title, an optional description with its divider, a
 * type-specific icon, the creation time reformatted to a date-only string, and a click that passes
 * the message's type, content type and path to MessageEventHelper. Visibility and text are set on
 * every bind because the holder's views are reused between rows.
 */
package com.alberio.component.home.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.utils.FileUtils
import com.alberio.component.home.R
import com.alberio.component.home.helper.MessageEventHelper
import com.alberio.component.home.model.HomeMessageModel
import com.xuexiang.xutil.data.DateUtils

import java.text.SimpleDateFormat
import java.util.Date

class HomeMessageAdapterItem : DslAdapterItem() {
    /**
     * Must be set before the card is tapped, since the click handler passes it on with a non-null
     * assertion.
     */
    var context:Context? = null
    init {
       itemLayoutId = R.layout.home_message_list_card_item_layout
    }
    var model: HomeMessageModel? = null
    override fun onItemBind(
        itemHolder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, position, adapterItem)
        itemHolder.v<TextView>(R.id.tv_title)?.run {
            text = model?.title
        }
        // Both branches set visibility explicitly so a reused card never keeps the content line
        // state of the previous message.
        if (TextUtils.isEmpty(model?.description)) {
            itemHolder.gone(R.id.tv_content)
            itemHolder.gone(R.id.divider_line)
        }else {
            itemHolder.tv(R.id.tv_content)?.run {
                text = model?.description
            }
            itemHolder.visible(R.id.tv_content)
            itemHolder.visible(R.id.divider_line)
        }
        // Type values other than 1 to 6 set no icon, leaving whatever the layout or an earlier
        // bind showed.
        when (model?.type) {
            1 -> {//通知
                itemHolder.img(R.id.iv_message)?.run {
                    setImageResource(R.drawable.home_message_notification)
                }
                // Content type 2 overrides the description branch above: the content line and
                // divider are shown even when the description was empty, and the text names the
                // file extension taken from path.
                if (model?.content_type == 2) {
                    itemHolder.visible(R.id.tv_content)
                    itemHolder.visible(R.id.divider_line)
                    itemHolder.tv(R.id.tv_content)?.run {
                        text = StringBuilder("此文件为")
                            .append(FileUtils.getFileExtension(model?.path))
                            .append("格式，需在线下载进行查阅")
                            .toString()
                    }
                }
            }
            2 -> {//立牌卡片
                itemHolder.img(R.id.iv_message)?.run {
                    setImageResource(R.drawable.home_message_card_icon)
                }
            }
            3 -> {//打卡
                itemHolder.img(R.id.iv_message)?.run {
                    setImageResource(R.drawable.home_message_check_icon)
                }
            }
            4 -> {
                itemHolder.img(R.id.iv_message)?.run {
                    setImageResource(R.drawable.home_message_check_icon)
                }
            }
            5 -> {//圈子推送
                itemHolder.img(R.id.iv_message)?.run {
                    setImageResource(R.drawable.home_message_sns_icon)
                }
            }
            6 -> {//视频推送
                itemHolder.img(R.id.iv_message)?.run {
                    setImageResource(R.drawable.home_message_video_icon)
                }
            }
        }
        model?.run {
            // Parses created_at as year-month-day hour:minute:second and reprints it as
            // year/month/day with slashes, dropping the time of day.
            val millis: Long =
                DateUtils.string2Millis(
                    model?.created_at,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                )
            val dateTimeString: String = SimpleDateFormat("yyyy/MM/dd").format(Date(millis))
            itemHolder.tv(R.id.tv_time)?.run {
                text = dateTimeString
            }
        }
        itemHolder.clickItem {
            // Reads model when tapped, not when bound, so whichever model is assigned at tap time
            // is what the helper receives.
            model?.let {
                MessageEventHelper.handleMessageClick(context!!, it.type, it.content_type, it.path)
            }
        }
    }
}
