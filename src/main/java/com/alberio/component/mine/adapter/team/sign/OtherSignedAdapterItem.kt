/*
 * Binds one team member's sign-in summary row: the member's name, plus a sentence whose success
 * and failure counts are colored by HTML font tags. The caller must set checkedModel and context
 * before the adapter binds the item. The weekly flag only chooses the string resource that opens
 * the sentence. With no model, nothing is bound.
 */
package com.alberio.component.mine.adapter.team.sign

import android.content.Context
import android.text.Html
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamCheckedModel

/**
 *
 * @Description: 已签到
 *
 */
class OtherSignedAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_checked_in_item_layout
    }

    /**
     * When true, the sentence opens with the weekly phrase, otherwise with the monthly one; both
     * branches end with the same part 2 and part 3 resources.
     */
    var weekly = false

    /**
     * Must be non-null whenever checkedModel is set, because both branches read string resources
     * through it with !!, which throws a NullPointerException if it is null.
     */
    var context: Context? = null

    var checkedModel: TeamCheckedModel? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // If checkedModel is null, the name and content views are left as they were, which on a
        // reused holder is the previous row's text.
        checkedModel?.let {

            val tvName = itemHolder.itemView.findViewById<TextView>(R.id.tv_name)
            val tvContent = itemHolder.itemView.findViewById<TextView>(R.id.tv_content)
            tvName?.let {
                tvName.text = checkedModel?.name
            }

            // A count above zero gets the first color, while zero or below gets the fallback color
            // shared with signFail; for example sign_times 0 yields a font tag in the fallback
            // color around "0".
            val signSuccess = (if (it.sign_times > 0) StringBuilder("<font color='#409EFF'>")
            else StringBuilder("<font color='#FF979797'>"))
                    .append(it.sign_times)
                    .append("</font>")
                    .toString()

            // Same scheme for missed sign-ins, so a row with nothing missed shows its 0 in the
            // same fallback color as a zero success count.
            val signFail = (if (it.not_sign_times > 0) StringBuilder("<font color='#FF2E2E'>")
            else StringBuilder("<font color='#FF979797'>"))
                    .append(it.not_sign_times)
                    .append("</font>")
                    .toString()

            // The pieces join as part 1, success count, part 2, failure count, part 3, and
            // Html.fromHtml turns the font tags into colored spans in the TextView.
            if (weekly) {
                tvContent?.text = Html.fromHtml(StringBuilder()
                        .append(context!!.getString(R.string.mine_week_sign_part_1))
                        .append(signSuccess)
                        .append(context!!.getString(R.string.mine_week_sign_part_2))
                        .append(signFail)
                        .append(context!!.getString(R.string.mine_week_sign_part_3))
                        .toString())
            } else {
                // Only the opening piece differs from the weekly branch; the middle and closing
                // pieces are the same week resources.
                tvContent?.text = Html.fromHtml(StringBuilder()
                        .append(context!!.getString(R.string.mine_month_sign_part_1))
                        .append(signSuccess)
                        .append(context!!.getString(R.string.mine_week_sign_part_2))
                        .append(signFail)
                        .append(context!!.getString(R.string.mine_week_sign_part_3))
                        .toString())
            }
        }
    }
}
