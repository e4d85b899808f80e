/*
 * Binds a list of ContactModel rows to a BaseAdapter, reusing each row view through a ViewHolder
 * stored as the view's tag. getView fills in the name, the birthday and visit icons, a summary
 * line built from per-contact counts that depends on the current CustomerType, and an uppercase
 * letter header that appears only where the first spell changes from the previous row. updateData
 * swaps the list and the type together and asks the list to redraw. Icon taps go to the optional
 * OnButtonClickListener, and for ordinary customers the first row can start a one-time guide
 * overlay through showGuideView.
 */
package com.alberio.common.adapter

import android.app.Activity
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alberio.common.R
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.ContactModel
import com.alberio.common.utils.CustomerType
import com.alberio.guide.component.CustomerComponent
import com.binioter.guideview.GuideBuilder
import com.tencent.mmkv.MMKV

import java.util.ArrayList

class ContactListAdapter(context: Context, beans: ArrayList<ContactModel>) : BaseAdapter() {

    /**
     * Set to POLICY_CUSTOMER by the init block and changed only by updateData; it picks the
     * summary text format and decides whether the guide can show.
     */
    private lateinit var customerType: CustomerType
    private var beans: ArrayList<ContactModel>? = null
    /** The rows shown, in list order. */
    val dataList: ArrayList<ContactModel>? get() = beans
    private val context: Context
    /**
     * Nullable, so icon taps made while no listener is set are ignored.
     */
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Sets the rows and the type before notifyDataSetChanged, so the redraw uses both new values.
     */
    fun updateData(beans: ArrayList<ContactModel>, customerType: CustomerType) {
        this.beans = beans
        this.customerType = customerType
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Reports zero rows while no list is set.
        return beans?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Unlike getCount, this does not handle a missing list and throws if beans is null.
        return beans!![position]
    }

    override fun getItemId(position: Int): Long {
        // Row ids are just positions, so they change when rows are inserted or removed.
        return position.toLong()
    }

    /**
     * Read once when the adapter is built, and treated as true when the default store or the key
     * is absent; after that only this in-memory flag is checked.
     */
    private var showCustomerGuide: Boolean = MMKV.defaultMMKV()?.decodeBool("key_show_customer_guide", true) ?: true

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ViewHolder
        // A new row is inflated and its child views are looked up once and cached in a ViewHolder
        // tag; a recycled row reuses that holder.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = LayoutInflater.from(context).inflate(R.layout.common_contact_list_item_layout, parent, false)
            holder.nameView = convertView.findViewById(R.id.tv_name)
            holder.tagView = convertView.findViewById(R.id.txt_tag)
            holder.birthdayIcon = convertView.findViewById(R.id.iv_birthday)
            holder.contentView = convertView.findViewById(R.id.tv_content)
            // The item layout must contain the divider image.
            val lineView = convertView.findViewById<View>(R.id.img_line) as ImageView
            holder.visitPlanIcon = convertView.findViewById<View>(R.id.iv_visit_plan) as ImageView
            holder.deleteIcon = convertView.findViewById<View>(R.id.iv_delete) as ImageView
            holder.contentLayout = convertView.findViewById(R.id.rl_content)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        // Set on every bind, so a recycled row's id always matches the position it now shows.
        convertView!!.id = position
        val c  = beans!![position]
        // Offered only on row 0 for ordinary customers; the flag is cleared before posting, so
        // later binds of row 0 in this adapter do not queue the guide again.
        if (customerType == CustomerType.ORDINARY_CUSTOMER && position == 0 && showCustomerGuide) {
            showCustomerGuide = false
            MMKVHelper.putBoolean("key_show_customer_guide", false)
            // Posted with a 500 ms delay, so it runs after getView has returned.
            holder.contentLayout?.postDelayed({
                showGuideView(this, holder.contentLayout)
            }, 500)
        }
        holder.birthdayIcon?.visibility = if (c.is_birthday) View.VISIBLE else View.GONE
        holder.visitPlanIcon?.visibility = if (c.is_visit) View.VISIBLE else View.GONE

        holder.nameView?.text = c.name
        holder.contentView?.let {
            // The text stays empty for customer types other than these two, which also clears any
            // text left on a recycled row.
            var text = ""
            // Each positive count adds a segment of label, count and unit, and segments are joined
            // by "/"; for example renewal 2, will-expire 0 and hesitation 1 give "续期2单/犹豫期1单".
            if (customerType == CustomerType.POLICY_CUSTOMER) {
                if (c.renewal_policy > 0) {
                    text = StringBuilder("续期").append(c.renewal_policy).append("单").toString()
                }
                if (c.will_expire_policy > 0) {
                    text = (if (text.isEmpty()) StringBuilder("续保") else StringBuilder(text).append("/续保"))
                        .append(c.will_expire_policy).append("单").toString()
                }
                if (c.hesitation_policy > 0) {
                    text = (if (text.isEmpty()) StringBuilder("犹豫期") else StringBuilder(text).append("/犹豫期"))
                        .append(c.hesitation_policy).append("单").toString()
                }
            } else if (customerType == CustomerType.ORDINARY_CUSTOMER) {
                // For example order 3 and plan 1 give "订单3单/计划书1份"; a zero or negative count adds
                // nothing.
                if (c.order > 0) {
                    text = StringBuilder("订单").append(c.order).append("单").toString()
                }
                if (c.plan > 0) {
                    text = (if (text.isEmpty()) StringBuilder("计划书") else StringBuilder(text).append("/计划书"))
                        .append(c.plan).append("份").toString()
                }
            }
            it.text = text
        }

        // Handlers are set again on every bind, so they capture this row's position and contact
        // and not those a recycled view showed before.
        holder.deleteIcon?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                onButtonClickListener?.onDeleteClick(position, c)
            }
        }

        holder.birthdayIcon?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                onButtonClickListener?.onBirthdayClick(position, c)
            }
        }
        holder.visitPlanIcon?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                onButtonClickListener?.onVisitPlanClick(position, c)
            }
        }

        // The header is shown on row 0 and wherever this letter differs from the previous row's
        // uppercased firstSpell, so "a", "A", "b" give A, nothing, B; headers group rows only when
        // the list is ordered by firstSpell.
        val tag = c.firstSpell.uppercase()
        if (position == 0) {
            holder.tagView?.visibility = View.VISIBLE
            holder.tagView?.text = tag
        } else {
            val lastChar = beans!![position - 1].firstSpell.uppercase()
            if (tag == lastChar) {
                holder.tagView?.visibility = View.GONE
            } else {
                holder.tagView?.visibility = View.VISIBLE
                holder.tagView?.text = tag
            }
        }
        return convertView
    }

    /**
     * Child views found once per inflated row and reused on every later bind of that view.
     */
    class ViewHolder {
        var nameView: TextView? = null
        var tagView: TextView? = null
        var contentView: TextView? = null
        var birthdayIcon: ImageView? = null
        var visitPlanIcon: ImageView? = null
        var deleteIcon: ImageView? = null
        var contentLayout: RelativeLayout? = null
    }

    /**
     * Runs after the property initializers above, so it replaces the null default of beans; the
     * caller's list is kept by reference.
     */
    init {
        this.context = context
        this.beans = beans
        this.customerType = CustomerType.POLICY_CUSTOMER
    }

    interface OnButtonClickListener {
        fun onDeleteClick(position: Int, contact: ContactModel?)
        fun onBirthdayClick(position: Int, contact: ContactModel?)
        fun onVisitPlanClick(position: Int, contact: ContactModel?)
    }

    companion object {
        /**
         * Dims the screen with alpha 150, highlights anchorView with corner 20 and padding 10, and
         * blocks outside touches; the visibility callbacks do nothing. The adapter's context is
         * cast to Activity, so any other context throws.
         */
        fun showGuideView(adapter: ContactListAdapter, anchorView: View?) {
            val guide = GuideBuilder().apply {
                setTargetView(anchorView)
                setAlpha(150)
                setHighTargetCorner(20)
                setHighTargetPadding(10)
                setOutsideTouchable(false)
                setOverlayTarget(false)
                setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {
                    }

                    override fun onDismiss() {
                    }
                })
                addComponent(CustomerComponent())
            }.createGuide()
            guide.show(adapter.context as Activity)

        }
    }

}
