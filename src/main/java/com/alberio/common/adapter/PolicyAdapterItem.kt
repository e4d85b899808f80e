/*
 * Binds one policy record into a list row: its text fields, a status badge styled by status length
 * and colour, and a nested two-column grid of insured names. onItemBind reads the shared policy
 * and context fields, then picks which optional sections to show from status_id. Each status
 * branch calls setStatusBlue or setStatusRed, and statuses 1 and 2 also call updateCustomerNotice
 * and updateReceiptStatus. Row clicks navigate by the policy's path. Set context before binding,
 * because the colour helpers dereference it with !!.
 */
package com.alberio.common.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.R
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.model.InsuredModel
import com.alberio.common.model.PolicyModel
import com.alberio.common.views.ButtonBgUi

/**
 * A DslAdapter row item that renders the layout set in init from the policy field.
 */
class PolicyAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.common_policy_list_item_layout
    }

    /**
     * Read on every bind and again inside click handlers, so a change takes effect at the next
     * bind or click.
     */
    var policy: PolicyModel? = null

    /**
     * Used for strings, colours and drawables. It must be non-null by the time a status branch
     * runs, or setStatusBlue or setStatusRed throws.
     */
    var context: Context? = null

    /**
     * When false, the customer and cancel-order rows are hidden after the status branch, whatever
     * status_id chose.
     */
    var showActions: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_policy_id)?.text = policy?.policy_id

        itemHolder.tv(R.id.tv_product_name)?.text = policy?.product_name

        itemHolder.tv(R.id.tv_holder)?.text = policy?.holder

        itemHolder.tv(R.id.tv_accept_date)?.text = policy?.accept_date

        itemHolder.tv(R.id.tv_effective_date)?.text = policy?.effective_date

        // The currency string is concatenated in front of the raw value. For example, fee 100 is
        // shown as that prefix followed by 100.
        itemHolder.tv(R.id.tv_fee)?.text = context?.getString(R.string.common_yuan) + policy?.fee

        itemHolder.tv(R.id.tv_first_fee)?.text =
            context?.getString(R.string.common_yuan) + policy?.first_fee

        val status = policy?.status

        // Padding depends on length. A 1–2 character status gets a U+3000 full-width space on each
        // side, a 3-character one gets the narrower U+2000, and 4 or more characters are shown as
        // is. A null or empty status clears the text.
        if (!status.isNullOrEmpty()) {
            //可以根据实际情况适配文字
            if (status.length <= 2) {
                itemHolder.tv(R.id.tv_status)?.let {
                    it.text = StringBuilder().append('\u3000').append(status).append('\u3000')
                        .toString()
                }
            } else if (status.length > 3) {
                itemHolder.tv(R.id.tv_status)?.text = status
            } else {
                itemHolder.tv(R.id.tv_status)?.let {
                    it.text = StringBuilder().append('\u2000').append(status).append('\u2000')
                        .toString()
                }
            }
        } else {
            itemHolder.tv(R.id.tv_status)?.text = ""
        }

        // Every branch sets the visibility of each optional section, not only the one it shows. A
        // recycled holder can keep visibility from a previous policy, and unset sections would
        // leak through.
        when (policy?.status_id) {
            1, 2 -> {
                itemHolder.visible(R.id.rl_customer)
                        .gone(R.id.ll_renewal)
                        .gone(R.id.ll_expiration_date)
                        .gone(R.id.rl_cancel_order)
                        .gone(R.id.ll_failure_reason)

                // Statuses 1 and 2 are the only ones that fill the customer-notice and receipt
                // views inside rl_customer.
                setStatusBlue(itemHolder)

                updateCustomerNotice(itemHolder)
                updateReceiptStatus(itemHolder)
            }

            3 -> {
                itemHolder.tv(R.id.tv_payment_date)?.text = policy?.payment_date

                itemHolder.tv(R.id.tv_grace_date)?.text = policy?.grace_date

                itemHolder.visible(R.id.ll_renewal)
                    .gone(R.id.ll_expiration_date)
                    .gone(R.id.rl_customer)
                    .gone(R.id.rl_cancel_order)
                    .gone(R.id.ll_failure_reason)

                setStatusRed(itemHolder)
            }

            4 -> {
                itemHolder.tv(R.id.tv_expiration_date)?.text = policy?.grace_date

                itemHolder.visible(R.id.ll_expiration_date)
                    .gone(R.id.ll_renewal)
                    .gone(R.id.rl_customer)
                    .gone(R.id.rl_cancel_order)
                    .gone(R.id.ll_failure_reason)

                setStatusRed(itemHolder)
            }

            5 -> {
                itemHolder.tv(R.id.tv_expiration_date)?.text = policy?.grace_date

                itemHolder.visible(R.id.ll_expiration_date)
                    .gone(R.id.rl_customer)
                    .gone(R.id.ll_renewal)
                    .visible(R.id.ll_expiration_date)
                    .gone(R.id.rl_cancel_order)
                    .gone(R.id.ll_failure_reason)

                setStatusRed(itemHolder)
            }

            6 -> {
                itemHolder.gone(R.id.ll_renewal)
                    .gone(R.id.ll_expiration_date)
                    .gone(R.id.rl_customer)
                    .gone(R.id.rl_cancel_order)
                    .gone(R.id.ll_failure_reason)
                setStatusRed(itemHolder)
            }

            7, 8 -> {
                itemHolder.gone(R.id.ll_expiration_date)
                    .gone(R.id.ll_renewal)
                    .gone(R.id.rl_customer)
                    .gone(R.id.rl_cancel_order)
                    .gone(R.id.ll_failure_reason)
                setStatusRed(itemHolder)
            }

            21, 22 -> {
                // Statuses 21–25 share the cancel-order row but vary its buttons: 21/22 show only
                // cancel, 23 shows cancel and pay, 24 shows only pay, and 25 shows cancel plus the
                // failure reason.
                itemHolder.visible(R.id.rl_cancel_order).visible(R.id.tv_cancel_order)
                    .gone(R.id.tv_pay)
                    .gone(R.id.rl_customer)
                    .gone(R.id.ll_renewal)
                    .gone(R.id.ll_expiration_date)
                    .gone(R.id.ll_failure_reason)
                setStatusBlue(itemHolder)
            }

            23 -> {
                itemHolder.visible(R.id.rl_cancel_order).visible(R.id.tv_cancel_order).visible(R.id.tv_pay)
                    .gone(R.id.rl_customer)
                    .gone(R.id.ll_renewal)
                    .gone(R.id.ll_expiration_date)
                    .gone(R.id.ll_failure_reason)
                setStatusBlue(itemHolder)
            }

            24 -> {
                itemHolder.visible(R.id.rl_cancel_order).gone(R.id.tv_cancel_order).visible(R.id.tv_pay)
                    .gone(R.id.rl_customer)
                    .gone(R.id.ll_renewal)
                    .gone(R.id.ll_expiration_date)
                    .gone(R.id.ll_failure_reason)
                setStatusBlue(itemHolder)
            }

            //被核退
            25 -> {

                // visible() returns the holder, so the failure text is set on the view that was
                // just shown.
                itemHolder.visible(R.id.ll_failure_reason)
                    .tv(R.id.tv_failure_reason)?.text = policy?.reject_reason

                itemHolder.visible(R.id.rl_cancel_order).visible(R.id.tv_cancel_order)
                    .gone(R.id.tv_pay)
                    .gone(R.id.rl_customer)
                    .gone(R.id.ll_renewal)
                    .gone(R.id.ll_expiration_date)
                setStatusBlue(itemHolder)
            }

            else -> {
                itemHolder.gone(R.id.rl_customer)
                    .gone(R.id.ll_renewal)
                    .gone(R.id.ll_expiration_date)
                    .gone(R.id.rl_cancel_order)
                    .gone(R.id.ll_failure_reason)
                setStatusBlue(itemHolder)
            }
        }

        // This runs after the when block so it overrides any branch that made these rows visible.
        if (!showActions) {
            itemHolder.gone(R.id.rl_customer)
            itemHolder.gone(R.id.rl_cancel_order)
        }

        val recyclerView = itemHolder.rv(R.id.rv_insured)

        // A new two-column grid manager and adapter are created on every bind, replacing whatever
        // the recycled holder had.
        recyclerView?.layoutManager = GridLayoutManager(context, 2)

        val insureds = ArrayList<InsuredModel>()

        // Each raw insured entry is wrapped in an InsuredModel. A null insured list leaves the
        // grid empty.
        policy?.insured?.forEach {

            insureds.add(InsuredModel(it))
        }

        val adapter = DslAdapter()

        MediaSessionCompat.render(adapter) {

            // One dslItem is added per insured, in list order, with its own bind lambda.
            for (index in 0 until insureds.size) {

                MediaSessionCompat.dslItem(it, R.layout.common_insured_list_item_layout) { item ->

                    item.itemBindOverride = { itemHolder, itemPosition, adapterItem, _ ->

                        if (insureds.size > 1) {

                            // With several insureds each label is numbered from the loop index.
                            // For example, the second of three gets the insured-name string
                            // followed by 2 and a full-width colon. A single insured gets no
                            // number.
                            itemHolder.tv(R.id.tv_tag)?.text =
                                StringBuilder().append(context?.resources?.getString(R.string.common_policy_item_insured_name))
                                    .append(index + 1).append("：").toString()

                        } else {

                            itemHolder.tv(R.id.tv_tag)?.text =
                                context?.resources?.getString(R.string.common_policy_item_insured_name) + "："
                        }

                        itemHolder.tv(R.id.tv_name)?.text = insureds[itemPosition].name
                    }
                }
            }
        }

        recyclerView?.adapter = adapter

        itemHolder.clickItem {

            val orderId = policy?.order_id

            val path = policy?.path

            // An empty path opens the policy-detail route with order_id, or with an empty string
            // if order_id is null.
            if (path.isNullOrEmpty()) {
                ARouter.getInstance().build("/customer/policy_detail")
                    .withString(
                        "extra_policy_id",
                        orderId ?: ""
                    ).navigation()
            } else if (MediaSessionCompat.isRoute(path)) {
                // The route is the part before "?id=". For example, "/x/detail?id=7" routes to
                // "/x/detail" and passes order_id, not 7, as extra_policy_id. A route path without
                // "?id=" does nothing on click.
                if (path.contains("?id=")) {
                    val uri = Uri.parse(path.substringBefore("?id="))
                    ARouter.getInstance().build(uri).withString(
                        "extra_policy_id",
                        orderId
                    ).navigation()
                }
            } else {
                // Any path that isRoute does not accept is opened as a web page.
                ArouterHelpter.openWebView(path, null)
            }
        }
    }

    /**
     * Fills the paper and electronic receipt buttons from policy.receipt. Both buttons are hidden
     * when there is no receipt or when display is explicitly false. A null display counts as
     * shown.
     */
    fun updateReceiptStatus(holder: DslViewHolder) {

        if (policy?.receipt == null || policy?.receipt?.display == false) {

            holder.v<ButtonBgUi>(R.id.tv_paper_receipt)?.setVisibility(View.GONE)
            holder.v<ButtonBgUi>(R.id.tv_electronic_receipt)?.setVisibility(View.GONE)
            return
        } else {
            holder.v<ButtonBgUi>(R.id.tv_paper_receipt)?.setVisibility(View.VISIBLE)
            holder.v<ButtonBgUi>(R.id.tv_electronic_receipt)?.setVisibility(View.VISIBLE)
        }

        policy?.receipt?.let {

            when (it.receipt_state) {
                // The paper button is disabled for null, empty, "0", "2", "4" and "6", and enabled
                // for any other state, such as "1". Its click listener is attached either way.
                null, "0", "2", "4", "6", "" -> {

                    holder.v<ButtonBgUi>(R.id.tv_paper_receipt)?.setButtonEnable(
                        isEnable = false
                    )

                }

                else -> {
                    holder.v<ButtonBgUi>(R.id.tv_paper_receipt)?.setButtonEnable(
                        isEnable = true
                    )

                }
            }

            holder.v<ButtonBgUi>(R.id.tv_paper_receipt)?.let { view ->

                MediaSessionCompat.setOnDenyRepeatClickListener(view) {

                    ArouterHelpter.openWebView(it.paper_receipt_path, null)
                }
            }

        }

        policy?.receipt?.let {

            // The label comes from email_state first. Only unmatched email states fall back to
            // receipt_state. For example, email_state "5" with receipt_state "2" gives the
            // unprocessed-receipt label.
            val receiptStatus: String = when (it.email_state) {

                "0" -> "邮件待发送"

                "1" -> "邮件发送中"

                "-1" -> "发送异常"

                "-2" -> "未查询"

                "11", "21" -> "电子回执"

                else -> {

                    when (it.receipt_state) {

                        "0" -> "回执通过"

                        "2", "4", "6" -> "回执未处理"

                        else -> "邮件待发送"
                    }
                }
            }

            // The button is enabled only when email_state is "11" or "21" and receipt_state is
            // "1", "3" or "5". For example, "11" with "2" is labelled electronic receipt but stays
            // disabled.
            val enableDisplay = when (it.email_state) {

                "11", "21" -> when (it.receipt_state) {

                    "1", "3", "5" -> true

                    else -> false
                }

                else -> false
            }

            holder.v<ButtonBgUi>(R.id.tv_electronic_receipt)?.setText(receiptStatus)

            holder.v<ButtonBgUi>(R.id.tv_electronic_receipt)?.setButtonEnable(
                isEnable = enableDisplay
            )

            holder.v<ButtonBgUi>(R.id.tv_electronic_receipt)?.let { view ->

                MediaSessionCompat.setOnDenyRepeatClickListener(view) {

                    ArouterHelpter.openWebView(it.electron_receipt_path, null)
                }
            }

        }


    }

    /**
     * Sets the badge text colour and background to the blue pair. The text colour uses context!!,
     * so a null context throws here before the background line.
     */
    fun setStatusBlue(holder: DslViewHolder) {

        holder.tv(R.id.tv_status)?.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.colorCommonBlue
            )
        )

        holder.tv(R.id.tv_status)?.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.common_shape_policy_status_blue_bg
            )
        }
    }

    /**
     * Same as setStatusBlue but with the red colour and the red background shape.
     */
    fun setStatusRed(holder: DslViewHolder) {

        holder.tv(R.id.tv_status)?.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.colorCommonRedMoney
            )
        )

        holder.tv(R.id.tv_status)?.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.common_shape_policy_status_red_bg
            )
        }
    }

    /**
     * Shows the notice link only when policy.instructions exists. Its label and click target
     * depend on is_signature.
     */
    fun updateCustomerNotice(holder: DslViewHolder) {

        val model = policy?.instructions

        if (model == null) {

            holder.tv(R.id.tv_inform_customer)?.visibility = View.GONE
            return
        }

        holder.tv(R.id.tv_inform_customer)?.visibility = View.VISIBLE

        if (model.is_signature) {
            holder.tv(R.id.tv_inform_customer)?.text = "告知书(已签收)"
        } else {

            holder.tv(R.id.tv_inform_customer)?.text = "告知书(未签收)"
        }

        holder.tv(R.id.tv_inform_customer)?.let { view ->

            MediaSessionCompat.setOnDenyRepeatClickListener(view) {

                // model is captured at bind time, but order_id is read from policy when the click
                // happens.
                if (model.is_signature) {

                    // A signed notice opens its file path.
                    ArouterHelpter.openTbsFile(model.path)

                } else {

                    val orderId = policy?.order_id

                    // An unsigned notice opens the notice screen for this order.
                    ARouter.getInstance().build("/mine/customer_notice")
                        .withString(
                            "extra_policy_id",
                            orderId
                        ).navigation()
                }
            }
        }


    }
}
