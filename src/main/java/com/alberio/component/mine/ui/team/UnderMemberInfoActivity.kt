/*
 * Lists the paginated members of a team and lets the user drill into sub-teams, keeping a row of
 * tabs for the path of teams opened. loadMembers asks the view model for one page of the current
 * member's team. The teamMemberInfoLiveData observer adds a tab the first time a team arrives and
 * pushes the members into the adapter. Clicking a member with team members reloads page 1 for that
 * member, while pressing an earlier tab trims the tabs and teamPath back to it and refreshes. Tab
 * ids index teamPath, so the radio group's children and teamPath must stay in step.
 */
package com.alberio.component.mine.ui.team

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.utils.onClickListener
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.MemberAdapterItem
import com.alberio.component.mine.databinding.MineActivityUnderMemberInfoBinding
import com.alberio.component.mine.model.MemberInfoModel
import com.alberio.component.mine.viewmodel.MineViewModel

class UnderMemberInfoActivity : BaseRecyclerViewActivity<MineViewModel, MineActivityUnderMemberInfoBinding>() {
    /**
     * rootMemberId is the first entry of the path; currentMemberId is the member whose team is
     * listed and requested.
     */
    private var rootMemberId = ""
    private var currentMemberId = ""
    // Member ids of the team tabs shown so far, from the root member down
    private var teamPath = mutableListOf<String>()

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)

        initStatusBar()
        // A missing extra becomes the text "null" through toString on a nullable value.
        rootMemberId = intent.getStringExtra("extra_member_id").toString()
        currentMemberId = rootMemberId
        titleBar.setCenterTitle(mContext.getString(R.string.mine_member_info))
        // Load more advances startPage before loading so the next page is requested; refresh
        // starts again from page 1.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100) {
                loadMembers(++startPage)
            }

        }
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadMembers(1)
        }

    }

    override fun requestPageData() {
        super.requestPageData()
        // Called when another team is opened: page 1 is restored and the list emptied before the
        // delayed load, so the previous team's rows don't stay visible.
        startPage = 1
        adapter.resetData(emptyList())
        dslViewHolder.postDelay(200) {
            loadMembers(startPage)
        }
    }

    private fun loadMembers(page: Int) {
        // Page 1 clears the adapter so fresh results replace rather than append.
        if (page == 1) {
            adapter.resetData(listOf())
        }
        // page is set for the request and then set back to startPage; every caller passes
        // startPage's current value, so both hold the page the observer hands to updateData.
        this.page = page
        viewModel.doGetTeamMemberInfo(
            currentMemberId,
            this.page, pageSize
        )
        this.page = startPage
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun initView() {

        // Either observer in initData closes this dialog, on data or on a state change.
        LoadingDialogUtil.show(activity)
        loadMembers(startPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_under_member_info
    }

    override fun initData() {

        titleBar.onClickListener { action ->
            kotlin.run {
                when (action) {
                    CommonTitleBar.leftImageEventCode -> {
                        finish()
                    }
                }

            }

        }
        viewModel.teamMemberInfoLiveData.observe(this, {
            LoadingDialogUtil.dismiss()
            // A null result only closes the dialog; no tab or rows change.
            if (it == null) {
                return@observe
            }
            // Adds a tab for the team the first time it is opened
            if (!teamPath.contains(currentMemberId)) {
                val title = it.team_name
                // Each tab after the first gets a "/" divider before it, so tabs sit at even child
                // indexes 0, 2, 4.
                if (teamPath.size > 0) {
                    val tvDivider = TextView(mContext).apply {
                        text = "/"
                        setTextColor(ContextCompat.getColor(mContext, R.color.colorCommonTextGray))
                        textSize = 16f
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftMargin = MediaSessionCompat.dp2pxRounded(mContext, 4)
                            rightMargin = MediaSessionCompat.dp2pxRounded(mContext, 4)
                        }
                    }
                    mViewDataBinding.rdgTeam.addView(tvDivider)
                }
                val rb = RadioButton(mContext)
                rb.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mine_selector_team_text_underline))
                // The id is the tab's index in teamPath and the tag its child index; with root A
                // and sub-teams B then C, C gets id 2 and tag 4.
                rb.id = teamPath.size
                rb.tag= mViewDataBinding.rdgTeam.childCount
                rb.setText(title)
                rb.buttonDrawable = null
                rb.setTextColor(
                    mContext.resources.getColorStateList(
                        R.drawable.mine_selector_team_radio_button_text_color
                    )
                )
                rb.textSize = 16f
                mViewDataBinding.rdgTeam.addView(rb)
                rb.isChecked = true
                teamPath.add(currentMemberId)
            }
            val members = it.list
            MediaSessionCompat.updateData(adapter) { config ->
                config.updatePage = page
                config.pageSize = pageSize
                config.updateDataList = members
                config.updateOrCreateItem = { oldItem, data, _ ->
                    MediaSessionCompat.updateOrCreateItemByClass(MemberAdapterItem::class.java, oldItem) { newItem ->
                        newItem.run {
                            this.context = mContext
                            // data is cast to a nullable MemberInfoModel, so the click handler
                            // below checks for null.
                            this.member = data as MemberInfoModel?
                            itemBindOverride = { holder, _, _, _ ->
                                // Opening a member that has a team shows that team
                                holder.clickItem {
                                    val some = member
                                    // Members whose team_member_number is zero do nothing;
                                    // otherwise requestPageData loads the new team, and the
                                    // observer then adds its tab.
                                    if(some!=null&&some.team_member_number>0){
                                        currentMemberId = some.id.toString()
                                        requestPageData()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        // checkedId is the tab's id, which is also its position in teamPath.
        MediaSessionCompat.onCheckedChanged(mViewDataBinding.rdgTeam) { group, checkedId ->
           UnderMemberInfoActivity.onTeamTabClick(this@UnderMemberInfoActivity, checkedId)
        }
        viewModel.stateLiveData.observe(this, {
            LoadingDialogUtil.dismiss()
        })
    }


    override fun onRetry() {

    }

    companion object {
        // Goes back to a tab of the team path and drops the tabs after it
        private fun onTeamTabClick(activity: UnderMemberInfoActivity, position: Int) {
            try {
                val rb = activity.findViewById<RadioButton>(position)
                // Only a tab the user pressed acts, so the check set by code when a tab is created
                // doesn't reload.
                if (rb.isPressed) {
                    if (position < activity.teamPath.size) {
                        val cacheItemPosition = rb.tag as Int
                        val rdgTeam = activity.mViewDataBinding.rdgTeam
                        // With tabs A, B, C the group has five children; pressing B (id 1, tag 2)
                        // removes 5 - 3 = 2 views from index 3, the C divider and tab, and
                        // teamPath becomes [A, B].
                        val children = rdgTeam.childCount - (cacheItemPosition + 1)
                        rdgTeam.removeViews(cacheItemPosition + 1, children);
                        // Position 0 rebuilds the path with only the root.
                        if (position == 0) {
                            activity.teamPath.clear()
                            activity.teamPath.add(activity.rootMemberId)
                        } else {
                            activity.teamPath = activity.teamPath.subList(0, position + 1)
                        }
                    }
                    // The pressed tab's member becomes current before refresh reloads the list.
                    activity.currentMemberId = activity.teamPath[position]
                    activity.run(UnderMemberInfoActivity::refresh)
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }

        }
    }
}
