/*
 * A centered popup for adding or editing a return visit plan: a date, a start and end time, and a
 * visit type. The constructor takes the action type and an optional existing plan, and onCreate
 * binds the views, fills them with the default times or the plan's values, and wires every
 * handler. Picked times pass through validateTime, which checks them against the fixed window and
 * against the other end's current value before startTime or endTime changes. Confirm checks that a
 * date and a type are set, then hands the displayed texts and visitType to the listener registered
 * through setOnButtonClickListener.
 */
package com.alberio.component.customer.views.popup

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.alberio.common.utils.DateModel
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.TimePickerUtil
import com.alberio.common.utils.showChooseAfterDatePopup
import com.alberio.component.customer.R
import com.alberio.component.customer.model.ReturnVisitPlanModel
import com.alberio.component.customer.ui.ReturnVisitPlanFragment
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class AddVisitPlanPopup(
        context: Context,
        private val actionType: ReturnVisitPlanFragment.ActionType,
        private val visitPlanModel: ReturnVisitPlanModel?
) : CenterPopupView(context) {
    var cancelView: TextView? = null
    var confirmView: TextView? = null
    var startTimeView: TextView? = null
    var endTimeView: TextView? = null
    var dateView: TextView? = null
    var visitTypeGroup: RadioGroup? = null
    /**
     * 0 means no type chosen yet and blocks confirm; the radio handler sets 1 for rdb_telephone
     * and 2 for rdb_out.
     */
    var visitType=0
    var startTime="07:00"
    var endTime="21:30"
    /**
     * Both bounds are computed once from the initial defaults "07:00:00" and "21:30:00", so they
     * stay fixed when startTime or endTime later change.
     */
    val minTime = DateUtil.parseTimeToSeconds("$startTime:00")
    val maxTime = DateUtil.parseTimeToSeconds("$endTime:00")

    private val popupContext = context
    private var titleView: TextView? = null

    private var buttonClickListener: OnButtonClickListener? = null

    enum class TimeType {
        START_TIME, END_TIME
    }

    companion object {
        /**
         * Returns false and shows a toast on the first failed check: outside minTime..maxTime, or
         * not strictly ordered against the opposite end's current value.
         */
        fun validateTime(popup: AddVisitPlanPopup, type: TimeType, time: String): Boolean {
            when (type) {
                TimeType.START_TIME -> {
                    // Picker values shorter than 8 characters get seconds appended, so "08:15"
                    // becomes "08:15:00" before parsing; a full "HH:mm:ss" string is parsed as is.
                    var selectTime = DateUtil.parseTimeToSeconds("${if (time.isNotEmpty() && time.length < 8)  "$time:00" else time}")!!
                    if (selectTime < popup!!.minTime!!) {
                        ToastUtils.show("回访开始时间不可早于${popup.startTime}")
                        return false
                    } else if (selectTime > popup.maxTime!!) {
                        ToastUtils.show("回访开始时间不可晚于${popup.endTime}")
                        return false
                    }
                    // Compares against the end time currently held by the popup, so a start of
                    // 21:30 with the default end 21:30 fails because equal is rejected.
                    val endTime = DateUtil.parseTimeToSeconds("${popup.endTime}"+":00")
                    if(selectTime >= endTime!!){
                        ToastUtils.show("回访起期不可晚于止期！")
                        return false
                    }
                }
                TimeType.END_TIME -> {
                    var selectTime = DateUtil.parseTimeToSeconds("${if (time.isNotEmpty() && time.length < 8)  "$time:00" else time}")!!
                    if (selectTime < popup!!.minTime!!) {
                        ToastUtils.show("回访结束时间不可早于${popup.startTime}")
                        return false
                    } else if (selectTime > popup.maxTime!!) {
                        ToastUtils.show("回访结束时间不可晚于${popup.endTime}")
                        return false
                    }
                    // Equal values fail here too, so start and end can never match.
                    val startTime = DateUtil.parseTimeToSeconds("${popup.startTime}"+":00")
                    if(selectTime <= startTime!!){
                        ToastUtils.show("回访止期不可早于或等于起期！")
                        return false
                    }
                }
            }
            return true
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val contentView = popupContentView as ViewGroup
        // Sizes the content to popupMaxWidth and the popup's maximum height.
        XPopupUtils.applyPopupSize(contentView, popupMaxWidth, getMaxHeight(), null)

    }

    override fun onCreate() {
        titleView = findViewById(R.id.tv_title)
        dateView = findViewById(R.id.tv_date)
        startTimeView=findViewById(R.id.tv_start_time)
        endTimeView=findViewById(R.id.tv_end_time)
        visitTypeGroup= findViewById(R.id.rdg_visit_type)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        // Every action other than ADD_PLAN_ACTION gets the edit title.
        when (actionType) {
            ReturnVisitPlanFragment.ActionType.ADD_PLAN_ACTION -> {
                titleView?.text = popupContext.resources.getString(R.string.customer_add_visit_plan)
            }
            else -> {
                titleView?.text = popupContext.resources.getString(R.string.customer_edit_visit_plan)
            }
        }
        startTimeView?.text = startTime
        endTimeView?.text = endTime
        // Runs after the defaults are shown, so a given plan overwrites them; visitType is
        // assigned directly because the radio listener is only attached further down and does not
        // see this check call.
        visitPlanModel?.let {
            dateView?.text=it.date
            startTime=it.time_start
            endTime=it.time_end
            startTimeView?.text=it.time_start
            endTimeView?.text=it.time_end
            visitType=it.type
            if(visitType==1) visitTypeGroup?.check(R.id.rdb_telephone)
            else visitTypeGroup?.check(R.id.rdb_out)
        }
        ///日期选择
        dateView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                // The date is only shown in dateView; confirm reads it back from there.
                popupContext.showChooseAfterDatePopup(DateModel.YMD) {
                    dateView?.text = it
                }
            }
        }
        ///开始时间选择
        startTimeView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                // The time picker's second callback argument is ignored; a value is stored only if
                // validation passes, otherwise the old time stays.
                TimePickerUtil.showRangDatePickerPopup(popupContext, DateModel.HM) { value, _ ->
                    if (validateTime(
                                    this,
                                    TimeType.START_TIME,
                                    value
                            )) {
                        startTime = value
                        startTimeView?.text=value
                    }
                }
            }
        }
        ///点击结束时间
        endTimeView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                TimePickerUtil.showRangDatePickerPopup(popupContext, DateModel.HM) { value, _ ->
                    if (validateTime(
                                    this,
                                    TimeType.END_TIME,
                                    value
                            )) {
                        endTime=value
                        endTimeView?.text=value
                    }
                }
            }
        }
        confirmView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                // A missing date or a visitType of 0 stops confirm with a toast before the
                // listener is called.
                if(TextUtils.isEmpty(dateView?.text)) {
                    ToastUtils.show("请选择回访时间")
                    return@setOnDenyRepeatClickListener
                }
                if(visitType==0){
                    ToastUtils.show("请选择回访方式")
                    return@setOnDenyRepeatClickListener
                }
                // The listener gets the texts shown in the views 300 ms later; without a
                // registered listener nothing happens, and the popup is not dismissed here.
                confirmView?.postDelayed({
                    buttonClickListener?.onConfirm(dateView?.text.toString(), startTimeView?.text.toString(), endTimeView?.text.toString(),visitType)
                }, 300)
            }
        }
        cancelView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                dismiss()
            }
        }
        // Checked ids other than the two known buttons leave visitType unchanged.
        visitTypeGroup?.let { group ->
            MediaSessionCompat.onCheckedChanged(group) { _, checkedId ->
                if (checkedId == R.id.rdb_telephone) {
                    visitType=1
                } else if (checkedId == R.id.rdb_out) {
                    visitType=2
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.customer_add_visit_plan_popup_layout
    }
    /**
     * 获取自定义弹窗宽度，请将宽度均设为该宽度以便统一
     */
    private val popupMaxWidth: Int
        get() {
            // A maxWidth of 0 falls back to 90% of the window width, e.g. 1080 px gives 972.
            var width = popupInfo.maxWidth
            if (width == 0) {
                width = (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
            }
            return width
        }

    fun interface OnButtonClickListener {
        fun onConfirm(date: String, timeStart: String, timeEnd: String,type:Int)
    }

    /**
     * Wraps the lambda in the fun interface; a later call replaces the earlier listener.
     */
    fun setOnButtonClickListener(onClick: (date: String, timeStart: String, timeEnd: String,type:Int) -> Unit) {
        buttonClickListener = OnButtonClickListener(onClick)
    }
}
