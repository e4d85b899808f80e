/*
 * Shows a user's monthly attendance as a calendar with marked days, plus a header of counts,
 * rates, name, group, avatar and today's date. initParams reads today's year and month from the
 * CalendarView into curYear, curMonth and the "yyyy-MM" string currentMonth, and limits the
 * calendar range. initView then requests user info at once and attendance for currentMonth after
 * 150 ms. observeState passes the two LiveData results to the companion helpers updateStatistics
 * and updateUserInfo. Each month change, by swipe or arrow button, rewrites the three month fields
 * and requests attendance again.
 */
package com.alberio.component.mine.ui.attendance

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.model.MineInfoModel
import com.alberio.common.utils.DateUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityAttendanceManageBinding
import com.alberio.component.mine.model.AttendanceManageModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.xuexiang.xutil.data.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 考勤信息管理
 */
@Route(path = "/mine/attendance")
class AttendanceManageActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityAttendanceManageBinding>() {
    private var calendarView: CalendarView? = null
    /**
     * The month being viewed; updateStatistics falls back to curYear and curMonth when a record's
     * date fails to parse.
     */
    private var curYear: Int = 0
    private var curMonth: Int = 0
    /**
     * A "yyyy-MM" key with a zero-padded month, sent to doGetAttendance and parsed by the
     * right-arrow handler to stop paging past the current month.
     */
    private var currentMonth: String = ""

    override fun getLayoutId() = R.layout.mine_activity_attendance_manage

    override fun initParams(params: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.mine_attendance_manage))

        calendarView = mViewDataBinding.attendanceManageCalendarLayout.calendarView
        mViewDataBinding.attendanceManageCalendarLayout.tvDate.text = with(calendarView) {
            this?.curYear.toString() + "年" +
                    String.format("%02d", this?.curMonth)
        } + "月"
        // String.format pads the month to two digits, so month 3 becomes "03" and the key keeps
        // the same length as the "yyyy-MM" pattern used to parse it later.
        currentMonth = "${calendarView?.curYear}-${String.format("%02d", calendarView?.curMonth)}"
        // Falls back to 0 only when calendarView is null.
        curYear = calendarView?.curYear ?: 0
        curMonth = calendarView?.curMonth ?: 0
        // Limit the selectable range to 2010-01-01 .. today
        calendarView?.apply {
            // Inside apply the CalendarView is the innermost receiver, so curYear, curMonth and
            // curDay here are the widget's values for today, not the activity's fields.
            val year = curYear
            val month = curMonth
            val day = curDay
            val calendar = Calendar()
            calendar.year = 2010
            calendar.month = 1
            calendar.day = 1
            val curCalendar = Calendar()
            curCalendar.year = year
            curCalendar.month = month
            curCalendar.day = day
            // setRange is called only when the fixed lower bound is not after today, so the
            // range's start never comes after its end.
            if (calendar <= curCalendar) {
                setRange(2010, 1, 1, year, month, day)
            }
        }
        // The page stays in the NULL state until the attendance result arrives and
        // dismissLoadingDialog switches it to NORMAL.
        setPageState(BaseVmActivity.PageState.NULL)
    }

    override fun createViewModel(): MineViewModel = MineViewModel()

    override fun initView() {
        // User info is requested at once, while the attendance request and loading dialog start
        // 150 ms later, posted through the title bar's handler.
        viewModel.doGetUserInfo()
        titleBar.postDelayed({
            showLoadingDialog()
            viewModel.doGetAttendance(currentMonth)
        }, 150)
    }

    override fun observeState() {
        super.observeState()
        // Uses the overridden dismissLoadingDialog, which also sets the page state to NORMAL.
        viewModel.attendanceManageModelLiveData.observe(this, Observer {
            dismissLoadingDialog()
            updateStatistics(this, it)
        })
        viewModel.mineInfoLiveData.observe(this, Observer {
            // The user-info path closes the dialog directly and leaves the page state unchanged.
            LoadingDialogUtil.dismiss()
            updateUserInfo(this, it)
        })
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) finish()
        }

        calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}

            // Only the month label is updated here; selecting a day triggers no request.
            override fun onCalendarSelect(calendar: Calendar, z: Boolean) {
                mViewDataBinding.attendanceManageCalendarLayout.tvDate.text =
                    calendar.year.toString() + "年" + String.format(
                        "%02d",
                        calendar.month
                    ) + "月"
            }
        })

        calendarView?.setOnYearChangeListener {}
        // Runs on swipes and on the arrow buttons' scrollToPrevious and scrollToNext, so both
        // routes refresh the label, fields and data for the new month.
        calendarView?.setOnMonthChangeListener { year, month ->
            mViewDataBinding.attendanceManageCalendarLayout.tvDate.text = year.toString() +
                    "年" + String.format("%02d", month) +
                    "月"
            this.curYear = year
            this.curMonth = month
            currentMonth = "$curYear-${String.format("%02d", month)}"

            titleBar.postDelayed({
                showLoadingDialog()
                viewModel.doGetAttendance(currentMonth)
            }, 150)
        }

        calendarView?.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            // Returning true for every date marks each day as intercepted in the calendar library,
            // so taps go to onCalendarInterceptClick, which does nothing, instead of selecting the
            // day.
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                val s = calendar.day
                return true
            }

            override fun onCalendarInterceptClick(calendar: Calendar?, z: Boolean) {}
        })

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.attendanceManageCalendarLayout.ivLeft) {
            // Steps back one month, without animation.
            calendarView?.scrollToPrevious()
        }
        // Both values are parsed with the same "yyyy-MM" pattern, so each resolves to the first
        // instant of its month. When currentMonth equals today's month the two millis are equal
        // and the arrow does nothing.
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.attendanceManageCalendarLayout.ivRight) {
            var recentRechargeDate = DateUtils.string2Millis(
                currentMonth,
                SimpleDateFormat("yyyy-MM")
            )
            val currentDate =DateUtils.string2Millis(
                SimpleDateFormat("yyyy-MM").format(Date()),
                SimpleDateFormat("yyyy-MM")
            )

            // Do not go past the current month
            if (recentRechargeDate < currentDate) {
                calendarView?.scrollToNext()
            }
        }
    }

    companion object {
        /**
         * Does nothing when the model is null. Otherwise it fills five header lines as HTML
         * strings, with colored font tags around the attendance and absence counts, then rebuilds
         * the calendar marks from model.attendance.
         */
        private fun updateStatistics(activity: AttendanceManageActivity, model: AttendanceManageModel?) {
            if (model != null) {
                activity.mViewDataBinding.attendanceManageTopLayout.tvMonthDays.text = Html.fromHtml(
                    StringBuilder().append(
                        activity.mContext.resources.getString(R.string.mine_days_of_the_month)
                    ).append(model.current_month_days).append(
                        activity.mContext.resources.getString(R.string.mine_days)
                    ).toString()
                )
                activity.mViewDataBinding.attendanceManageTopLayout.tvAttendanceDays.text = Html.fromHtml(
                    StringBuilder().append(
                        activity.mContext.resources.getString(R.string.mine_attendance_days)
                    ).append("<font color='#409EFF'>").append(model.attendance_days).append(
                        activity.mContext.resources.getString(R.string.mine_days)
                    ).append("</font>").toString()
                )
                activity.mViewDataBinding.attendanceManageTopLayout.tvAbsentDays.text = Html.fromHtml(
                    StringBuilder().append(
                        activity.mContext.resources.getString(R.string.mine_days_absent_from_work)
                    ).append("<font color='#FF2E2E'>").append(model.not_attendance_days).append(
                        activity.mContext.resources.getString(R.string.mine_days)
                    ).append("</font>").toString()
                )
                // Both rate lines append a literal "%" after the model's value, so the model is
                // expected to hold the percentage number itself.
                activity.mViewDataBinding.attendanceManageTopLayout.tvNotAttended.text = Html.fromHtml(
                    StringBuilder().append(
                        activity.mContext.resources.getString(R.string.mine_days_not_attended)
                    ).append("<font color='#333333'>").append(model.not_attendance_rate).append("%").append(
                        "</font>"
                    ).toString()
                )
                activity.mViewDataBinding.attendanceManageTopLayout.tvMemberAttendance.text =
                    Html.fromHtml(
                        StringBuilder()
                            .append(
                                activity.mContext.resources.getString(
                                    R.string.mine_member_attendance
                                )
                            ).append("<font color='#333333'>").append(model.attendance_rate).append("%")
                            .append("</font>").toString()
                    )

                // Marks are keyed by Calendar.toString(). Two records for the same date collapse
                // to one entry, and the later record in the list wins.
                val map = HashMap<String, Calendar>()
                model.attendance?.forEach {
                    val day = it.day
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // Stays 0 if the record's date cannot be parsed, and year and month then keep
                    // the activity's current values.
                    var dayTime = 0

                    var recordYear = activity.curYear
                    var recordMonth = activity.curMonth

                    try {
                        // The day string is parsed as "yyyy-MM-dd" and then formatted three times
                        // into day, year and month; a record ending in "-07" gives dayTime 7.
                        dayTime = Integer.parseInt(DateUtil.format2(format.parse(day), "dd"))
                        recordYear = Integer.parseInt(DateUtil.format2(format.parse(day), "yyyy"))
                        recordMonth = Integer.parseInt(DateUtil.format2(format.parse(day), "MM"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Only statuses 1 and 2 produce a mark; records with any other status are
                    // skipped.
                    when (it.status) {
                        1 -> {
                            // Marks take their year and month from the record's date, falling back
                            // to curYear and curMonth when the date fails to parse.
                            val year = recordYear
                            val month = recordMonth
                            val color = ContextCompat.getColor(
                                activity.mContext,
                                R.color.colorCommonBlue
                            )
                            val calendar = Calendar().apply {
                                this.year = year
                                this.month = month
                                this.day = dayTime
                                schemeColor = color
                                scheme = "\u5df2"
                            }
                            map[calendar.toString()] = calendar
                        }
                        // Built like the status 1 mark, with the red money color and a different
                        // scheme label.
                        2 -> {
                            val year = recordYear
                            val month = recordMonth
                            val color = ContextCompat.getColor(
                                activity.mContext,
                                R.color.colorCommonRedMoney
                            )
                            val calendar = Calendar().apply {
                                this.year = year
                                this.month = month
                                this.day = dayTime
                                schemeColor = color
                                scheme = "\u672a"
                            }
                            map[calendar.toString()] = calendar
                        }
                    }

                }
                // Passes the whole map rebuilt for this response, including an empty map when
                // attendance is null or has no status 1 or 2 records.
                activity.calendarView?.setSchemeDate(map)
            }
        }

        /**
         * Does nothing when the model is null. Otherwise it shows name, org_name, today's date
         * with its weekday name, and the avatar.
         */
        private fun updateUserInfo(activity: AttendanceManageActivity, model: MineInfoModel?) {
            if (model != null) {
                activity.mViewDataBinding.attendanceManageTopLayout.tvName.text = model.name
                activity.mViewDataBinding.attendanceManageTopLayout.tvAttendanceGroup.text = model.org_name
                // Joins today's date as "yyyy.MM.dd", a full-width space and the weekday name. The
                // inline lambda maps Calendar.DAY_OF_WEEK to that name and returns an empty string
                // for any other value.
                activity.mViewDataBinding.attendanceManageTopLayout.tvDate.text = StringBuilder()
                    .append(DateUtil.format2(Date(), "yyyy.MM.dd")).append("　").append(
                    {
                        val calendar = java.util.Calendar.getInstance()
                        calendar.time = Date(System.currentTimeMillis())
                        when (calendar[java.util.Calendar.DAY_OF_WEEK]) {
                            java.util.Calendar.SUNDAY -> "星期日"
                            java.util.Calendar.MONDAY -> "星期一"
                            java.util.Calendar.TUESDAY -> "星期二"
                            java.util.Calendar.WEDNESDAY -> "星期三"
                            java.util.Calendar.THURSDAY -> "星期四"
                            java.util.Calendar.FRIDAY -> "星期五"
                            java.util.Calendar.SATURDAY -> "星期六"
                            else -> ""
                        }
                    }.invoke()).toString()

                // The avatar is cropped to a circle, and the default blue icon is used both while
                // loading and when loading fails.
                Glide.with(activity.mContext).load(model.avatar).apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.mine_default_blue_avatar_icon)
                    .error(R.drawable.mine_default_blue_avatar_icon).into(activity.mViewDataBinding.attendanceManageTopLayout.ivAvatar)
            }
        }
    }

    /**
     * Also called from the attendance observer, so the first attendance response moves the page
     * from the NULL state set in initParams to NORMAL.
     */
    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        setPageState(BaseVmActivity.PageState.NORMAL)
    }

    override fun onRetry() {
    }
}
