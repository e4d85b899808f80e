/*
 * Shows a team's sign-in attendance in one screen with three ranges picked from the rdgSignIn
 * radio group: today, a week window, or a month chosen by default or through a date picker. Each
 * range change rewrites the shared fields dateMode, startDate and endDate, then loadAttendance
 * asks MineViewModel for attendance over that range. Today's headcount summary is requested
 * separately, only from initView and onRetry. Both results come back through LiveData observers
 * registered in initData. Those observers fill the two DslAdapters according to whichever radio
 * button is checked when the response arrives.
 */
package com.alberio.component.mine.ui.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.alberio.common.ext.setOnClick
import com.alberio.base.activity.BaseVmActivity.PageState
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.utils.DateModel
import com.alberio.common.utils.DateUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.EmptyAdapterStatusItem
import com.alberio.component.mine.adapter.team.sign.OtherSignedAdapterItem
import com.alberio.component.mine.adapter.team.sign.TodayCheckedAdapterItem
import com.alberio.component.mine.adapter.team.sign.TodayUnCheckedAdapterItem
import com.alberio.component.mine.databinding.MineActivitySignInManageBinding
import com.alberio.component.mine.model.TeamAllAttendanceRespModel
import com.alberio.component.mine.model.TeamCheckedModel
import com.alberio.component.mine.model.TeamTodayAttendanceModel
import com.alberio.component.mine.viewmodel.MineViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * 特点：员工签到管理
 */
class SignInManageActivity :
    BaseCommonVmDbActivity<MineViewModel, MineActivitySignInManageBinding>() {

    /**
     * Sent to doGetTeamAllAttendance as the first argument: 1 while the today button is selected,
     * 0 for the week, month and picked-month ranges.
     */
    var dateMode = 1
    /**
     * Range bounds kept as "yyyy-MM-dd" text. Every range change and every month pick overwrites
     * them before loadAttendance reads them.
     */
    var startDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
    var endDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Fills rvNotChecked and is only refreshed while the today range is active. checkedAdapter
     * fills rvCheckedIn in every range.
     */
    val notCheckedAdapter = DslAdapter()
    val checkedAdapter = DslAdapter()

    /**
     * Today is preselected here, before initData registers the radio listener. So this first check
     * does not trigger the listener's reload, and the start-up load comes from initView instead.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.mine_sign_in_manage))
        mViewDataBinding.rdgSignIn.check(R.id.rdb_today)
        notCheckedAdapter.dslAdapterStatusItem = EmptyAdapterStatusItem()
        mViewDataBinding.rvNotChecked.layoutManager = GridLayoutManager(mContext, 4)
        mViewDataBinding.rvNotChecked.adapter = notCheckedAdapter
        checkedAdapter.dslAdapterStatusItem = EmptyAdapterStatusItem()
        mViewDataBinding.rvCheckedIn.layoutManager = LinearLayoutManager(mContext)
        mViewDataBinding.rvCheckedIn.adapter = checkedAdapter
    }

    /**
     * Reloads the same two requests as initView, using whatever range is currently stored, but
     * only when showErrorIfNoNetwork reports a connection.
     */
    override fun onRetry() {
        if (!showErrorIfNoNetwork()) {
            loadAttendance()
            mViewModel.doGetTeamTodayAttendance()
        }
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun getLayoutId() = R.layout.mine_activity_sign_in_manage

    /**
     * The request is posted to tvAttendanceNumber and runs 200 ms later. The loading dialog
     * appears only at that moment, together with the call. The dialog is dismissed by the
     * teamAllAttendanceLiveData or stateLiveData observer.
     */
    private fun loadAttendance() {
        mViewDataBinding.tvAttendanceNumber.postDelayed({
            showLoadingDialog()
            mViewModel.doGetTeamAllAttendance(
                dateMode,
                sign_date_start = startDate,
                sign_date_end = endDate
            )
        }, 200)
    }

    /**
     * With no network this returns early, so neither request is made until onRetry succeeds.
     */
    override fun initView() {
        if (showErrorIfNoNetwork()) return
        loadAttendance()
        mViewModel.doGetTeamTodayAttendance()
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) { which ->
            if (which == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        // Each branch sets dateMode, shows or hides the sections for that range, computes
        // startDate and endDate, and empties the checked list. The branch then falls through to
        // reloadData, so every selection change triggers exactly one new range request.
        MediaSessionCompat.onCheckedChanged(mViewDataBinding.rdgSignIn) { group, checkedId ->
            when (checkedId) {
                R.id.rdb_today -> {
                    dateMode = 1
                    mViewDataBinding.llAttendanceNumber.setVisibility(View.VISIBLE)
                    mViewDataBinding.llNotChecked.setVisibility(View.VISIBLE)
                    mViewDataBinding.rvNotChecked.setVisibility(View.VISIBLE)
                    mViewDataBinding.llChecked.setVisibility(View.VISIBLE)
                    mViewDataBinding.rvCheckedIn.setVisibility(View.VISIBLE)
                    mViewDataBinding.llChooseDate.setVisibility(View.GONE)
                    mViewDataBinding.tvCheckedTitle.text =
                        mContext.resources.getString(R.string.mine_checked_in)
                    mViewDataBinding.llFilterTime.setVisibility(View.GONE)
                    // Today's range is a single day: start and end are both the current date.
                    startDate = DateUtil.formatDate(Date())
                    endDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    checkedAdapter.toEmpty()
                }

                R.id.rdb_week -> {
                    dateMode = 0
                    mViewDataBinding.llAttendanceNumber.setVisibility(View.GONE)
                    mViewDataBinding.llNotChecked.setVisibility(View.GONE)
                    mViewDataBinding.rvNotChecked.setVisibility(View.GONE)
                    mViewDataBinding.llFilterTime.setVisibility(View.VISIBLE)
                    mViewDataBinding.llChooseDate.setVisibility(View.GONE)
                    mViewDataBinding.tvCheckedTitle.text =
                        mContext.resources.getString(R.string.mine_sign_in)
                    // The week range runs from today shifted by DateUtil.getWeekOffset() days to
                    // six days after that. For example, an offset of -2 gives a start two days
                    // back and an end four days ahead, seven days inclusive.
                    val calendar = GregorianCalendar()
                    calendar.add(Calendar.DATE, DateUtil.getWeekOffset())
                    startDate = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
                    val calendar1 = GregorianCalendar()
                    calendar1.add(Calendar.DATE, DateUtil.getWeekOffset() + 6)
                    endDate = SimpleDateFormat("yyyy-MM-dd").format(calendar1.time)
                    mViewDataBinding.tvStartDate.text = startDate
                    mViewDataBinding.tvEndDate.text = endDate
                    checkedAdapter.toEmpty()
                }

                else -> {
                    dateMode = 0
                    // The picker label is cleared on entering this range because the dates below
                    // reset to the current month, not the last picked one.
                    mViewDataBinding.tvChooseDate.setText("")
                    mViewDataBinding.llAttendanceNumber.setVisibility(View.GONE)
                    mViewDataBinding.llNotChecked.setVisibility(View.GONE)
                    mViewDataBinding.rvNotChecked.setVisibility(View.GONE)
                    mViewDataBinding.llFilterTime.setVisibility(View.VISIBLE)
                    mViewDataBinding.llChooseDate.setVisibility(View.VISIBLE)
                    mViewDataBinding.tvCheckedTitle.text =
                        mContext.resources.getString(R.string.mine_sign_in)
                    mViewDataBinding.tvChooseDate.visibility = View.VISIBLE
                    //当前月的第一天
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val c: Calendar = Calendar.getInstance()
                    c.add(Calendar.MONTH, 0)
                    c.set(Calendar.DAY_OF_MONTH, 1) //设置为1号,当前日期既为本月第一天
                    startDate = sdf.format(c.getTime()) //获得本月第一天的日期

                    //当前月的最后一天
                    val sdf1 = SimpleDateFormat("yyyy-MM-dd")
                    val c1: Calendar = Calendar.getInstance()
                    // getActualMaximum gives the real length of the current month, so endDate is
                    // its 28th, 29th, 30th or 31st.
                    c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH))
                    endDate = sdf1.format(c1.getTime())
                    mViewDataBinding.tvStartDate.text = startDate
                    mViewDataBinding.tvEndDate.text = endDate
                    checkedAdapter.toEmpty()
                }
            }
            reloadData()
        }
        mViewDataBinding.tvChooseDate.setOnClick {
            // The picker returns a "yyyy-MM" string, which is parsed back to find the year and
            // month. If parsing fails, the current date is used instead, so the range falls back
            // to this month.
            MediaSessionCompat.showDatePicker(mContext, DateModel.YM) {
                mViewDataBinding.tvChooseDate.text = it
                val sdf = SimpleDateFormat("yyyy-MM")
                var d1: Date?
                try {
                    d1 = sdf.parse(it)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    d1 = null
                }
                val d3 = d1 ?: Date()

                val dd1 = Calendar.getInstance()
                dd1.time = d3
                val dyear = dd1[Calendar.YEAR]

                val d2 = d1 ?: Date()
                val dd2 = Calendar.getInstance()
                dd2.time = d2
                // Calendar.MONTH counts from 0, so adding 1 gives the calendar month. For example,
                // a third-month pick gives dmonth 3.
                val dmonth = dd2[Calendar.MONTH] + 1
                //设置日期起始时间
                val beginDate = Calendar.getInstance()
                // Sets year, month index dmonth - 1, day 1 at 00:00:00, which is the first day of
                // the picked month.
                beginDate[dyear, dmonth - 1, 1, 0, 0] = 0
                startDate = DateUtil.formatDate(beginDate.time)
                //设置日期结束时间
                val endDate1 = Calendar.getInstance()
                // Day 0 of month index dmonth rolls back to the last day of the previous month
                // index under Calendar's default lenient mode. For dmonth 3, month index 3 day 0
                // becomes the last day of month index 2, the picked month. The time is set to
                // 23:59:59.
                endDate1[dyear, dmonth, 0, 23, 59] = 59
                endDate = DateUtil.formatDate(endDate1.time)
                mViewDataBinding.tvStartDate.text = startDate
                mViewDataBinding.tvEndDate.text = endDate
                // Unlike the radio branches, this path calls loadAttendance directly and does not
                // clear checkedAdapter first. The list is replaced only when the response arrives.
                dateMode = 0
                loadAttendance()
            }
        }

        // Only the today summary reaches this observer. It resets the page state and rewrites the
        // three count labels.
        mViewModel.teamTodayAttendanceLiveData.observe(this) {
            setPageState(PageState.NORMAL)
            updateAttendanceSummary(it)
        }
        mViewModel.teamAllAttendanceLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            setPageState(PageState.NORMAL)
            updateCheckedLists(it)
        }
        // This observer's only job is to dismiss the loading dialog whenever the view model emits
        // a state. The dialog does not wait for a data result that may never arrive.
        mViewModel.stateLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
        }
    }

    private fun reloadData() {
        loadAttendance()
    }

    private fun updateAttendanceSummary(attendance: TeamTodayAttendanceModel?) {
        // The team total is plain text framed by two string resources.
        mViewDataBinding.tvAttendanceNumber.text = StringBuilder().run {
            append(mContext.getString(R.string.mine_attendance_part1))
            append(attendance?.team_number)
            append(mContext.getString(R.string.mine_attendance_part4))
            toString()
        }
        attendance?.let {
            // A positive count is wrapped in a font tag so Html.fromHtml colours it. A zero or
            // negative count is shown as plain digits. For example, 5 signed in becomes "<font
            // color='#409EFF'>5</font>", while 0 stays "0".
            val numStr = if (it.sign_number > 0) {
                StringBuilder().run {
                    append("<font color='#409EFF'>")
                    append(it.sign_number)
                    append("</font>")
                    toString()
                }
            } else {
                it.sign_number.toString()
            }
            mViewDataBinding.tvCheckedNumber.text = Html.fromHtml(StringBuilder().run {
                append(mContext.getString(R.string.mine_attendance_part2) + numStr)
                append(mContext.getString(R.string.mine_attendance_part4))
                toString()
            })
            val numsStr = if (it.not_sign_number > 0) {
                StringBuilder().run {
                    append("<font color='#FF2E2E'>")
                    append(it.not_sign_number)
                    append("</font>")
                    toString()
                }
            } else {
                it.not_sign_number.toString()
            }
            mViewDataBinding.tvNotCheckedNumber.text = Html.fromHtml(StringBuilder().run {
                append(mContext.getString(R.string.mine_attendance_part3) + numsStr)
                append(mContext.getString(R.string.mine_attendance_part4))
                toString()
            })
        }
    }

    private fun updateCheckedLists(data: TeamAllAttendanceRespModel?) {
        // Which lists to fill is decided by the radio button checked when the response is handled,
        // not the one active when the request was sent.
        if (mViewDataBinding.rdgSignIn.checkedRadioButtonId == R.id.rdb_today) {
            val unCheckedArrays = data?.not_checked_in
            notCheckedAdapter.clearItems()
            // An empty list switches rvNotChecked to a vertical layout so the empty status item
            // spans the row. Names are laid out three per row.
            if (unCheckedArrays.isNullOrEmpty()) {
                mViewDataBinding.rvNotChecked.layoutManager =
                    LinearLayoutManager(mContext) // 设置为垂直布局
                notCheckedAdapter.toEmpty()
            } else {
                mViewDataBinding.rvNotChecked.layoutManager =
                    GridLayoutManager(mContext, 3)
                // toNone clears the empty state before render appends one item per model, in list
                // order.
                notCheckedAdapter.toNone()
                notCheckedAdapter.render {
                    unCheckedArrays.forEach { checked ->
                        addLastItem(TodayUnCheckedAdapterItem().apply {
                            model = checked
                        })
                    }
                }
            }
            val checkedArrays = data?.checked_in
            checkedAdapter.clearItems()
            if (checkedArrays.isNullOrEmpty()) {
                checkedAdapter.toEmpty()
            } else {
                checkedAdapter.toNone()
                checkedAdapter.render {
                    checkedArrays.forEach { checked ->
                        addLastItem(TodayCheckedAdapterItem().apply {
                            model = checked
                        })
                    }
                }
            }
        } else {
            // The week and month ranges read checked_in_situation instead of the two today lists.
            // The week flag is passed so each row knows which range it shows.
            updateOtherSignedList(data?.checked_in_situation, mViewDataBinding.rdgSignIn.checkedRadioButtonId == R.id.rdb_week)
        }
    }

    /**
     * Replaces the whole checked list. A null or empty input shows EmptyAdapterStatusItem.
     * Otherwise it builds one OtherSignedAdapterItem per model, carrying the activity context and
     * the weekly flag.
     */
    private fun updateOtherSignedList(data: List<TeamCheckedModel>?, isWeek: Boolean) {
        checkedAdapter.clearItems()
        if (data.isNullOrEmpty()) {
            checkedAdapter.toEmpty()
        } else {
            checkedAdapter.toNone()
            checkedAdapter.render {
                data.forEach { item ->
                    this.addLastItem(OtherSignedAdapterItem().apply {
                        context = this@SignInManageActivity.mContext
                        checkedModel = item
                        weekly = isWeek
                    })
                }
            }

        }
    }

    companion object {
        /**
         * Launches the screen with a plain explicit Intent that carries no extras. The range
         * always starts at today.
         */
        fun start(context: Context) = context.startActivity(Intent(context, SignInManageActivity::class.java))
    }
}
