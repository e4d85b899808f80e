/*
 * Shows a team's members as a sorted list with a letter index, local search, a status filter and
 * popups for picking card recipients. A load starts from loadData, onRetry or a change of the
 * status radio group. Each goes through loadMembers, which asks MineViewModel for the list; the
 * teamMemberListLiveData observer then fills memberList, sorts it, rebuilds the sidebar letters
 * and reapplies any search text. The adapter's beans point either at memberList or at a filtered
 * copy built by filterMembers. allMembers keeps the last unfiltered result, and both card popups
 * read from it.
 */
package com.alberio.component.mine.ui.team

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.View
import android.widget.ListView
import androidx.lifecycle.Observer
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.model.MemberModel
import com.alberio.common.utils.CardType
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.common.views.DLSideBar
import com.alberio.common.views.popup.CustomerFilterPopupView
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.TeamMemberListAdapter
import com.alberio.component.mine.databinding.MineFragmentMemberManageBinding
import com.alberio.component.mine.model.ComparatorPY
import com.alberio.component.mine.model.TeamMemberModel
import com.alberio.component.mine.model.TeamMemberRespModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.views.popup.ChooseTeamMemberPopupView
import com.github.promeg.pinyinhelper.Pinyin
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections

class MemberManageFragment : BaseCommonVmDbFragment<MineViewModel, MineFragmentMemberManageBinding>() {

    private var contactListView: ListView? = null//通讯录成员列表
    private var sideBar: DLSideBar? = null//右侧字母indexbar
    private var memberAdapter: TeamMemberListAdapter? = null
    /**
     * Sorted backing list. The sidebar scans it, filterMembers reads it, and it is shown whenever
     * the search box is blank.
     */
    private var memberList: ArrayList<TeamMemberModel> = arrayListOf()
    /**
     * Replaced only when a load ran with an empty memberType. After switching to another status,
     * the card popups still use the last full list.
     */
    private var allMembers: MutableList<TeamMemberModel> = arrayListOf()//全部成员

    /**
     * Empty for rdb_member, and "0", "1" or "2" for the other radios; it is sent with every
     * request.
     */
    private var memberType: String = ""
    /**
     * Sent with each request; the search box filters locally and does not change this.
     */
    private var searchKeyword: String = ""

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_member_manage
    }

    /**
     * Created on the first filter tap and reused afterwards.
     */
    private var filterPopup: CustomerFilterPopupView? = null
    /**
     * Holds the most recent card popup; a new one is built on every tap.
     */
    private var chooseMemberPopup: ChooseTeamMemberPopupView? = null

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        contactListView = mViewDataBinding.lvContact
        sideBar = mViewDataBinding.sideIndex
        // The check happens before the onCheckedChanged listener is attached further down, so it
        // does not start a load by itself.
        mViewDataBinding.rdgPeople.check(R.id.rdb_member)
        stateView = mViewDataBinding.stateView
        initStateView()

        memberAdapter = TeamMemberListAdapter(appContext, memberList)
        contactListView?.adapter = memberAdapter

        // Selects the first row whose pinyin equals the touched letter, ignoring case; for
        // example, touching "b" jumps to the first "B" row. The sidebar is hidden while a search
        // is active, so indexes into memberList match the rows on screen.
        sideBar?.setOnTouchingLetterChangedListener { s: String? ->
            //该字母首次出现的位置
            try {
                if (memberList.size > 0) {
                    for (i in memberList.indices) {
                        s?.let {
                            if (memberList[i].pinyin.compareTo(it, ignoreCase = true) == 0) {
                                contactListView?.setSelection(i)
                                return@setOnTouchingLetterChangedListener
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 搜索功能
        MediaSessionCompat.afterTextChanged(mViewDataBinding.edtSearch) {
            // Text that is empty or only spaces (for example "   ") restores the full memberList
            // and shows the sidebar again. Any other text filters the list and hides the sidebar.
            if (it.isNullOrEmpty() || "" == it.trim().toString()) {
                sideBar?.setVisibility(View.VISIBLE)
                memberAdapter?.let { mAdapter ->
                    mAdapter.beans = memberList
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                filterMembers(this, it.trim().toString())
                sideBar?.setVisibility(View.GONE)
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvFilter) {
            // Reuses one filter popup instance and slides it in from the right without a shadow.
            val popup = filterPopup ?: CustomerFilterPopupView(appContext).also {
                filterPopup = it
            }
            val builder = XPopup.Builder(appContext)
            builder.popupInfo.popupPosition = PopupPosition.Right
            builder.hasShadowBg(false)
            builder.asCustom(popup)
            popup.show()
        }

        // 节日贺卡
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivOtherCard) {
            showMemberPopup(this, CardType.TYPE_HOLIDAY_CARD)
        }

        contactListView?.setOnItemClickListener { parent, _, i, _ ->
            val context: Context = appContext
            val intent = Intent(context, TeamMemberInfoActivity::class.java)
            // the row on screen, which after a search is not memberList's row at that position
            val member = parent.getItemAtPosition(i) as TeamMemberModel
            intent.putExtra("extra_member_id", member.id)
            intent.putExtra("extra_team_member_status", member.status)
            context.startActivity(intent)
        }

        // 生日贺卡
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivBirthdayCard) {
            showMemberPopup(this, CardType.TYPE_BIRTHDAY_CARD)
        }
        viewModel.teamMemberListLiveData.observe(
            this, Observer<TeamMemberRespModel?> { memberRespModel: TeamMemberRespModel? ->
                LoadingDialogUtil.dismiss()
                memberRespModel?.run {
                    // The birthday hint is the first string, then birth_number, then the second
                    // string.
                    mViewDataBinding.tvBirthday.text =
                        appContext.getString(R.string.mine_team_birthday_hint_1) +
                                this@run.birth_number +
                                appContext.getString(R.string.mine_team_birthday_hint_2)

                    val list: List<TeamMemberModel>? = this@run.list
                    // Cleared right away, but refilled only inside the coroutine below, which runs
                    // after this callback returns.
                    memberList.clear()
                    if (list.isNullOrEmpty()) {
                        stateView?.showEmpty()
                        mViewDataBinding.lvContact.visibility = View.GONE
                        mViewDataBinding.sideIndex.visibility = View.GONE
                    } else {
                        stateView?.visibility = View.GONE
                        mViewDataBinding.lvContact.visibility = View.VISIBLE
                        mViewDataBinding.sideIndex.visibility = View.VISIBLE

                        GlobalScope.launch(Dispatchers.Main) {
                            for (memberModel in list) {
                                // Converts the real name to pinyin with an empty separator, so the
                                // syllables are joined into one string for search matching.
                                val nameKey = Pinyin.toPinyin(memberModel.real_name, "")
                                memberModel.name_py = nameKey
                                memberList.add(memberModel)
                            }
                            Collections.sort(memberList, ComparatorPY())
                            memberAdapter!!.beans = memberList
                            memberAdapter!!.notifyDataSetChanged()
                            val filterKeyword = mViewDataBinding.edtSearch.text.trim().toString()

                            // Kotlin's groupBy keeps keys in first-seen order, so the sidebar
                            // letters follow the sorted list. A null key is shown as "#".
                            val sortMap = memberList.groupBy {
                                it.pinyin
                            }
                            sideBar?.run {
                                // New data arriving while the search box has text keeps the
                                // sidebar hidden and the filter applied.
                                visibility = if (filterKeyword.isEmpty()) View.VISIBLE else View.GONE
                                setStringArray(
                                    sortMap.keys.map<String?, CharSequence> { it ?: "#" }.toTypedArray())
                            }
                            if (filterKeyword.isNotEmpty()) {
                                filterMembers(this@MemberManageFragment, filterKeyword)
                            }

                        }

                    }

                    // 缓存全部成员
                    if (TextUtils.equals(memberType, "")) {
                        // Copies the raw list from the response, not the pinyin-sorted memberList.
                        allMembers.clear()
                        allMembers.addAll(this.list)
                    }

                }
            })

        // Any state change dismisses the loading dialog, so a failed request does not leave it
        // showing.
        viewModel.stateLiveData.observe(this, Observer<State> {
            LoadingDialogUtil.dismiss()
        })

        // Maps each radio to its status code and reloads from the network.
        MediaSessionCompat.onCheckedChanged(mViewDataBinding.rdgPeople) { _, checkedId ->
            when (checkedId) {
                R.id.rdb_member -> {
                    memberType = ""
                }
                R.id.rdb_visitor -> {
                    memberType = "0"
                }
                R.id.rdb_newcomer -> {
                    memberType = "1"
                }
                R.id.rdb_resign -> {
                    memberType = "2"
                }
            }
            loadMembers()
        }
    }

    // 重新加载（状态页）
    override fun onRetry() {
        loadMembers()
    }

    // 加载成员列表数据
    private fun loadMembers() {
        // When offline, shows the retry state, hides the list and sidebar, and sends no request;
        // onRetry comes back here.
        if (isNetworkDisconnected) {
            stateView?.showRetry()
            mViewDataBinding.lvContact.visibility = View.GONE
            mViewDataBinding.sideIndex.visibility = View.GONE
            return
        }
        showLoading()
        viewModel.doGetMemberList(searchKeyword, memberType)
    }

    // 选择成员贺卡列表
    private fun showMemberPopup(from: MemberManageFragment, cardType: CardType) {
        val memberPopup = ChooseTeamMemberPopupView(from.appContext).also {
            chooseMemberPopup = it
        }.apply {
            setPosterChooseFromAction(PosterChooseFromAction.ACTION_TEAM_MANAGE)
            setCardType(cardType)

            when (cardType) {
                CardType.TYPE_BIRTHDAY_CARD -> {
                    setDataSet(allMembers.filter {
                        it.is_birth == 1
                    }.run {
                        map {
                            MemberModel(
                                real_name = it.real_name, //昵称
                                id = it.id, // 会员id
                                mobile = it.mobile, // 会员手机号
                                birthday = it.birthday
                            )
                        }
                    })
                }
                else -> {
                    setDataSet(allMembers.map {
                        MemberModel(
                            real_name = it.real_name,
                            id = it.id,
                            mobile = it.mobile,
                            birthday = it.birthday
                        )
                    })
                }
            }
        }

        val builder = XPopup.Builder(from.appContext)
        // The popup is destroyed when dismissed and does not close on its own, so the popup's own
        // controls must close it.
        builder.popupInfo.isDestroyOnDismiss = true
        builder.popupInfo.popupPosition = PopupPosition.Right
        builder.hasShadowBg(false)
        builder.popupInfo.autoDismiss = false
        builder.asCustom(memberPopup)
        memberPopup.show()
    }

    // 过滤成员列表
    @SuppressLint("DefaultLocale")
    private fun filterMembers(from: MemberManageFragment, value: String) {
        val temp = arrayListOf<TeamMemberModel>()
        for (i in 0 until from.memberList.size) {
            if (from.containsIgnoreCase(from.memberList[i].name_py, value)
                || from.memberList[i].real_name.contains(value)
                || from.containsIgnoreCase(from.memberList[i].pinyin, value)) {
                temp.add(from.memberList[i])
            }
        }
        from.memberAdapter!!.let {
            it.beans = temp
            it.notifyDataSetChanged()
        }
    }

    /**
     * Upper-cases both strings before the substring test; for example, "ab" is found in "xAbY"
     * because "XABY" contains "AB".
     */
    @SuppressLint("DefaultLocale")
    private fun containsIgnoreCase(str: String, searchStr: String): Boolean {
        val str1 = str.uppercase()
        val searchStr1 = searchStr.uppercase()
        return str1.contains(searchStr1)
    }

    /**
     * First load when the page opens, using the default empty memberType.
     */
    override fun loadData() {
        loadMembers()
    }

}
