/*
 * Shows a drawer of customer filters and reports the chosen date ranges and yes/no flags to a
 * listener. onCreate looks up the radio groups and labels and shows either the
 * renew/expiring/hesitation rows or the visit/order/plan rows, depending on customerType. It then
 * attaches a handler to each group that writes straight into one of two filter models held as
 * fields; the birthday handler picks the model by customer type. Cancel clears every group, swaps
 * in fresh models, dismisses the popup and calls onCancel. Confirm dismisses the popup and passes
 * both models as they stand. Row visibility follows setCustomerType only when it is called before
 * onCreate runs.
 */
package com.alberio.common.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.alberio.common.R
import com.alberio.common.model.NormalCustomerFilterModel
import com.alberio.common.model.PolicyCustomerFilterModel
import com.alberio.common.utils.CustomerType
import com.alberio.common.utils.DateUtil
import com.alberio.common.views.ButtonBgUi
import com.lxj.xpopup.core.DrawerPopupView
import java.util.Date

/**
 * The constructor keeps the context so onCreate can read the top-margin dimension from its
 * resources.
 */
class CustomerFilterPopupView(private val mContext: Context) : DrawerPopupView(mContext) {

    /**
     * These view fields stay null until onCreate fills them, and every later use goes through ?.,
     * so an id missing from the layout skips that row instead of throwing.
     */
    private var birthdayGroup: RadioGroup? = null
    private var renewGroup: RadioGroup? = null
    private var expiringGroup: RadioGroup? = null
    private var hesitationGroup: RadioGroup? = null
    private var cancelButton: ButtonBgUi? = null
    private var confirmButton: ButtonBgUi? = null

    private var renewLabel: TextView? = null
    private var expiringLabel: TextView? = null
    private var hesitationLabel: TextView? = null

    private var visitLabel: TextView? = null
    private var visitGroup: RadioGroup? = null
    private var orderLabel: TextView? = null
    private var orderGroup: RadioGroup? = null
    private var planLabel: TextView? = null
    private var planGroup: RadioGroup? = null

    /**
     * Both models keep the choices until cancel replaces them with empty ones. Every confirm
     * passes the current two instances, including fields left over from earlier choices.
     */
    private var policyFilter = PolicyCustomerFilterModel()
    private var normalFilter = NormalCustomerFilterModel()

    /**
     * Defaults to POLICY_CUSTOMER, so without a setCustomerType call the policy rows are shown and
     * birthday choices go into policyFilter.
     */
    private var customerType: CustomerType = CustomerType.POLICY_CUSTOMER

    /**
     * When this is null, both buttons still dismiss the popup and cancel still resets the models,
     * but nothing is reported.
     */
    private var buttonClickListener: OnButtonClickListener? = null

    /**
     * The popup inflates this layout, which is expected to hold every id that onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.common_filter_customer_drawer_popup_layout
    }

    /**
     * onCreate reads this for row visibility, and the birthday handler reads it each time an
     * option is checked. Calling it after onCreate changes which model birthday ranges go to, but
     * not which rows are shown.
     */
    fun setCustomerType(customerType: CustomerType) {
        this.customerType = customerType
    }

    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener) {
        buttonClickListener = onButtonClickListener
    }

    override fun onCreate() {
        // getDimension returns pixels as a float and toInt truncates it, for example 88.5 to 88.
        // The cast below throws ClassCastException if the content view's layout params are not
        // margin params.
        val height =
            mContext.resources.getDimension(R.dimen.common_status_title_height).toInt()
        (popupContentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = height
        birthdayGroup = findViewById(R.id.rdg_birthday)
        renewGroup = findViewById(R.id.rdg_renew)
        expiringGroup = findViewById(R.id.rdg_expiring)
        hesitationGroup = findViewById(R.id.rdg_hesitation_period)
        cancelButton = findViewById(R.id.tv_cancel)
        confirmButton = findViewById(R.id.tv_confirm)

        renewLabel = findViewById(R.id.tv_renew)
        expiringLabel = findViewById(R.id.tv_expiring)
        hesitationLabel = findViewById(R.id.tv_hesitation_period)

        visitLabel = findViewById(R.id.tv_visit)
        visitGroup = findViewById(R.id.rdg_visit)
        orderLabel = findViewById(R.id.tv_order)
        orderGroup = findViewById(R.id.rdg_order)
        planLabel = findViewById(R.id.tv_plan)
        planGroup = findViewById(R.id.rdg_plan)

        // The birthday row is outside this switch, so it keeps its layout visibility in both
        // modes. Exactly one of the two three-row sets is shown.
        if (customerType == CustomerType.POLICY_CUSTOMER) {
            renewLabel?.visibility = View.VISIBLE
            expiringLabel?.visibility = View.VISIBLE
            hesitationLabel?.visibility = View.VISIBLE
            renewGroup?.visibility = View.VISIBLE
            expiringGroup?.visibility = View.VISIBLE
            hesitationGroup?.visibility = View.VISIBLE

            visitLabel?.visibility = View.GONE
            visitGroup?.visibility = View.GONE
            orderLabel?.visibility = View.GONE
            orderGroup?.visibility = View.GONE
            planLabel?.visibility = View.GONE
            planGroup?.visibility = View.GONE
        } else {
            renewLabel?.visibility = View.GONE
            expiringLabel?.visibility = View.GONE
            hesitationLabel?.visibility = View.GONE
            renewGroup?.visibility = View.GONE
            expiringGroup?.visibility = View.GONE
            hesitationGroup?.visibility = View.GONE

            visitLabel?.visibility = View.VISIBLE
            visitGroup?.visibility = View.VISIBLE
            orderLabel?.visibility = View.VISIBLE
            orderGroup?.visibility = View.VISIBLE
            planLabel?.visibility = View.VISIBLE
            planGroup?.visibility = View.VISIBLE
        }

        // For example, checking the week option for a non-policy customer sets
        // normalFilter.birthday_start to DateUtil.dateStr2 of today. It sets birthday_end to
        // dateStr2 of DateUtil.rollDay(today, 7), and policyFilter stays untouched. The half-month
        // and month options use 15 and 30. A checked id matching no branch changes nothing.
        birthdayGroup?.let {
            MediaSessionCompat.onCheckedChanged(it) { group, checkedId ->
                when (checkedId) {
                    R.id.rdb_birthday_week -> {
                        if (customerType != CustomerType.POLICY_CUSTOMER) {
                            normalFilter.birthday_start = DateUtil.dateStr2(Date())
                            normalFilter.birthday_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 7))
                        } else {
                            policyFilter.birthday_start = DateUtil.dateStr2(Date())
                            policyFilter.birthday_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 7))
                        }
                    }
                    R.id.rdb_birthday_half_month -> {
                        if (customerType != CustomerType.POLICY_CUSTOMER) {
                            normalFilter.birthday_start = DateUtil.dateStr2(Date())
                            normalFilter.birthday_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 15))
                        } else {
                            policyFilter.birthday_start = DateUtil.dateStr2(Date())
                            policyFilter.birthday_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 15))
                        }
                    }
                    R.id.rdb_birthday_a_month -> {
                        if (customerType != CustomerType.POLICY_CUSTOMER) {
                            normalFilter.birthday_start = DateUtil.dateStr2(Date())
                            normalFilter.birthday_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 30))
                        } else {
                            policyFilter.birthday_start = DateUtil.dateStr2(Date())
                            policyFilter.birthday_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 30))
                        }
                    }
                }
            }
        }
        // All three options write the same renewal pair, so the last choice replaces the earlier
        // one. These rows are visible only for policy customers.
        renewGroup?.let {
            MediaSessionCompat.onCheckedChanged(it) { group, checkedId ->
                when (checkedId) {
                    R.id.rdb_renew_week -> {
                        policyFilter.renewal_start = DateUtil.dateStr2(Date())
                        policyFilter.renewal_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 7))
                    }
                    R.id.rdb_renew_half_month -> {
                        policyFilter.renewal_start = DateUtil.dateStr2(Date())
                        policyFilter.renewal_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 15))
                    }
                    R.id.rdb_renew_a_month -> {
                        policyFilter.renewal_start = DateUtil.dateStr2(Date())
                        policyFilter.renewal_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 30))
                    }
                }
            }
        }
        // Same pattern as renewal, filling will_expire_start and will_expire_end with 7, 15 or 30.
        expiringGroup?.let {
            MediaSessionCompat.onCheckedChanged(it) { group, checkedId ->
                when (checkedId) {
                    R.id.rdb_expiring_week -> {
                        policyFilter.will_expire_start = DateUtil.dateStr2(Date())
                        policyFilter.will_expire_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 7))
                    }
                    R.id.rdb_expiring_half_month -> {
                        policyFilter.will_expire_start = DateUtil.dateStr2(Date())
                        policyFilter.will_expire_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 15))
                    }
                    R.id.rdb_expiring_a_month -> {
                        policyFilter.will_expire_start = DateUtil.dateStr2(Date())
                        policyFilter.will_expire_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 30))
                    }
                }
            }
        }
        // The hesitation group's own ids use the rdb_period prefix, and they fill hesitation_start
        // and hesitation_end.
        hesitationGroup?.let {
            MediaSessionCompat.onCheckedChanged(it) { group, checkedId ->
                when (checkedId) {
                    R.id.rdb_period_week -> {
                        policyFilter.hesitation_start = DateUtil.dateStr2(Date())
                        policyFilter.hesitation_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 7))
                    }
                    R.id.rdb_period_half_month -> {
                        policyFilter.hesitation_start = DateUtil.dateStr2(Date())
                        policyFilter.hesitation_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 15))
                    }
                    R.id.rdb_period_a_month -> {
                        policyFilter.hesitation_start = DateUtil.dateStr2(Date())
                        policyFilter.hesitation_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 30))
                    }
                }
            }
        }
        // The visit range is written only to normalFilter, which matches the rows shown for
        // non-policy customers.
        visitGroup?.let {
            MediaSessionCompat.onCheckedChanged(it) { group, checkedId ->
                when (checkedId) {
                    R.id.rdb_visit_week -> {
                        normalFilter.visit_start = DateUtil.dateStr2(Date())
                        normalFilter.visit_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 7))
                    }
                    R.id.rdb_visit_half_month -> {
                        normalFilter.visit_start = DateUtil.dateStr2(Date())
                        normalFilter.visit_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 15))
                    }
                    R.id.rdb_visit_a_month -> {
                        normalFilter.visit_start = DateUtil.dateStr2(Date())
                        normalFilter.visit_end = DateUtil.dateStr2(DateUtil.rollDay(Date(), 30))
                    }
                }
            }
        }
        // rdb_order_exit stores 1 and rdb_order_not_exit stores 0. Until either is checked,
        // has_order keeps the value NormalCustomerFilterModel starts with.
        orderGroup?.let {
            MediaSessionCompat.onCheckedChanged(it) { group, checkedId ->
                when (checkedId) {
                    R.id.rdb_order_exit -> {
                        normalFilter.has_order = 1
                    }
                    R.id.rdb_order_not_exit -> {
                        normalFilter.has_order = 0
                    }
                }
            }
        }
        // Same mapping for has_plan: rdb_plan_exit stores 1 and rdb_plan_not_exit stores 0.
        planGroup?.let {
            MediaSessionCompat.onCheckedChanged(it) { group, checkedId ->
                when (checkedId) {
                    R.id.rdb_plan_exit -> {
                        normalFilter.has_plan = 1
                    }
                    R.id.rdb_plan_not_exit -> {
                        normalFilter.has_plan = 0
                    }
                }
            }
        }
        // The radio selections are cleared and both models replaced with empty ones, since no
        // branch above matches a cleared id and values already stored would otherwise be kept.
        cancelButton?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                birthdayGroup?.clearCheck()
                renewGroup?.clearCheck()
                expiringGroup?.clearCheck()
                hesitationGroup?.clearCheck()
                visitGroup?.clearCheck()
                orderGroup?.clearCheck()
                planGroup?.clearCheck()
                // The old objects are replaced rather than emptied in place, so models handed to
                // an earlier onConfirm keep the values they had when they were passed.
                policyFilter = PolicyCustomerFilterModel()
                normalFilter = NormalCustomerFilterModel()
                // dismiss is called before the listener, so onCancel runs after the models are
                // already reset.
                dismiss()
                buttonClickListener?.onCancel()
            }
        }
        confirmButton?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                // Nothing is reset here. A later confirm passes the same objects with any newer
                // choices applied, and a listener that kept references from an earlier confirm
                // will see those changes.
                dismiss()
                buttonClickListener?.onConfirm(policyFilter, normalFilter)
            }
        }
    }

    /**
     * Both callbacks come after dismiss. onConfirm receives both models whatever the customer
     * type, so the receiver picks the one that matches the type it set.
     */
    interface OnButtonClickListener {
        /**
         * 取消
         */
        fun onCancel()

        /**
         * 确认筛选
         */
        fun onConfirm(
            policyFilterItem: PolicyCustomerFilterModel,
            normalFilterItem: NormalCustomerFilterModel
        )
    }

}
