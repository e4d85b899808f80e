/*
 * Shows one team member's profile header and four sections (attendance, plans, performance summary
 * and product performance) in a single RecyclerView built with DslAdapter. initParams reads the
 * member id and status from the intent, builds a title item and a content item for each section,
 * and keeps a reference to each content item. initView asks the view model for the member info.
 * When the status is nonzero, it also requests attendance, plans and scores. initData registers
 * LiveData observers that store each result in a field and call notifyItemChanged on the matching
 * stored item, whose itemBind closure reads that field when it rebinds. A status of 0 hides the
 * list and shows a no-info message instead.
 */
package com.alberio.component.mine.ui.team

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.SearchDateUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.AttendanceTitleAdapterItem
import com.alberio.component.mine.adapter.team.MemberDetailAttendanceAdapterItem
import com.alberio.component.mine.adapter.team.MemberPlanAdapterItem
import com.alberio.component.mine.adapter.team.PerformanceSummaryAdapterItem
import com.alberio.component.mine.adapter.team.ProductPerformanceAdapterItem
import com.alberio.component.mine.databinding.MineActivityTeamMemberInfoBinding
import com.alberio.component.mine.model.MemberDetailAttendanceModel
import com.alberio.component.mine.model.MemberInfoModel
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.model.PlanInfoModel
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.common.ext.setOnClick
import com.alberio.component.mine.model.team.ProductPerformanceModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.views.popup.TeamPlanPopup
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import java.util.Date

class TeamMemberInfoActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityTeamMemberInfoBinding>() {

    companion object {

        /**
         * Builds a new TeamPlanPopup on every call from planInfoModelLiveData. It is titled with
         * the loaded member's name, or an empty string if memberInfo has not arrived yet, and is
         * shown without a shadow background. The beforeShow callback does nothing.
         */
        fun TeamMemberInfoActivity.showTeamPlanPopup(models: List<PlanInfoModel>?) {
            XPopup.Builder(mContext)
                .apply {
                    popupInfo.isDestroyOnDismiss = false
                    popupInfo.hasShadowBg = false
                }
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow(popupView: BasePopupView?) {
                    }
                })
                .asCustom(
                    TeamPlanPopup(
                        mContext,
                        memberInfo?.name ?: "",
                        models
                    )
                ).show()
        }
    }

    /**
     * Stays null until memberInfoLiveData delivers. The header click handler and the plan popup
     * title both read it, so both do nothing useful before the first response.
     */
    private var memberInfo: MemberInfoModel? = null
    /**
     * Latest attendance result. The attendance item's itemBind copies it into the item each time
     * that item is rebound.
     */
    private var memberAttendance: MemberDetailAttendanceModel? = null
    /**
     * Captured inside the dslItem block so the attendance observer can notifyItemChanged this
     * exact item. The plan, summary and product item references below are used the same way.
     */
    private var attendanceAdapterItem: MemberDetailAttendanceAdapterItem? = null
    /**
     * Replaced by memberPlanListLiveData. When null or empty at bind time, itemBind overwrites it
     * with a single placeholder plan.
     */
    private var teamPlans: List<TeamPlanModel>? = null
    private var planAdapterItem: MemberPlanAdapterItem? = null
    private var performanceSummaryItem: PerformanceSummaryAdapterItem? = null
    private var productPerformanceItem: ProductPerformanceAdapterItem? = null
    /**
     * 0 (also the default when the extra is absent) means the member has no customer info: the
     * list is hidden and no section data is requested.
     */
    private var teamMemberStatus: Int = 0

    override fun createViewModel(): BaseViewModel = MineViewModel()

    override fun getLayoutId(): Int = R.layout.mine_activity_team_member_info

    override fun onRetry() {
    }

    /**
     * Read with toString() on a nullable extra, so a missing extra becomes the text "null" rather
     * than an empty string.
     */
    private var memberId: String = ""

    /**
     * Current week bounds from SearchDateUtil; only the attendance request uses them.
     */
    private var startDate = ""
    private var endDate = ""

    override fun initParams(bundle: Bundle?) {
        initStatusBar()

        memberId = intent.getStringExtra("extra_member_id").toString()
        teamMemberStatus = intent.getIntExtra("extra_team_member_status", 0)
        titleBar.setCenterTitle(mContext.getString(R.string.mine_team_member_info))

        startDate = SearchDateUtil.getWeekStartDate()
        endDate = SearchDateUtil.getWeekEndDate()

        // The layout manager is set here, before the adapter is attached further down.
        mViewDataBinding.rvInfo.layoutManager = LinearLayoutManager(mContext)

        //考勤
        adapter.render {
            dslItem(AttendanceTitleAdapterItem()) {
                title = mContext.getString(R.string.mine_attendance_info)
            }
            dslItem(MemberDetailAttendanceAdapterItem()) {
                attendanceAdapterItem = this

                mContext = this@TeamMemberInfoActivity
                mineViewModel = mViewModel

                memberId = this@TeamMemberInfoActivity.memberId

                // The model is assigned at bind time, not build time, so updating memberAttendance
                // and then calling notifyItemChanged is enough to show new data.
                itemBind = { itemHolder, itemPosition, adapterItem, payloads ->
                    attendanceModel = memberAttendance
                    onItemBind(itemHolder, itemPosition, adapterItem)
                }
            }
        }

        //备忘录
        adapter.render {
            dslItem(AttendanceTitleAdapterItem()) {
                title = mContext.getString(R.string.mine_plan)
            }
            dslItem(MemberPlanAdapterItem()) {

                planAdapterItem = this

                context = this@TeamMemberInfoActivity

                viewModel = mViewModel

                memberId = this@TeamMemberInfoActivity.memberId

                itemBind = { itemHolder, itemPosition, adapterItem, _ ->
                    if (teamPlans.isNullOrEmpty()) {
                        teamPlans = listOf(
                            TeamPlanModel(
                                "-",
                                -1,
                                "-",
                                "-",
                                "-",
                                -1,
                                "-"
                            )
                        )
                    }
                    planList = teamPlans
                    onItemBind(itemHolder, itemPosition, adapterItem)
                }
            }
        }

        //成绩汇总
        adapter.render {
            dslItem(AttendanceTitleAdapterItem()) {
                title = mContext.getString(R.string.mine_performance_summary)
            }

            dslItem(PerformanceSummaryAdapterItem()) {

                performanceSummaryItem = this
                context = this@TeamMemberInfoActivity
                viewModel = mViewModel
                memberId = this@TeamMemberInfoActivity.memberId
                // At build time memberInfo is normally still null, so this starts as an empty
                // string; the memberInfo observer sets the real name later.
                memberName = memberInfo?.name ?: ""
                itemBind = { itemHolder, itemPosition, adapterItem, _ ->
                    if (teamPerformances.isEmpty()) {
                        teamPerformances.add(
                            TeamPerformanceModel(
                                "-",
                                -1,
                                "-",
                                "-",
                                "-",
                                "-",
                                "-",
                                -1
                            )
                        )
                    }
                    memberScores = teamPerformances
                    onItemBind(itemHolder, itemPosition, adapterItem)
                }
            }
        }

        //产品成绩汇总
        adapter.render {
            dslItem(AttendanceTitleAdapterItem()) {
                title = mContext.getString(R.string.mine_product_performance_summary)
            }

            dslItem(ProductPerformanceAdapterItem()) {

                productPerformanceItem = this
                context = this@TeamMemberInfoActivity

                itemBind = { itemHolder, itemPosition, adapterItem, _ ->
                    if (productPerformances.isEmpty()) {
                        productPerformances.add(
                            ProductPerformanceModel("-", -1)
                        )
                    }
                    models = productPerformances
                    onItemBind(itemHolder, itemPosition, adapterItem)
                }
            }
        }

        mViewDataBinding.rvInfo.adapter = adapter

        // Only hides views; the adapter items above are still built for status 0.
        if (teamMemberStatus == 0) { //无客户资料
            mViewDataBinding.rlLookTeamMember.visibility = View.GONE
            mViewDataBinding.dividerLine.visibility = View.GONE
            mViewDataBinding.rvInfo.visibility = View.GONE
            mViewDataBinding.tvCustomerNoInfo.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        // Runs 200 ms after initView. Member info is always requested, while the section requests
        // below run only when the status is nonzero.
        mViewDataBinding.tvName.postDelayed({
            showLoadingDialog()
            mViewModel.doGetMemberInfo(memberId)
            //客户资料为空，不调用接口
            if (teamMemberStatus != 0) {
                // The attendance request waits another 200 ms, roughly 400 ms after initView. The
                // branch guarded by false never runs.
                mViewDataBinding.tvName.postDelayed(
                    {
                        if (false) {
                            LoadingDialogUtil.show(activity)
                        }

                        mViewModel.doGetMemberDetailAttendance(
                            memberId,
                            startDate,
                            endDate
                        )

                    }, 200
                )
                // The plan request goes out immediately, while the two score requests pass today's
                // formatted date twice joined by a comma, so the range starts and ends on the same
                // day.
                mViewModel.doGetMemberPlanList(memberId, 1, "", "", 1, 10)
                mViewModel.doGetMemberScoreInfo(
                    memberId,
                    DateUtil.formatDate(Date()) + "," + DateUtil.formatDate(Date())
                )
                mViewModel.doGetProductScoreInfo(
                    memberId,
                    DateUtil.formatDate(Date()) + "," + DateUtil.formatDate(Date())
                )
            }
        }, 200)

    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
        // Opens the sub-member list only after member info has loaded and team_member_number is
        // above 0, passing the same member id on.
        mViewDataBinding.rlLookTeamMember.setOnClick {
            memberInfo?.apply {
                if (team_member_number > 0) {
                    val intent = Intent(mContext, UnderMemberInfoActivity::class.java)
                    intent.putExtra("extra_member_id", this@TeamMemberInfoActivity.memberId)
                    mContext.startActivity(intent)
                }
            }
        }
        // Every observer dismisses the loading dialog, so the first response to arrive closes it
        // even while other requests are still pending.
        mViewModel.memberInfoLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            memberInfo = it

            it?.apply {

                // Name and rank are joined with a middle dot, for example "Li·Manager".
                mViewDataBinding.tvName.text = "$name·$rank"
                mViewDataBinding.tvTelephone.text = mobile
                mViewDataBinding.tvTeamName.text = team_name

                Glide.with(mContext)
                    .load(avatar)
                    .circleCrop()
                    .placeholder(R.drawable.mine_default_avatar_icon)
                    .error(R.drawable.mine_default_avatar_icon)
                    .into(mViewDataBinding.ivHeadPic)

                if (is_sign == 1) {
                    mViewDataBinding.ivSignIn.setImageResource(R.drawable.mine_today_sign_in_icon)
                } else {
                    mViewDataBinding.ivSignIn.setImageResource(R.drawable.mine_today_not_sign_icon)
                }
                // When the count is 0 the count text is not set, so it keeps whatever the layout
                // provides; only its color changes to gray.
                if (team_member_number > 0) {
                    mViewDataBinding.tvCheck.visibility = View.VISIBLE
                    mViewDataBinding.tvTotalMembers.text = team_member_number.toString()
                    mViewDataBinding.tvTotalMembers
                        .setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.colorCommonBlue
                            )
                        )
                } else {
                    mViewDataBinding.tvCheck.visibility = View.GONE
                    mViewDataBinding.tvTotalMembers
                        .setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.colorCommonGray2
                            )
                        )
                }
                // Updates the stored summary item's name without calling notifyItemChanged, so the
                // new name shows on that item's next bind.
                performanceSummaryItem?.memberName = name
            }
        })
        // Used only to close the loading dialog, for example after a failed request.
        mViewModel.stateLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
        })
        mViewModel.memberDetailAttendanceLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            memberAttendance = it
            adapter.notifyItemChanged(attendanceAdapterItem)
        })
        mViewModel.memberPlanListLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            //填充备忘录
            teamPlans = it
            adapter.notifyItemChanged(planAdapterItem)
        })
        mViewModel.planInfoModelLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            showTeamPlanPopup(it)
        })
        mViewModel.memberScoreInfoLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            // Clears and refills in place because the summary item holds this same list. A null
            // result leaves it empty, and the next bind then inserts the placeholder.
            teamPerformances.clear()
            if (it != null) {
                teamPerformances.addAll(it)
            }
            adapter.notifyItemChanged(performanceSummaryItem)
        })
        mViewModel.productPerformancesLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            productPerformances.clear()
            // Unlike the summary observer, an empty non-null list is also skipped here, which
            // gives the same result because the list was just cleared.
            if (!it.isNullOrEmpty()) {
                productPerformances.addAll(it)
            }
            adapter.notifyItemChanged(productPerformanceItem)
        })
    }

    /**
     * Mutated in place by the observers and itemBind closures rather than reassigned, so the
     * content items keep seeing the current data.
     */
    private var teamPerformances: MutableList<TeamPerformanceModel> = mutableListOf()
    private var productPerformances: MutableList<ProductPerformanceModel> = mutableListOf()

    /**
     * One adapter holds all eight items (four titles, four content items); notifyItemChanged is
     * always called with one of the stored content items.
     */
    private val adapter = DslAdapter()

}
