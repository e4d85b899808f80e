/*
 * Shows one list item with a team member's attendance summary for a chosen date range, and asks
 * for that summary again when the range changes. On bind, updateDatePicker works out the range
 * from dateType and sets up the date view, then the radio group is matched to dateType and the
 * model's counts are written into text views as HTML. Choosing week or month, or confirming a
 * custom range, schedules requestAttendanceDelayed, which reads the shared startDate and endDate
 * fields only when it runs.
 */
package com.alberio.component.mine.adapter.team

import android.app.Activity
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.widget.RadioButton
import android.widget.RadioGroup
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.SearchDateUtil
import com.alberio.common.views.date.CommonDateView
import com.alberio.component.mine.R
import com.alberio.component.mine.model.MemberDetailAttendanceModel
import com.alberio.component.mine.viewmodel.MineViewModel
import java.util.Date

class MemberDetailAttendanceAdapterItem : DslAdapterItem() {
    var mContext: Context? = null
    /**
     * Stays null until data is assigned; while it is null, the summary text views are left
     * untouched.
     */
    var attendanceModel: MemberDetailAttendanceModel? = null
    var mineViewModel: MineViewModel? = null
    var dateType = 0 //0:周 1:月 2:时间
    var memberId = ""
    /**
     * This is the range sent with each request. updateDatePicker overwrites it in week and month
     * mode, so only custom mode keeps the dates the user picked across rebinds.
     */
    var startDate = SearchDateUtil.getWeekStartDate()
    var endDate = SearchDateUtil.getWeekEndDate()

    init {
        itemLayoutId = R.layout.mine_team_item_attendance_info_layout
    }

    /**
     * Posts the request on the radio group after 200 ms, and reads startDate and endDate when it
     * runs rather than when it is scheduled. If dateGroup is null, nothing is posted and no
     * request is made.
     */
    private fun requestAttendanceDelayed(dateGroup: RadioGroup?, showLoading: Boolean) {
        dateGroup?.postDelayed({
            if (showLoading) {
                LoadingDialogUtil.show(mContext as Activity?)
            }
            mineViewModel?.doGetMemberDetailAttendance(memberId, startDate, endDate)
        }, 200)
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        val dateGroup = itemHolder.v<RadioGroup>(R.id.rdg_date)
        // Runs before the range text views are filled, so they show the range it has just worked
        // out.
        updateDatePicker(itemHolder, dateType)

        when (dateType) {
            0 -> dateGroup?.check(R.id.rdb_week)
            1 -> dateGroup?.check(R.id.rdb_month)
            else -> dateGroup?.check(R.id.rdb_other)
        }

        itemHolder.tv(R.id.tv_choose_start_date)?.text = startDate
        itemHolder.tv(R.id.tv_choose_end_date)?.text = endDate

        attendanceModel?.let {
            itemHolder.tv(R.id.tv_total_days)?.text =
                Html.fromHtml("${mContext?.getString(R.string.mine_days_of_the_week)}<font color='#333333'>${it.total_day}${mContext?.getString(R.string.mine_days)}</font>")
            // A positive count gets a highlight colour, while zero keeps the neutral colour used
            // for the total; the absent count below follows the same rule.
            if (it.sign_day > 0) {
                itemHolder.tv(R.id.tv_attendance_days)?.text =
                    Html.fromHtml("${mContext?.getString(R.string.mine_attendance_days)}<font color='#2C94FF'>${it.sign_day}${mContext?.getString(R.string.mine_days)}</font>")

            } else {
                itemHolder.tv(R.id.tv_attendance_days)?.text =
                    Html.fromHtml("${mContext?.getString(R.string.mine_attendance_days)}<font color='#333333'>${it.sign_day}${mContext?.getString(R.string.mine_days)}</font>")
            }
            if (it.not_sign_day > 0) {
                itemHolder.tv(R.id.tv_absent_days)?.text =
                    Html.fromHtml("${mContext?.getString(R.string.mine_days_absent_from_work)}<font color='#FF2E2E'>${it.not_sign_day}${mContext?.getString(R.string.mine_days)}</font>")
            } else {
                itemHolder.tv(R.id.tv_absent_days)?.text =
                    Html.fromHtml("${mContext?.getString(R.string.mine_days_absent_from_work)}<font color='#333333'>${it.not_sign_day}${mContext?.getString(R.string.mine_days)}</font>")
            }
            itemHolder.tv(R.id.tv_not_attended)?.text =
                Html.fromHtml("${mContext?.getString(R.string.mine_days_not_attended2)}<font color='#333333'>${it.absent_ratio}</font>")
            itemHolder.tv(R.id.tv_attendance_rate)?.text =
                Html.fromHtml("${mContext?.getString(R.string.mine_member_attendance)}<font color='#333333'>${it.attendance_ratio}</font>")
        }

        //日期筛选
        if (dateGroup != null) {
            MediaSessionCompat.onCheckedChanged(dateGroup) { _, checkedId ->
                val radioButton = itemHolder.v<RadioButton>(checkedId)
                // Ignores changes made while the button is not pressed, such as programmatic
                // check() calls, so selecting a button in code starts no request. A null button is
                // not filtered out.
                if (radioButton != null && radioButton.isPressed.not()) {
                    return@onCheckedChanged
                }
                when (checkedId) {
                    R.id.rdb_week -> {
                        dateType = 0 //本周
                        requestAttendanceDelayed(dateGroup, true)
                    }
                    R.id.rdb_month -> {
                        dateType = 1 //本月
                        requestAttendanceDelayed(dateGroup, true)
                    }
                    else -> {
                        // Custom mode only unlocks the date fields; the request waits for the date
                        // view's button below.
                        dateType = 2
                    }
                }

                // Runs at once, before the delayed request fires, so that request uses the range
                // worked out here.
                updateDatePicker(itemHolder, dateType)
            }
        }

        //自定义日期选择
        val dateView = itemHolder.v<CommonDateView>(R.id.choose_date_view)
        dateView?.setOnButtonClickListener { startTime, endTime ->
            startDate = startTime
            endDate = endTime
            requestAttendanceDelayed(dateGroup, true)
        }
    }

    /**
     * Sets the date view's editability and, in week and month mode, the shared range fields. For
     * example, type 1 gives the date 30 days ago through today, formatted by DateUtil.dateStr2.
     */
    fun updateDatePicker(itemHolder: DslViewHolder, type: Int) {
        val dateView = itemHolder.v<CommonDateView>(R.id.choose_date_view)
        when (type) {
            0 -> {
                dateView?.setStartTimeEnable(false)
                dateView?.setEndTimeEnable(false)
                dateView?.setSelectButtonVisible(false)

                startDate = SearchDateUtil.getWeekStartDate()
                endDate = SearchDateUtil.getWeekEndDate()

                dateView?.setStartTime(startDate)
                dateView?.setEndTime(endDate)
            }
            1 -> {
                dateView?.setStartTimeEnable(false)
                dateView?.setEndTimeEnable(false)
                dateView?.setSelectButtonVisible(false)

                startDate = SearchDateUtil.getDateDaysAgo(30)
                endDate = DateUtil.dateStr2(Date())
                dateView?.setStartTime(startDate)
                dateView?.setEndTime(endDate)
            }
            else -> {
                dateView?.setStartTimeEnable(true)
                dateView?.setEndTimeEnable(true)
                dateView?.setSelectButtonVisible(true)

                dateView?.setStartTime(startDate)
                dateView?.setEndTime(endDate)
            }
        }
    }
}
