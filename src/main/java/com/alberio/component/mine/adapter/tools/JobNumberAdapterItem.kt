/*
 * Binds one row of a job-number list: a 1-based index, the company name, the job number (pnl) and
 * the initial password. The job number and password views have repeat-click-guarded listeners that
 * copy the value through MediaSessionCompat.copyToClipboard and show a toast. The context is used
 * only for that copy.
 */
package com.alberio.component.mine.adapter.tools

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.JobNumberModel
import com.hjq.toast.ToastUtils

/**
 *
 * @Description: 工号
 *
 */
class JobNumberAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_job_number_list_item_layout
    }

    /**
     * Used only by the click handlers; if it is unset, taps still show the success toast but copy
     * nothing.
     */
    var context: Context? = null

    var model: JobNumberModel? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        // The index comes from the adapter position, so position 0 shows "1", and the index
        // follows the row's current place in the list.
        itemHolder.itemView.findViewById<TextView>(R.id.tv_id)?.text = (itemPosition + 1).toString()
        // Unlike the other items, the fields are bound without a model check, so a null model sets
        // each text to null.
        itemHolder.itemView.findViewById<TextView>(R.id.tv_insurance_company)?.text = model?.company_name
        itemHolder.itemView.findViewById<TextView>(R.id.tv_job_number)?.text = model?.pnl
        itemHolder.itemView.findViewById<TextView>(R.id.tv_initial_password)?.text = model?.password

        // Tapping passes pnl, or "" if null, to MediaSessionCompat.copyToClipboard with the context. The toast
        // runs whether or not context is set.
        itemHolder.itemView.findViewById<TextView>(R.id.tv_job_number)?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                context?.also {
                    MediaSessionCompat.copyToClipboard(it, model?.pnl ?: "")
                }
                ToastUtils.show("工号复制成功")
            }
        }

        // Works the same way as the job-number handler, but copies the password and shows a
        // password-copied toast.
        itemHolder.itemView.findViewById<TextView>(R.id.tv_initial_password)?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                context?.also {
                    MediaSessionCompat.copyToClipboard(it, model?.password ?: "")
                }
                ToastUtils.show("密码复制成功")
            }
        }
    }
}
