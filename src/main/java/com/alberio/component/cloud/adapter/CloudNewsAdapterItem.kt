/*
 * Binds one news row in a DslAdapter list from newsModel: the content line, publish time, author,
 * formatted view count and cover image. Important items get the cloud_import_tag string in front
 * of the title, colored by an HTML font tag; other items show the plain title. The context field
 * supplies that tag string and must be set before binding, like newsModel. When newsModel is null,
 * nothing is bound.
 */
package com.alberio.component.cloud.adapter

import android.content.Context
import android.text.Html
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.component.cloud.R
import com.alberio.component.cloud.model.NewsModel

class CloudNewsAdapterItem: DslAdapterItem() {
    init {
        itemLayoutId = R.layout.cloud_news_list_item_layout
    }

    var newsModel: NewsModel? = null

    var context: Context? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        newsModel?.let { newsModel ->
            if (newsModel.is_important == true) {
                itemHolder.v<TextView>(R.id.tv_news_content)?.apply {
                    text = Html.fromHtml(StringBuilder()
                        .append("<font color='#FF2E2E'>")
                        .append(this@CloudNewsAdapterItem.context?.getString(R.string.cloud_import_tag))
                        .append(" ")
                        .append("</font>").append(newsModel.title).toString())
                }
            } else {
                itemHolder.v<TextView>(R.id.tv_news_content)?.apply {
                    text = newsModel.title
                }
            }

            itemHolder.tv(R.id.tv_time)?.apply {
                text = newsModel.publish_at
            }

            itemHolder.tv(R.id.tv_author)?.apply {
                text = newsModel.author
            }

            itemHolder.tv(R.id.tv_visit_number)?.apply {
                text = NumberFormatHelper.formatCount(newsModel.views)
            }

            // Unlike the other views, the cover ImageView is required: the !! throws if the layout
            // has no iv_news.
            itemHolder.img(R.id.iv_news)!!.apply {
                GlideHelper.loadImage(this, newsModel.cover, R.drawable.common_shape_default_image)
            }
        }
    }
}
