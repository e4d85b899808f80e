/*
 * Feeds a looping notice list in which each row shows a title and either an important label or a
 * dot. Tapping the title hands the item's type, content_type and path to MessageEventHelper. With
 * more than three items, the count is Integer.MAX_VALUE and positions wrap by modulo, so the list
 * scrolls on without end.
 */
package com.alberio.component.home.adapter

import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.home.R
import com.alberio.component.home.helper.MessageEventHelper
import com.alberio.component.home.model.HomeNotificationModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NotificationAdapter(data: MutableList<HomeNotificationModel>) : BaseQuickAdapter<HomeNotificationModel, BaseViewHolder>(
    R.layout.home_notification_marqueeview_item, data
){

    override fun convert(holder: BaseViewHolder, item: HomeNotificationModel) {
        holder.setText(R.id.tv_title, item.title)
        if (item.important){
            holder.setVisible(R.id.tv_import_label,true)
            holder.setGone(R.id.dots_view,true)
        }else{
            holder.setGone(R.id.tv_import_label,true)
            holder.setVisible(R.id.dots_view, true)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(holder.getView<View>(R.id.tv_title)) {
            // The FastClickUtil check also drops taps that come too soon after the previous one.
            if (!FastClickUtil.isFastClick()){
                MessageEventHelper.handleMessageClick(
                    context,
                    item.type,
                    item.content_type,
                    item.path
                )
            }
        }
    }


    // more than three items are reported as endless so the list keeps looping
    override fun getItemCount(): Int {
        return if(data.size <= 3) data.size else Integer.MAX_VALUE
    }

    /**
     * Example: 5 items and no header give realSize 5, so position 12 takes the view type of
     * position 2. realSize is kept at least 1, so the modulo never divides by zero.
     */
    override fun getItemViewType(position: Int): Int {
        val offset = if(hasHeaderLayout()) 1 else 0
        var realSize = data.size + offset
        if (realSize <= 0) realSize = 1
        return super.getItemViewType(position % realSize)
    }

    override fun getItem(position: Int): HomeNotificationModel {
        //这里使用轮播图数量的取余方式获取position
        val pos = position % data.size
        return data[pos]
    }
    
}
