/*
 * Shows a drawer popup that lists team members in a multi-select list, lets the user pick who
 * receives a card, and then opens a poster screen with the picked members. Callers configure it
 * through the setters for card type, members, poster model, origin action and listener. onCreate
 * reads all of these, so they must be set before the popup is created. onCreate binds the views,
 * creates one adapter item per member, and registers a selection observer that refills
 * selectedMembers and the count label on every change. The share button then branches on the
 * origin action to decide which activity to open.
 */
package com.alberio.component.mine.views.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.alberio.common.model.ChoosePosterModel
import com.alberio.common.model.MemberModel
import com.alberio.common.utils.CardType
import com.alberio.common.utils.DateModel
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.component.mine.R
import com.alberio.component.mine.model.PosterModel
import com.alberio.component.mine.ui.tools.poster.PosterActivity
import com.alberio.component.mine.ui.tools.poster.PosterDetailActivity
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.angcyo.dsladapter.toSelectOption
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.DrawerPopupView

/**
 * Drawer popup whose content layout comes from getImplLayoutId.
 */
class ChooseTeamMemberPopupView(private val mContext: Context) : DrawerPopupView(mContext) {
    /**
     * Passed to PosterDetailActivity only when the share comes from the poster detail action.
     */
    private var posterModel: PosterModel? = null
    /**
     * Chooses the share branch; any value other than ACTION_POSTER_DETAIL, including null, takes
     * the PosterActivity branch.
     */
    private var posterChooseFromAction: PosterChooseFromAction? = null
    /**
     * Set through setOnButtonClickListener; only the poster detail branch calls it.
     */
    private var onButtonClickListener: OnButtonClickListener? = null
    private var adapter = DslAdapter()
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvSelectedMember: TextView
    private lateinit var checkAll: CheckBox
    private lateinit var tvShare: TextView
    private lateinit var tvChooseDate: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvItemContent: TextView
    /**
     * Stays empty unless setDataSet receives a non-empty list; if it is empty here, onCreate shows
     * the empty status item.
     */
    private var dataSet: List<MemberModel> = ArrayList()
    /**
     * Mirrors the adapter's current selection; the selector observer clears and refills it on each
     * change, and the share button reads it.
     */
    private var selectedMembers = ArrayList<MemberModel>()
    /**
     * Switches the title, the second column header, the label suffix, the toast text, and whether
     * rows show the birthday or the mobile number.
     */
    private var cardType = CardType.TYPE_NORMAL_CARD

    override fun onCreate() {
        // 为 Popup 设置 MarginTop
        val contentView = this.popupContentView
        // The cast assumes the content view's parent gives it margin layout params; the top margin
        // pushes the drawer below the status and title bar height.
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            mContext.resources.getDimension(R.dimen.common_status_title_height).toInt()
        //bindView
        recyclerView = findViewById(R.id.recycler_view)
        tvSelectedMember = findViewById(R.id.tv_selected_number)
        checkAll = findViewById(R.id.check_all)
        tvShare = findViewById(R.id.tv_share)
        tvChooseDate = findViewById(R.id.tv_choose_date)
        tvCancel = findViewById(R.id.tv_cancel)
        tvTitle = findViewById(R.id.tv_title)
        tvItemContent = findViewById(R.id.tv_item_content)

        // The when sets the header texts and also yields the label suffix, which the initial zero
        // count uses.
        val shareText = when (cardType) {
            CardType.TYPE_BIRTHDAY_CARD -> {
                tvTitle.text = mContext.resources.getString(R.string.mine_member_birthday_list)
                tvItemContent.text = mContext.getString(R.string.mine_birthday_date)
                mContext.getString(R.string.mine_share_text_part2)
            }
            else -> {
                tvTitle.text = mContext.resources.getString(R.string.mine_choose_send_members)
                tvItemContent.text = mContext.getString(R.string.mine_member_telephone)
                mContext.getString(R.string.mine_share_text_part3)
            }
        }
        // Starts the label at zero because no row is selected yet.
        updateSelectedCount(0, shareText)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
        // Multi selection lets any number of rows be selected at once, which the select-all box
        // and the recipient list rely on.
        adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_MULTI
        if (dataSet.isEmpty()) {
            adapter.toEmpty()
        } else {
            adapter.toNone()
            adapter.clearItems()
            val list = dataSet
            // One item is created per member, with itemData taken from list at the same index, so
            // a row position matches the index into list.
            MediaSessionCompat.render(adapter) { dslAdapter ->
                repeat(list.size) {
                    MediaSessionCompat.dslItem(dslAdapter, R.layout.common_share_member_list_item_item) { item ->
                        item.itemData = list[it]
                        // Rebinding re-reads the member at the bound position and refreshes the
                        // selected look, so recycled rows show the right member and check state.
                        item.itemBindOverride = { itemHolder, itemPosition, _, _ ->
                            item.itemData = list[itemPosition]
                            item.updateItemSelectView()
                            itemHolder.tv(R.id.tv_name)?.text = list[itemPosition].real_name
                            when (cardType) {
                                CardType.TYPE_BIRTHDAY_CARD -> itemHolder.tv(R.id.tv_telephone)?.text =
                                    list[itemPosition].birthday
                                else -> itemHolder.tv(R.id.tv_telephone)?.text =
                                    list[itemPosition].mobile
                            }
                        }
                        // A tap toggles the row; the change reaches selectedMembers only through
                        // the selector observer below.
                        item.itemClick = {
                            item.updateItemSelector(!item.itemIsSelected)
                        }
                    }
                }
            }
        }
        recyclerView.adapter = adapter

        //Actions
        MediaSessionCompat.setOnDenyRepeatClickListener(tvShare) {
            if (selectedMembers.isEmpty()) {
                when (cardType) {
                    CardType.TYPE_BIRTHDAY_CARD -> ToastUtils.show("请选择需发送生日贺卡的成员")
                    else -> ToastUtils.show("请选择需发送贺卡的成员")
                }
            } else {
                dismiss()
                when(posterChooseFromAction){
                    PosterChooseFromAction.ACTION_POSTER_DETAIL -> {
                        dismiss()
                        // This branch always sends TYPE_NORMAL_CARD, whatever cardType is, and it
                        // is the only path that notifies the listener.
                        val choosePosterModel = ChoosePosterModel(
                            PosterChooseFromAction.ACTION_POSTER_DETAIL,
                            CardType.TYPE_NORMAL_CARD,
                            selectedMembers
                        )
                        PosterDetailActivity.start(mContext, choosePosterModel, posterModel)
                        onButtonClickListener?.onMembersChosen(selectedMembers)
                    }
                    else -> {
                        val choosePosterModel = ChoosePosterModel(
                            PosterChooseFromAction.ACTION_TEAM_MANAGE,
                            cardType,
                            selectedMembers
                        )
                        val intent = Intent(mContext, PosterActivity::class.java)
                        val bundle = Bundle()
                        // The model travels as a Serializable extra under this key, so
                        // PosterActivity must read the same key.
                        bundle.putSerializable("extra_choose_poster", choosePosterModel)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                }
            }
        }

        MediaSessionCompat.onCheckedChanged(checkAll) { isChecked ->
            if (checkAll.isPressed) {
                adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_MULTI
                // Applies the box's checked state as the select option, with no target item given.
                adapter.itemSelectorHelper.selector(SelectorParams(null, isChecked.toSelectOption()))
            }
        }

        adapter.itemSelectorHelper.observer(object : OnItemSelectorListener {
            override fun onSelectorItemChange(
                selectorItems: MutableList<DslAdapterItem>,
                selectorIndexList: MutableList<Int>,
                isSelectAll: Boolean,
                selectorParams: SelectorParams
            ) {
                super.onSelectorItemChange(selectorItems, selectorIndexList, isSelectAll, selectorParams)
                // Clearing first means selectedMembers holds exactly the items reported in this
                // callback, rather than piling up across changes.
                selectedMembers.clear()
                selectorItems.forEach {
                    it.itemData?.let { member ->
                        selectedMembers.add(member as MemberModel)
                    }
                }
                // The box turns on only when the selected count equals the member count; for
                // example, 5 of 5 turns it on and 4 of 5 turns it off.
                checkAll.isChecked = selectorItems.size == dataSet.size
                val shareTextPart = when (cardType) {
                    CardType.TYPE_BIRTHDAY_CARD -> mContext.getString(R.string.mine_share_text_part2)
                    else -> mContext.getString(R.string.mine_share_text_part3)
                }
                // The count comes from the selected rows.
                updateSelectedCount(selectorItems.size, shareTextPart)
            }
        })

        MediaSessionCompat.setOnDenyRepeatClickListener(tvChooseDate) {
            // The picker runs in year-month mode and writes the chosen text straight into the
            // label.
            MediaSessionCompat.showDatePicker(mContext, DateModel.YM) {
                tvChooseDate.text = it
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(tvCancel) {
            dismiss()
        }
    }

    fun setCardType(cardType: CardType) {
        this.cardType = cardType
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_choose_team_member_popup_layout
    }

    /**
     * Wraps the lambda in an OnButtonClickListener so the share action can call it through the
     * interface.
     */
    fun setOnButtonClickListener(onClick: (selectedList: List<MemberModel>) -> Unit) {
        onButtonClickListener = object : OnButtonClickListener {
            override fun onMembersChosen(selectedList: List<MemberModel>) {
                onClick.invoke(selectedList)
            }
        }
    }

    fun setPosterChooseFromAction(posterChooseFromAction: PosterChooseFromAction) {
        this.posterChooseFromAction = posterChooseFromAction
    }

    fun setPosterModel(posterModel: PosterModel?) {
        this.posterModel = posterModel
    }

    /**
     * Empty lists are ignored, so an earlier non-empty list stays in place; calls made after
     * onCreate no longer change the rows already built.
     */
    fun setDataSet(dataSet: List<MemberModel>) {
        if (dataSet.isEmpty()) {
            return
        }

        this.dataSet = dataSet
    }

    interface OnButtonClickListener {
        fun onMembersChosen(selectedList: List<MemberModel>)
    }

    /**
     * A positive count is rendered as HTML with the number coloured. For example, 3 gives part1, a
     * space, an orange 3, a space and the suffix. Zero is plain text with no spaces around the 0.
     */
    fun updateSelectedCount(count: Int, shareTextPart: String) {
        if (count > 0) {
            tvSelectedMember.text = Html.fromHtml(
                "${context?.getString(R.string.mine_share_text_part1)} <font color=\'#FA6B01\'>$count</font> $shareTextPart"
            )
        } else {
            tvSelectedMember.text = "${context?.getString(R.string.mine_share_text_part1)}$count$shareTextPart"
        }

    }
}
