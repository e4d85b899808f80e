/*
 * Binds one exam entry in a subject list: name, duration in minutes, a lock icon, a colored status
 * label and a tap action. isLock is checked in two ways. The icon and the tap test isLock == 1,
 * while the status label tests isLock == 0, so any other value hides the icon and opens the intro
 * screen yet still reads 待解锁. context must be set before binding, or a tap or the status color
 * lookup throws.
 */
package com.alberio.component.cloud.adapter.examination

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.cloud.R
import com.alberio.component.cloud.model.TestSubjectModel
import com.alberio.component.cloud.ui.examination.SubjectIntroductionActivity
import com.hjq.toast.ToastUtils

class TestSubjectAdapterItem : DslAdapterItem() {
    /**
     * Read with !! for the toast text, for starting the activity and for resolving the status
     * color.
     */
    var context: Context? = null
    var subject: TestSubjectModel? = null

    init {
        itemLayoutId = R.layout.cloud_test_subject_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // With a null subject nothing is bound and no click listener is set, so the view keeps
        // what it had.
        subject?.apply {
            itemHolder.v<TextView>(R.id.tv_title)?.setText(examName)
            itemHolder.v<TextView>(R.id.tv_time)?.setText("${examTime}分钟")

            if (isLock == 1) {
                // 上锁
                itemHolder.visible(R.id.iv_lock)
            } else {
                // 未上锁
                itemHolder.gone(R.id.iv_lock)
            }

            // The lock is checked again at tap time. Locked entries only show a toast; others
            // start SubjectIntroductionActivity with id under the extra key "extra_exam_id".
            itemHolder.clickItem {
                if (isLock == 1) {
                    ToastUtils.show(context!!.getString(R.string.cloud_exam_lock_toast))
                } else {
                    context!!.run {
                        val intent = Intent(this, SubjectIntroductionActivity::class.java)
                        intent.putExtra("extra_exam_id", id)
                        startActivity(intent)
                    }
                }
            }
        }

        subject?.apply {
            var tips: String
            var statusColor: Int
            // status is read only for unlocked entries. For example, isLock 0 with status 2 gives
            // 未通过 in color_F96D01, and unknown status values fall to the gray 待解锁 label.
            if (isLock == 0) {
                when (status) {
                    1 -> {// 已通过
                        statusColor = R.color.colorCommonBlue
                        tips = "已通过"
                    }
                    2 -> {// 未通过
                        statusColor = R.color.color_F96D01
                        tips = "未通过"
                    }
                    3 -> {// 进行中
                        statusColor = R.color.colorCommonTextBlack
                        tips = "进行中"
                    }
                    0 -> {// 待考试
                        statusColor = R.color.color_53C292
                        tips = "待考试"
                    }
                    4 -> {// 待学习
                        statusColor = R.color.color_53C292
                        tips = "待学习"
                    }
                    5 -> {// 失败
                        statusColor = R.color.color_FF5555
                        tips = "失败"
                    }
                    else -> {// 待解锁
                        statusColor = R.color.color_656565
                        tips = "待解锁"
                    }
                }
            } else {
                // Locked entries show the same gray label whatever their status.
                statusColor = R.color.color_656565
                tips = "待解锁"
            }

            itemHolder.v<TextView>(R.id.tv_status)?.setText(tips)
            // statusColor holds a color resource id, so it is resolved through the context before
            // it is applied.
            itemHolder.v<TextView>(R.id.tv_status)
                ?.setTextColor(ContextCompat.getColor(context!!, statusColor))
        }
    }
}
