/*
 * Shows the user's own page: a header with name, organisation, phone, avatar and visitor
 * activation state, a wealth panel whose amounts can be masked, and a menu list. loadData asks
 * MineViewModel for home info, user info and finance data, and the three LiveData observers
 * registered in observeState write each result into fields and the binding. Finance figures are
 * stored as formatted strings first, so showWealthAmounts and maskWealthAmounts can redraw the
 * panel from visibleStatus at any time. Home info is applied only while mineHome is still null,
 * and the menu list is rebuilt from it after a 200 ms delay.
 */
package com.alberio.component.mine.ui

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmDbFragment
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.model.MineInfoModel
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.MineMenuAdapterItem
import com.alberio.component.mine.databinding.MineFragmentMineNewBinding
import com.alberio.component.mine.helper.ScrollViewHelper
import com.alberio.component.mine.model.BaseFinanceModel
import com.alberio.component.mine.model.MineHomeModel
import com.alberio.component.mine.model.MineMenuModel
import com.alberio.component.mine.uitls.AmountVisibleStatus
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.ui.mywealth.MyWealthActivity
import com.alberio.component.mine.ui.setting.SettingActivity
import com.alberio.component.mine.views.popup.WealthDescPopup
import com.alberio.common.helper.ArouterHelpter
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup

/**
 * 我的页面
 */
@Route(path = "/module_mine/mine")
class MineFragment : BaseVmDbFragment<MineViewModel, MineFragmentMineNewBinding>() {

    /**
     * Latest user info from the observer; the activate button reads its approve value, and a null
     * value counts as not 4.
     */
    private var mineInfo: MineInfoModel? = null
    /**
     * Set from the first home result; once non-null, later home results only update examStatus and
     * nothing else on the page.
     */
    private var mineHome: MineHomeModel? = null

    // 资产金额可见性状态
    private var visibleStatus = AmountVisibleStatus.STATUS_INVISIBLE

    // 累计收益
    private var cumulativeIncome = "0.00"

    // 预计次月收益
    private var estimatedIncome = "0.00"

    // 预计日收益
    private var estimatedDailyIncome = "0.00"

    // 资产中的月度收益
    private var cumulativeMonthlyIncome = "0.00"

    // 激活页面地址
    private var activationUrl = ""

    /**
     * 每日的管理 类型
     */
    enum class DailyManageType {
        TYPE_TEAM_MANAGE,
        TYPE_PLAN_MANAGE,
        TYPE_ATTENDANCE,
        TYPE_COLLECT,
        TYPE_DEMAND_REPORT
    }

    enum class DailyManageShowModel {
        SHOW_VISITOR_MODEL,
        SHOW_ALL_MODEL
    }

    // 每日管理展示类型
    private var showModel = DailyManageShowModel.SHOW_ALL_MODEL

    // 菜单数据 Adapter
    private val menuAdapter: DslAdapter = DslAdapter()

    /**
     * Copy of the home menu list; it is cleared and refilled in the same order as the adapter
     * items each time updateAllMenuView runs.
     */
    private val menuModels = mutableListOf<MineMenuModel>()

    /**
     * When true, the next loadData fetches home info again and resets this to false; the user-info
     * observer sets it back to true for visitors whose approve is not -2.
     */
    private var needsRefresh: Boolean = true

    /**
     * Taken from home info and defaults to 1 when the model or its exam_status is null; any other
     * value makes the activate button show the exam dialog instead of opening the activation page.
     */
    private var examStatus: Int = 1

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun observeState() {
        super.observeState()
        viewModel.mineHomeLiveData.observe(this) {
            updateMineHomeData(this, it)
        }
        viewModel.mineInfoLiveData.observe(this) {
            this.mineInfo = it
            if (it != null) {
                mViewDataBinding.avatarLayout.tvName.text = it.name
                // An empty or null org_name hides the divider and the org label, and tvFlowOrg
                // then keeps whatever text it had before.
                if (TextUtils.isEmpty(it.org_name)) {
                    mViewDataBinding.avatarLayout.viewLine.visibility = View.GONE
                    mViewDataBinding.avatarLayout.tvOrg.visibility = View.GONE
                } else {
                    mViewDataBinding.avatarLayout.viewLine.visibility = View.VISIBLE
                    mViewDataBinding.avatarLayout.tvOrg.visibility = View.VISIBLE
                    mViewDataBinding.avatarLayout.tvOrg.text = it.org_name
                    mViewDataBinding.tvFlowOrg.text = it.org_name
                }

                mViewDataBinding.avatarLayout.tvTelephone.text = it.mobile
                mineInfo?.run {
                    // Example: a visitor with approve 0, 1 or 2 sees "activating", 3 or -1 sees
                    // "activate now", 4 sees the onboarded text, and any other value gets an empty
                    // label that is still visible; non-visitors and approve -2 hide the button.
                    if (is_visitor && approve != -2) {
                        needsRefresh = true // 访客在未激活期间需要反复刷新
                        val state = when (approve) {
                            0, 1, 2 -> mContext.getString(R.string.mine_activating)
                            3 -> mContext.getString(R.string.mine_activate_now)
                            -1 -> mContext.getString(R.string.mine_activate_now)
                            4 -> "已入职"
                            else -> ""
                        }
                        mViewDataBinding.avatarLayout.tvActivateNow.text = state
                        // For visitors this replaces the org name set above; if org_name was empty
                        // the label stays hidden anyway.
                        mViewDataBinding.avatarLayout.tvOrg.text = mContext.getString(R.string.mine_visitor)
                        mViewDataBinding.avatarLayout.tvActivateNow.visibility = View.VISIBLE
                    } else {
                        mViewDataBinding.avatarLayout.tvActivateNow.visibility = View.GONE
                    }
                }
                run {
                    // 图片地址
                    var avatarUrl = it.avatar
                    // Glide loads the avatar only when the value starts with "http",
                    // circle-cropped, with the default icon shown while loading and on failure;
                    // null, empty or other strings show the default icon directly.
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        if (avatarUrl!!.startsWith("http")) {
                            Glide.with(mContext)
                                .load(avatarUrl)
                                .circleCrop()
                                .placeholder(R.drawable.mine_default_avatar_icon)
                                .error(R.drawable.mine_default_avatar_icon)
                                .into(mViewDataBinding.avatarLayout.ivAvatar)
                        } else {
                            mViewDataBinding.avatarLayout.ivAvatar.setImageResource(R.drawable.mine_default_avatar_icon)
                        }
                    } else {
                        mViewDataBinding.avatarLayout.ivAvatar.setImageResource(R.drawable.mine_default_avatar_icon)
                    }
                    if (it.is_visitor && showModel == DailyManageShowModel.SHOW_VISITOR_MODEL) {
                    } else if (it.is_visitor) {
                    } else if (showModel == DailyManageShowModel.SHOW_ALL_MODEL) {
                    }
                }
            }
        }
        viewModel.baseFinanceModelLiveData.observe(this) {
            bindFinanceData(this, it)
        }
    }

    /**
     * Formats the income amounts into the string fields, then redraws the panel in its current
     * mode, so new data never unmasks hidden amounts; null input leaves the fields and the view
     * unchanged.
     */
    private fun bindFinanceData(self: MineFragment, t: BaseFinanceModel?){
        if (t != null) {
            // 本月累计收益
            self.cumulativeIncome = NumberFormatHelper.formatPrice(t.thisMonthMoney)
            // 预计次月收益
            self.estimatedIncome = NumberFormatHelper.formatPrice(t.nextMonthMoney)
            // 累计月收益
            self.cumulativeMonthlyIncome = NumberFormatHelper.formatPrice(t.officialReceiptsMoney)
            // 判断金额可否可见
            when (self.visibleStatus) {
                AmountVisibleStatus.STATUS_VISIBLE -> {
                    showWealthAmounts()
                }
                else -> {
                    maskWealthAmounts()
                }
            }
        }
    }

    private fun showWealthDesc(self: MineFragment) {
        val builder = XPopup.Builder(self.mContext)
        // Each tap builds a new WealthDescPopup, and this flag releases it when it is dismissed.
        builder.popupInfo.isDestroyOnDismiss = true
        builder.asCustom(WealthDescPopup(self.mContext))
            .show()
    }

    private fun updateMineHomeData(self: MineFragment, t: MineHomeModel?) {
        // Runs on every home result, even after mineHome is set, so the activate button's exam
        // check follows the latest data.
        examStatus = t?.exam_status ?: 1
        // Only the first result is kept; a null result leaves mineHome null, so the next one is
        // applied.
        if (self.mineHome == null) {
            self.mineHome = t
            if (t != null) {
                self.activationUrl = t.activation_url
                // 资产
                self.mineHome?.let {
                    it.assets
                    // show_assets decides whether the whole wealth panel is visible; the menu
                    // rebuild is posted 200 ms later on the list view.
                    if (it.show_assets) {
                        self.mViewDataBinding.myWealthLayout.llWealthLayout.visibility = View.VISIBLE
                    } else {
                        self.mViewDataBinding.myWealthLayout.llWealthLayout.visibility = View.GONE
                    }
                }
                // 菜单
                self.mViewDataBinding.rvMenuList.postDelayed({ updateAllMenuView(self) }, 200)
            }
        }
    }

    /**
     * Both lists are cleared first so repeated calls do not duplicate items; a null or empty menu
     * leaves the list empty, and each entry becomes one MineMenuAdapterItem carrying the context
     * and its model.
     */
    private fun updateAllMenuView(self: MineFragment) {
        self.menuModels.clear()
        self.menuAdapter.clearItems()
        self.mineHome?.menu?.let {
            if (it.isNotEmpty()) {
                self.menuModels.addAll(it)
                // 添加到列表
                self.menuModels.forEach { menu ->
                    MediaSessionCompat.render(self.menuAdapter) { adapter: DslAdapter ->
                        MediaSessionCompat.dslItem(adapter, MineMenuAdapterItem()) { item: MineMenuAdapterItem ->
                            item.context = self.mContext
                            item.menuModel = menu
                        }
                    }
                }
            }
        }
    }

    /**
     * User info and finance data are requested on every call; home info only when needsRefresh is
     * set or none has been kept yet.
     */
    override fun loadData() {
        if (needsRefresh || mineHome == null) {
            needsRefresh = false
            /** 获取我的页面首页信息 */
            viewModel.doGetMyHomeInfo()
        }
        // 自己的个人资料,主要用于头像显示和姓名显示
        viewModel.doGetUserInfo()

        /**获取资产基础数据*/
        viewModel.doGetFinanceBaseData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Route parameters are injected into this fragment before the base class creates the view.
        ARouter.getInstance().inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**隐藏资产金额*/
    fun maskWealthAmounts() {
        // Only the text is replaced; the stored strings stay, so showing again restores the
        // amounts without a new request.
        visibleStatus = AmountVisibleStatus.STATUS_INVISIBLE
        mViewDataBinding.myWealthLayout.ivVisible.setImageResource(R.drawable.mine_invisible_icon)
        mViewDataBinding.myWealthLayout.tvCumulativeIncome.text = "******"
        mViewDataBinding.myWealthLayout.tvEstimatedIncome.text = "******"
        mViewDataBinding.myWealthLayout.tvEstimatedDailyIncome.text = "******"
        mViewDataBinding.myWealthLayout.tvCumulativeMonthlyIncome.text = "******"
    }

    /**显示资产金额*/
    fun showWealthAmounts() {
        // Each stored string goes through formatAmount before display, and the status is set first
        // so the toggle and later finance updates see the visible mode.
        visibleStatus = AmountVisibleStatus.STATUS_VISIBLE
        mViewDataBinding.myWealthLayout.ivVisible.setImageResource(R.drawable.mine_visible_icon)
        mViewDataBinding.myWealthLayout.tvCumulativeIncome.text = MediaSessionCompat.formatAmount(cumulativeIncome)
        mViewDataBinding.myWealthLayout.tvEstimatedIncome.text = MediaSessionCompat.formatAmount(estimatedIncome)
        mViewDataBinding.myWealthLayout.tvEstimatedDailyIncome.text = MediaSessionCompat.formatAmount(estimatedDailyIncome)
        mViewDataBinding.myWealthLayout.tvCumulativeMonthlyIncome.text = MediaSessionCompat.formatAmount(cumulativeMonthlyIncome)
    }

    override fun onRetry() {
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment_mine_new

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        needRefresh = true

        /**设置资产的不可见状态*/
        maskWealthAmounts()
        /**初始化菜单列表*/
        // 设置列表
        mViewDataBinding.rvMenuList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is attached once; menu changes later go only through menuAdapter.
        mViewDataBinding.rvMenuList.adapter = menuAdapter

        /**切换资产的可见状态*/
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.myWealthLayout.ivVisible) {
            // Visible switches to masked; any other status, including the initial invisible one,
            // switches to shown.
            when (visibleStatus) {
                AmountVisibleStatus.STATUS_VISIBLE -> {
                    maskWealthAmounts()
                }
                else -> {
                    showWealthAmounts()
                }
            }
        }

        /**点击跳转到资产概览页面*/
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.myWealthLayout.llWealthLayout) {
            MyWealthActivity.actionStart(this.mContext)
        }
        // 头像
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.avatarLayout.rlAvatarLayout) {
            PersonalInformationActivity.actionStart(mContext)
        }
        // 设置图标
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivSetting) {
            SettingActivity.actionStart(mContext)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.avatarLayout.tvActivateNow) {
            // Example: examStatus 0 shows the exam dialog; examStatus 1 with approve 3 opens
            // activationUrl; approve 4 does nothing. activationUrl stays empty until home data has
            // arrived.
            if (examStatus != 1) {
                MediaSessionCompat.showDialog(mContext, "提示", "请点击云课堂-考试中心，通过考试后再进行激活操作", false) { }
            } else if (mineInfo?.approve != 4) {
                ArouterHelpter.openWebView(activationUrl)
            }
        }
        // 显示资产说明
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.myWealthLayout.tvWealthQuestion) {
            showWealthDesc(this)
        }
        // 设置图标
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivFlowSetting) {
            // The floating bar repeats the header actions: this icon opens settings like
            // ivSetting.
            SettingActivity.actionStart(mContext)
        }
        // 点击组织名称进入个人信息
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvFlowOrg) {
            // The org name in the floating bar opens personal information, the same target as the
            // avatar area.
            PersonalInformationActivity.actionStart(mContext)
        }

        // 根据内容滚动位置更新顶部悬浮栏
        ScrollViewHelper.bindScrollViewChangeEvent(mContext, mViewDataBinding.svContent, mViewDataBinding.llFlow)
    }
}
