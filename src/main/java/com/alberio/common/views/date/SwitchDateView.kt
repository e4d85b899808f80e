/*
 * Compound view with up to four radio buttons, each mapped to a DateTypeEnum, above a start/end
 * date picker. Construction inflates the layout, checks the first button and wires the listeners.
 * setDateTypes then fills the slots and applies the first slot's range without notifying. A user
 * press on a button, or the picker's select button, updates the shared startTime and endTime
 * fields and reports them with the chosen type through the single listener.
 */
package com.alberio.common.views.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.text.ViewUtils
import com.alberio.common.R
import com.alberio.common.databinding.CommonDateSwitchViewLayoutBinding
import com.alberio.common.utils.SearchDateUtil

/**
 * @description : 可切换的日期选择view
 */
class SwitchDateView : LinearLayout {

    /**
     * Every access uses safe calls, so a null binding turns UI updates into no-ops.
     */
    var binding: CommonDateSwitchViewLayoutBinding? = null

    /**
     * The current range reported to the listener. It starts as today for both ends and becomes
     * empty strings when type 0 is applied.
     */
    private var startTime: String = ViewUtils.formatNowDate()
    private var endTime: String = ViewUtils.formatNowDate()
    /**
     * Slot types for the four buttons in order. A null slot hides its button, and selecting it
     * changes nothing.
     */
    var firstDateType: DateTypeEnum? = null
    var secondDateType: DateTypeEnum? = null
    var thirdDateType: DateTypeEnum? = null
    var fourthDateType: DateTypeEnum? = null

    private var onDateChangeListener: OnDateChangeListener? = null

    constructor(context: Context) : super(context) {
        initEvent()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initEvent()
    }

    /**
     * Slots are filled by argument position, with index 3 going to the fourth slot through else,
     * and more than four arguments throws. For example, setDateTypes(DATE_ALL, DATE_WEEK) applies
     * DATE_ALL silently, emptying both times and hiding the picker.
     */
    fun setDateTypes(vararg dateTypes: DateTypeEnum) {
        with(dateTypes) {
            if (dateTypes.size > 4)
                throw Exception("size cannot more than 4")
            forEachIndexed { index, dateTypeEnum ->
                when (index) {
                    0 -> firstDateType = dateTypeEnum
                    1 -> secondDateType = dateTypeEnum
                    2 -> thirdDateType = dateTypeEnum
                    else -> fourthDateType = dateTypeEnum
                }
            }
            updateDateRange(firstDateType, false)
            binding?.rdbOne?.visibility =
                if (firstDateType == null) GONE else VISIBLE
            binding?.rdbTwo?.visibility =
                if (secondDateType == null) GONE else VISIBLE
            binding?.rdbThree?.visibility =
                if (thirdDateType == null) GONE else VISIBLE
            binding?.rdbFour?.visibility =
                if (fourthDateType == null) GONE else VISIBLE
            binding?.rdbOne?.text = firstDateType?.desc
            binding?.rdbTwo?.text = secondDateType?.desc
            binding?.rdbThree?.text = thirdDateType?.desc
            binding?.rdbFour?.text = fourthDateType?.desc
        }
    }


    private fun initEvent() {
        // Inflating with attachToRoot false lets the view be bound before addView attaches it to
        // this layout.
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.common_date_switch_view_layout, this, false)
        binding = DataBindingUtil.bind(layoutView)
        addView(layoutView)
        // The first button is checked before the change listener is set, so this initial selection
        // fires no callback.
        binding?.dateRadioGroup?.check(R.id.rdb_one)
        binding?.dateRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = findViewById<RadioButton>(checkedId)
            // only react to user presses, not to programmatic checks
            if (radioButton == null || radioButton.isPressed) {
                // Any id other than the first three buttons maps to the fourth slot.
                val dateType: DateTypeEnum? = when (checkedId) {
                    R.id.rdb_one -> {
                        firstDateType
                    }
                    R.id.rdb_two -> {
                        secondDateType
                    }
                    R.id.rdb_three -> {
                        thirdDateType
                    }
                    else -> {
                        fourthDateType
                    }
                }
                // This notifies by default; a null slot type is ignored by updateDateRange.
                updateDateRange(dateType)
            }
        }
        // The select button reports the picked dates as DATE_OTHER with notifyRefresh true,
        // whichever radio button is checked.
        binding?.dateView?.setOnButtonClickListener { startTime, endTime ->
            this.startTime = startTime
            this.endTime = endTime
            notifyDateChanged(true, DateTypeEnum.DATE_OTHER)
        }

    }

    /**
     * A null type does nothing. Only types 0, 2 and DATE_OTHER change the picker's visibility; the
     * other types leave it as it was.
     */
    private fun updateDateRange(selectedRDB: DateTypeEnum?, notifyRefresh: Boolean = true) {
        // Inside run, this is the selected enum: type reads its code and notifyDateChanged
        // receives it. startTime and endTime still resolve to the view's fields.
        selectedRDB?.run {
            when (type) {
                // Type 0 means no bounds, so both times become empty strings.
                0 -> {
                    startTime = ""
                    endTime = ""
                    binding?.dateView?.visibility = GONE
                }
                // Codes 1 to 4 lock both pickers and hide the select button. The end is today and
                // the start goes back 0, 3, 7 or 30 days; for example, type 3 sets startTime to
                // getDateDaysAgo(7).
                1 -> {
                    binding?.dateView?.setStartTimeEnable(false)
                    binding?.dateView?.setEndTimeEnable(false)
                    binding?.dateView?.setSelectButtonVisible(false)
                    startTime = ViewUtils.formatNowDate()
                    endTime = ViewUtils.formatNowDate()
                    binding?.dateView?.setStartTime(startTime)
                    binding?.dateView?.setEndTime(endTime)
                }
                2 -> {
                    binding?.dateView?.visibility = VISIBLE
                    binding?.dateView?.setStartTimeEnable(false)
                    binding?.dateView?.setEndTimeEnable(false)
                    binding?.dateView?.setSelectButtonVisible(false)
                    startTime = SearchDateUtil.getDateDaysAgo(3)
                    endTime = ViewUtils.formatNowDate()
                    binding?.dateView?.setStartTime(startTime)
                    binding?.dateView?.setEndTime(endTime)
                }
                3 -> {
                    binding?.dateView?.setStartTimeEnable(false)
                    binding?.dateView?.setEndTimeEnable(false)
                    binding?.dateView?.setSelectButtonVisible(false)
                    startTime = SearchDateUtil.getDateDaysAgo(7)
                    endTime = ViewUtils.formatNowDate()
                    binding?.dateView?.setStartTime(startTime)
                    binding?.dateView?.setEndTime(endTime)
                }
                4 -> {
                    binding?.dateView?.setStartTimeEnable(false)
                    binding?.dateView?.setEndTimeEnable(false)
                    binding?.dateView?.setSelectButtonVisible(false)
                    startTime = SearchDateUtil.getDateDaysAgo(30)
                    endTime = ViewUtils.formatNowDate()
                    binding?.dateView?.setStartTime(startTime)
                    binding?.dateView?.setEndTime(endTime)
                }
                else -> {
                    // Any other code, such as DATE_OTHER's -1, unlocks the pickers and shows the
                    // current range unchanged. It reports with notifyRefresh false and returns
                    // early, so the notifyRefresh true report below is skipped.
                    binding?.dateView?.visibility = VISIBLE
                    binding?.dateView?.setStartTimeEnable(true)
                    binding?.dateView?.setEndTimeEnable(true)
                    binding?.dateView?.setSelectButtonVisible(true)
                    binding?.dateView?.setStartTime(startTime)
                    binding?.dateView?.setEndTime(endTime)
                    if (notifyRefresh) {
                        notifyDateChanged(false, this)
                    }
                    return
                }
            }
            // This is reached only by codes 0 to 4.
            if (notifyRefresh) {
                notifyDateChanged(true, this)
            }
        }
    }

    /**
     * Nothing happens when no listener is set.
     */
    private fun notifyDateChanged(notifyRefresh: Boolean, dateType: DateTypeEnum) {
        onDateChangeListener?.onDateChanged(startTime, endTime, notifyRefresh, dateType)
    }

    /**
     * The check here is programmatic, so the button is not pressed and the group listener skips
     * it; the range is applied below with no notification. Any index outside 0..2 selects the
     * fourth button.
     */
    fun setDefaultSelectedButton(index: Int) {
        var dateTypeEnum: DateTypeEnum?
        when (index) {
            0 -> {
                binding?.dateRadioGroup?.check(R.id.rdb_one)
                dateTypeEnum = firstDateType
            }
            1 -> {
                binding?.dateRadioGroup?.check(R.id.rdb_two)
                dateTypeEnum = secondDateType
            }
            2 -> {
                binding?.dateRadioGroup?.check(R.id.rdb_three)
                dateTypeEnum = thirdDateType
            }
            else -> {
                binding?.dateRadioGroup?.check(R.id.rdb_four)
                dateTypeEnum = fourthDateType
            }
        }
        updateDateRange(dateTypeEnum, false)
    }


    /**
     * This wraps the lambda in an OnDateChangeListener and replaces any earlier listener.
     */
    fun setOnDateChangeListener(callBack: ((startTime: String, endTime: String, notifyRefresh: Boolean, dateType: DateTypeEnum) -> Unit)) {
        onDateChangeListener = object : OnDateChangeListener {
            override fun onDateChanged(
                startTime: String,
                endTime: String,
                notifyRefresh: Boolean,
                dateType: DateTypeEnum
            ) {
                callBack(startTime, endTime, notifyRefresh, dateType)
            }
        }
    }

    /**
     * notifyRefresh is true for codes 0 to 4 and for the select button, and false when a radio
     * button selects DATE_OTHER.
     */
    fun interface OnDateChangeListener {
        fun onDateChanged(
            startTime: String,
            endTime: String,
            notifyRefresh: Boolean,
            dateType: DateTypeEnum
        )
    }
}
