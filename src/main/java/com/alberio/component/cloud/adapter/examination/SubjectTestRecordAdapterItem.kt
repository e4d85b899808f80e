/*
 * Shows one test record in a subject's record list, with its exam name, its formatted start time
 * and a coloured status. A tap on the row starts the exam for that record through ExamHelper. Both
 * context and record must be set before binding, because the status colour and the click use
 * context!!.
 */
package com.alberio.component.cloud.adapter.examination

import android.content.Context
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.utils.DateUtil
import com.alberio.component.cloud.R
import com.alberio.component.cloud.helper.ExamHelper
import com.alberio.component.cloud.model.TestRecordModel

class SubjectTestRecordAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.cloud_subject_test_record_item_layout
    }

    var context: Context? = null
    var record: TestRecordModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        record?.let {
            itemHolder.tv(R.id.tv_title)?.text = it.examName
            // A null beginAt is passed on as "" so that normalizeDateTime always gets a non-null
            // string.
            itemHolder.tv(R.id.tv_time)?.text = DateUtil.normalizeDateTime(it.beginAt ?: "")
            var statusText = ""
            var colorResId = R.color.colorCommonBlue
            // Status 1 gets the blue colour and 2 gets color_FF5555, each with its own label; any
            // other value, null included, gets the third label in black.
            when (it.status) {
                1 -> {
                    statusText = "已通过"
                    colorResId = R.color.colorCommonBlue
                }
                2 -> {
                    statusText = "未通过"
                    colorResId = R.color.color_FF5555
                }
                else -> {
                    statusText = "进行中"
                    colorResId = R.color.colorCommonTextBlack
                }
            }

            itemHolder.tv(R.id.tv_status)?.text = statusText
            itemHolder.tv(R.id.tv_status)?.setTextColor(ContextCompat.getColor(context!!, colorResId))
        }

        // This handler is attached outside the let, so it is set even when record is null, and it
        // then passes null to startExam.
        itemHolder.clickItem { ExamHelper.startExam(context!!, record) }
    }


}
