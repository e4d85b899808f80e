/*
 * Shows one test group card with its type name, introduction, parent exam type, exam count,
 * optional deadline and lock icon. Each optional field either has a fallback or hides its view, so
 * recycled rows never keep stale values from another group.
 */
package com.alberio.component.cloud.adapter.examination

import android.text.TextUtils
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.cloud.R
import com.alberio.component.cloud.model.GroupTestModel

class TestGroupItemAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.cloud_test_group_list_item_layout
    }

    var group: GroupTestModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        group?.let {
            itemHolder.tv(R.id.tv_title)?.text = it.typeName
            itemHolder.tv(R.id.tv_content)?.text = it.introduction
            // An empty or null parent type name shows the fixed placeholder string instead.
            itemHolder.tv(R.id.tv_exam_type)?.text = if (TextUtils.isEmpty(it.parentExamTypeName)) "无" else it.parentExamTypeName
            // The count is followed by a unit suffix, so an examCount of 3 is shown as "3门".
            itemHolder.tv(R.id.tv_exam_number)?.text = it.examCount.toString() +"门"
            // With no endAt the time view is gone; otherwise the deadline is shown with a fixed
            // suffix after it.
            if (TextUtils.isEmpty(it.endAt)) {
                itemHolder.gone(R.id.tv_time)
            } else {
                itemHolder.visible(R.id.tv_time)
                itemHolder.tv(R.id.tv_time)?.text = it.endAt + "前"
            }
        }
        group?.apply {
            // Only isLock == 1 shows the lock icon; any other value, null included, hides it.
            if (isLock == 1) {
                itemHolder.visible(R.id.iv_lock)
            } else {
                itemHolder.gone(R.id.iv_lock)
            }
        }
    }


}
