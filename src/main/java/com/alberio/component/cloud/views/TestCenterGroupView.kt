/*
 * A collapsible group view for a test center, with a header row holding a title and fold icon and
 * a list of group items beneath it. The two-argument constructor inflates the layout, wires the
 * list to a DslAdapter with a status item, and makes header clicks toggle the list's visibility.
 * setGroups fills the adapter, and each bound row sends its click through initItemEvent to the
 * listener set by setOnItemClickListener, unless the group is locked. setAllowedGroupExtend can
 * pin the list open and turn off the toggle.
 */
package com.alberio.component.cloud.views

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.adapter.MyAdapterStatusItem
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.examination.TestGroupItemAdapterItem
import com.alberio.component.cloud.databinding.CloudTestCenterGroupViewLayoutBinding
import com.alberio.component.cloud.model.GroupTestModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.hjq.toast.ToastUtils

class TestCenterGroupView : LinearLayout {
    /**
     * Stays null when the one-argument constructor is used, because only the two-argument
     * constructor inflates the layout; every binding call then does nothing.
     */
    private var binding:CloudTestCenterGroupViewLayoutBinding? = null
    private val adapter = DslAdapter()
    /**
     * Holds a copy of the last list passed to setGroups and is cleared on each call.
     */
    private var groups: MutableList<GroupTestModel> = ArrayList()
    private lateinit var mContext:Context

    /**
     * Starts false, and each allowed header click flips it, so the first click shows the list.
     */
    var expanded = false

    /**
     * Once setAllowedGroupExtend(false) sets this to false, header clicks return early and nothing
     * sets it back.
     */
    private var allowExtend = true

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(test: GroupTestModel?)
    }

    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.cloud_test_center_group_view_layout, this, false)
        binding = DataBindingUtil.bind(view)
        addView(view)
        adapter.dslAdapterStatusItem = MyAdapterStatusItem()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        binding?.groupHeadLayout?.let { headLayout ->
            MediaSessionCompat.setOnDenyRepeatClickListener(headLayout) {
                if (!allowExtend) return@setOnDenyRepeatClickListener
                expanded = !expanded
                if (expanded) {
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.foldIcon?.setImageResource(com.alberio.common.R.drawable.common_down_arrow)
                }else {
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.foldIcon?.setImageResource(com.alberio.common.R.drawable.common_small_right_arrow_gray)
                }
            }
        }

    }

    fun setGroups(list: List<GroupTestModel>?) {
        groups.clear()
        // A null or empty list puts the adapter into its empty status and leaves groups empty, so
        // no rows are built below.
        if (list.isNullOrEmpty()) {
            adapter.toEmpty()
        }else {
            adapter.toNone()
            groups.addAll(list)
        }
        adapter.clearItems()
        MediaSessionCompat.render(adapter) { dslAdapter ->
            groups.forEach {model ->
                MediaSessionCompat.dslItem(dslAdapter, TestGroupItemAdapterItem()) { item ->
                    item.group  = model
                    // The override reads item.group when the row is bound, so each row's click is
                    // wired to its own group.
                    item.itemBindOverride = { holder, _, _, _ ->
                        initItemEvent(holder, item.group)
                    }
                }
            }
        }
    }

    private fun initItemEvent(itemHolder: DslViewHolder, group: GroupTestModel?) {
        itemHolder.clickItem {
            group?.let { item ->
                if (group.isLock == 1) {
                    ToastUtils.show(mContext.getString(R.string.cloud_exam_lock_toast))
                    return@clickItem
                }
                onItemClickListener?.onItemClick(item)
            }
        }
    }

    fun setOnItemClickListener(callback: (GroupTestModel?) -> Unit) {
        // Each call replaces the earlier listener, so only one callback receives clicks.
        onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(test: GroupTestModel?) {
                callback.invoke(test)
            }
        }
    }

    fun setGroupTitle(title: String?) {
        binding?.groupTitle?.text = title
    }

    fun setAllowedGroupExtend(allowedExtend: Boolean) {
        if (!allowedExtend) {
            allowExtend = false
            binding?.foldIcon?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }
}
