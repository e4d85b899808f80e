/*
 * Shows a drawer popup that lists members in a multi-select list, keeps a count label and a
 * check-all box in step with the selection, and passes the chosen members to a listener after a
 * confirm dialog. The members list must be filled before onCreate runs, because the rows are built
 * from it there, once. The adapter's selection observer is the only place that rebuilds
 * selectedMembers from the selected indexes, and the share button reads that list.
 */
package com.alberio.component.cloud.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.ItemSelectorHelper
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.model.MemberModel
import com.alberio.component.cloud.R
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.angcyo.dsladapter.toSelectOption
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.DrawerPopupView

class CustomDrawerPopupView(private val context: Context) : DrawerPopupView(context) {
    lateinit var mRecyclerView:RecyclerView
    /**
     * Rows are added in the same order as members, so a row's position also serves as an index
     * into members.
     */
    var adapter = DslAdapter()
    lateinit var tvSelectedMember:TextView
    lateinit var checkAll:CheckBox
    lateinit var tvShare:TextView
    /**
     * Read by onCreate and by the selection observer; changing it after onCreate does not rebuild
     * the rows, so positions could stop matching members.
     */
    var members = mutableListOf<MemberModel>()
    /**
     * Cleared and refilled on every selection change, and handed as-is to the listener.
     */
    val selectedMembers = mutableListOf<MemberModel>()


    interface OnButtonClickListener {
        fun onButtonClick(selectedMembers:List<MemberModel>?)
    }

    var buttonClickListener: OnButtonClickListener? = null

    /**
     * Wraps a Kotlin lambda in OnButtonClickListener so callers need not implement the interface;
     * a later call replaces the earlier listener.
     */
    fun setOnButtonClickListener(onClick: (selectedMembers:List<MemberModel>?) -> Unit) {
        buttonClickListener = object : OnButtonClickListener {
            override fun onButtonClick(selectedMembers:List<MemberModel>?) {
                onClick.invoke(selectedMembers)
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.cloud_share_drawer_popup_layout
    }

    override fun onCreate() {

        (popupContentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = context.resources.getDimension(R.dimen.common_status_title_height).toInt()

        mRecyclerView = findViewById(R.id.recycler_view)
        tvSelectedMember = findViewById(R.id.tv_selected_number)
        checkAll = findViewById(R.id.check_all)
        tvShare = findViewById(R.id.tv_share)

        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // multi-select mode
        adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_MULTI
        // With no members, the adapter shows its status item, set just above, instead of rows.
        if(members.isEmpty()) {
            adapter.toEmpty()
        }
        else {
            adapter.toNone()
            adapter.clearItems()
            MediaSessionCompat.render(adapter) { dslAdapter ->
                members.forEach {
                    // The bind callback looks up members[position], which relies on rows being
                    // added in members order.
                    MediaSessionCompat.dslItem(dslAdapter, R.layout.common_share_member_list_item_item) { item ->

                        item.itemBindOverride = { holder, position, _, _ ->
                            val model = members[position]
                            holder.v<TextView>(R.id.tv_name)?.text =
                                model.real_name

                            holder.v<TextView>(R.id.tv_telephone)?.text =
                                model.mobile
                        }

                        // toggle the item's selection on click
                        item.itemClick = {
                            item.updateItemSelector(!item.itemIsSelected)
                        }

                    }
                }
            }
        }
        mRecyclerView.adapter = adapter

        // Sharing is refused with a toast prompt while nothing is selected; otherwise a confirm
        // dialog asks first.
        MediaSessionCompat.setOnDenyRepeatClickListener(tvShare) {
            if(selectedMembers.isEmpty()) {
                ToastUtils.show("请选择要分享的成员")
                return@setOnDenyRepeatClickListener
            }

            MediaSessionCompat.showConfirm(context, "", "确定分享该课程给已选成员？") {
                // The popup is dismissed before the callback runs, and the callback gets the live
                // selectedMembers list rather than a copy.
                dismiss()
                buttonClickListener?.onButtonClick(selectedMembers)
            }
        }

        // The isPressed check lets only touch-driven toggles select or clear every row; the
        // observer below also sets isChecked, and that programmatic change must not apply the
        // selection again.
        MediaSessionCompat.onCheckedChanged(checkAll) { isChecked ->
            if(checkAll.isPressed) {
                adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_MULTI
                adapter.itemSelectorHelper.selector(SelectorParams(null, isChecked.toSelectOption()))
            }
        }

        adapter.itemSelectorHelper.observer(object : OnItemSelectorListener {
            override fun onSelectorItemChange(selectorItems: MutableList<DslAdapterItem>, selectorIndexList: MutableList<Int>, selected: Boolean, selectorParams: SelectorParams) {
                super.onSelectorItemChange(selectorItems, selectorIndexList, selected, selectorParams)
                // The box is checked only when every member is selected: with 3 members, selecting
                // 3 checks it and dropping to 2 clears it.
                this@CustomDrawerPopupView.checkAll.isChecked = selectorIndexList.size == members.size

                // 添加选中成员
                selectedMembers.clear()
                // Each selected index maps to members by position, so selectedMembers follows the
                // order of the index list.
                selectorIndexList.forEach { selectedMembers.add(members[it]) }

                // Shows the count between two string resources, with the number coloured through
                // an HTML font tag.
                this@CustomDrawerPopupView.tvSelectedMember.text = Html.fromHtml("${this@CustomDrawerPopupView.getContext()?.getString(R.string.cloud_share_text_part1)} <font color='#FA6B01'>${selectorIndexList.size}</font> ${this@CustomDrawerPopupView.context.getString(R.string.cloud_share_text_part2)}")
            }

            // Only forwards to the default implementation.
            override fun onSelectorLimit(fromSelectorIndex: Int, toSelectorIndex: Int) {
                super.onSelectorLimit(fromSelectorIndex, toSelectorIndex)
            }
        })
    }
}
