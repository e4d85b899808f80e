/*
 * Shows one customer list, policy or ordinary as chosen by the CustomerType argument, with a
 * letter side bar, text search, a filter popup and a summary banner. Requests go through
 * CustomerViewModel with the filter values held in fields. Each LiveData response gets pinyin and
 * is sorted off the main thread in a cancellable job. The result is then copied into
 * normalCustomers or policyCustomers and shown through the adapter. Search and the side bar read
 * those same two lists, so they only see data once a sort job has finished. Deleting runs in
 * order: a long click stores selectedContact, the context menu posts an EventBus event with key
 * 3001, onMessageEvent asks for confirmation, and the delete response removes the row and its
 * calendar reminders.
 */
package com.alberio.component.customer.ui

import android.Manifest
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.ContactListAdapter
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.ChoosePosterModel
import com.alberio.common.model.ComparatorPY
import com.alberio.common.model.ContactModel
import com.alberio.common.model.NormalCustomerFilterModel
import com.alberio.common.model.PolicyCustomerFilterModel
import com.alberio.common.utils.CalendarReminderUtils
import com.alberio.common.utils.CardType
import com.alberio.common.utils.CustomerType
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.common.views.DLSideBar
import com.alberio.common.views.popup.CustomerFilterPopupView
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerFragmentCustomerListBinding
import com.alberio.component.customer.model.CustomerRespModel
import com.alberio.component.customer.model.CustomerTotalModel
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.github.promeg.pinyinhelper.Pinyin
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

class CustomerListFragment : BaseCommonVmDbFragment<CustomerViewModel,
        CustomerFragmentCustomerListBinding>() {

    companion object {}

    override fun createViewModel(): CustomerViewModel {
        return CustomerViewModel()
    }

    /**
     * Set by a long click and read by the delete confirmation and the delete response; cleared
     * once the row is removed.
     */
    private var selectedContact: ContactModel? = null

    /**
     * Id sent with the last delete request; the delete response uses it as the MMKV key of the
     * calendar event ids to remove.
     */
    private var deleteCustomerId: String? = ""

    /**
     * Read from the "CustomerType" argument. Null goes the ordinary way in most branches, but
     * checks written as == ORDINARY_CUSTOMER are false for null: the normal observer's display,
     * context menu registration and the delete popup.
     */
    private var customerType: CustomerType? = null

    private var listView: ListView? = null
    private var sideBar: DLSideBar? = null

    private var adapter: ContactListAdapter? = null

    private var filterPopup: CustomerFilterPopupView? = null

    /**
     * Counts from the last response of each kind, kept so the banner can be rebuilt whenever a
     * list is shown again.
     */
    private var policyTotal: CustomerTotalModel? = null
    private var normalTotal: CustomerTotalModel? = null

    /**
     * Sorted full lists of each kind; search results are built from them and handed to the adapter
     * without being stored here.
     */
    private var normalCustomers = ArrayList<ContactModel>()
    private var policyCustomers = ArrayList<ContactModel>()

    /**
     * Background sort jobs; a new response cancels the previous job of its kind, and onDestroyView
     * cancels both.
     */
    private var policyListJob: Job? = null
    private var normalListJob: Job? = null

    /**
     * The birthday bounds are shared: both policy and ordinary requests send them, and clearing
     * either filter resets them.
     */
    private var birthdayStart: String = ""
    private var birthdayEnd: String = ""

    private var renewalStart: String = ""
    private var renewalEnd: String = ""

    private var willExpireStart: String = ""
    private var willExpireEnd: String = ""

    private var hesitationStart: String = ""
    private var hesitationEnd: String = ""

    private var visitStart: String = ""
    private var visitEnd: String = ""

    /**
     * -1 is the starting value and the value applyNormalFilter(null) restores.
     */
    private var hasOrder: Int = -1
    private var hasPlan: Int = -1


    /**
     * Wires views, listeners and LiveData observers; data is only requested later, by loadData or
     * by the refresh and filter actions.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        if (arguments != null) {
            customerType = arguments!!.getSerializable("CustomerType") as CustomerType?
        }

        listView = mViewDataBinding.lvContact
        sideBar = mViewDataBinding.sideIndex

        stateView = mViewDataBinding.stateView
        initStateView()

        // The adapter starts on policyCustomers, still empty here; showCustomerList and
        // searchCustomers later replace its data through updateData.
        adapter = ContactListAdapter(hostActivity, policyCustomers)
        listView?.adapter = adapter
        adapter?.onButtonClickListener = (object : ContactListAdapter.OnButtonClickListener {
            override fun onVisitPlanClick(position: Int, customer: ContactModel?) {
                // The customer is looked up in adapter.dataList by position, so it comes from
                // whatever list the adapter currently holds.
                EditCustomerInfoActivity.start(appContext,
                        if (customerType == null || customerType != CustomerType.POLICY_CUSTOMER) CustomerType.ORDINARY_CUSTOMER else CustomerType.POLICY_CUSTOMER,
                        "${adapter?.dataList?.get(position)?.customer_id}",
                        adapter?.dataList?.get(position)?.name,
                        1)
            }

            override fun onBirthdayClick(position: Int, customer: ContactModel?) {
                val poster = ChoosePosterModel(PosterChooseFromAction.ACTION_CUSTOMER_CENTER,
                        CardType.TYPE_BIRTHDAY_CARD, null)

                ARouter.getInstance().build("/mine/poster_list").withSerializable(
                        "extra_choose_poster", poster
                ).navigation()
            }

            override fun onDeleteClick(position: Int, customer: ContactModel?) {
            }
        })

        // Jumps within the full list of the current type, not within a search result; the side bar
        // is hidden while searching.
        sideBar?.setOnTouchingLetterChangedListener {
            scrollToLetter(it, if (customerType == CustomerType.POLICY_CUSTOMER) policyCustomers else normalCustomers)
        }

        // Blank or whitespace-only text restores the full list and the side bar; any other text
        // filters on the trimmed text.
        MediaSessionCompat.afterTextChanged(mViewDataBinding.edtSearch) {
            if (it != null && it.toString().trim().isNotEmpty()) {
                searchCustomers(it.toString().trim())
                sideBar?.visibility = View.GONE
            } else {
                sideBar?.visibility = View.VISIBLE
                showCustomerList(if (customerType == CustomerType.POLICY_CUSTOMER) policyCustomers else normalCustomers)
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvFilter) {
            // One popup is created and kept, so it is reused on every opening; its listener is set
            // again on each click.
            if (filterPopup == null) {
                filterPopup = CustomerFilterPopupView(appContext)
            }

            if (customerType == CustomerType.POLICY_CUSTOMER) {
                filterPopup?.setCustomerType(CustomerType.POLICY_CUSTOMER)
            } else {
                filterPopup?.setCustomerType(CustomerType.ORDINARY_CUSTOMER)
            }

            filterPopup?.setOnButtonClickListener(object : CustomerFilterPopupView.OnButtonClickListener {
                // Confirm stores the chosen filter for the current type and requests again; the
                // other type's values stay, except the shared birthday bounds.
                override fun onConfirm(policyFilterModel: PolicyCustomerFilterModel, normalFilterModel: NormalCustomerFilterModel) {
                    if (customerType == null || customerType != CustomerType.POLICY_CUSTOMER) {
                        applyNormalFilter(normalFilterModel)
                        requestNormalCustomers()
                    } else {
                        applyPolicyFilter(policyFilterModel)
                        requestPolicyCustomers()
                    }
                }

                // Cancel clears the filter of the current type and reloads that list unfiltered.
                override fun onCancel() {
                    if (customerType == null || customerType != CustomerType.POLICY_CUSTOMER) {
                        applyNormalFilter(null)
                        requestNormalCustomers()
                    } else {
                        applyPolicyFilter(null)
                        requestPolicyCustomers()
                    }
                }
            })
            XPopup.Builder(appContext)
                    .popupPosition(PopupPosition.Right)
                    .hasShadowBg(false)
                    .asCustom(filterPopup)
                    .show()
        }

        listView?.setOnItemClickListener { _, _, position, _ ->
            EditCustomerInfoActivity.start(appContext,
                    if (customerType == null || customerType != CustomerType.POLICY_CUSTOMER) CustomerType.ORDINARY_CUSTOMER else CustomerType.POLICY_CUSTOMER,
                    "${adapter?.dataList?.get(position)?.customer_id}",
                    adapter?.dataList?.get(position)?.name)
        }

        // Returning false lets the long press go on to the context menu registered below, so
        // selectedContact is set before the delete item can be chosen.
        listView?.setOnItemLongClickListener { _, _, position, _ ->
            selectedContact = adapter?.dataList?.get(position)
            return@setOnItemLongClickListener false
        }

        // A null response only dismisses the loading dialog and changes nothing else.
        viewModel.policyCustomerLiveData.observe(this, Observer { resp: CustomerRespModel? ->
            LoadingDialogUtil.dismiss()
            if (resp != null) {
                policyTotal = resp.total
                val list = resp.list
                if (list.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    policyCustomers.clear()
                    // Cancelling the previous job keeps an older, slower sort from overwriting the
                    // list of a newer response.
                    policyListJob?.cancel()
                    // Pinyin conversion and sorting run on Dispatchers.Default; policyCustomers is
                    // written only inside the main-thread block below, after being cleared again
                    // right before the copy.
                    policyListJob = GlobalScope.launch(Dispatchers.Default) {
                        val sorted = ArrayList<ContactModel>()
                        fillPinyin(list)?.let { sorted.addAll(it) }
                        Collections.sort(sorted, ComparatorPY())
                        // views are touched on the main thread only
                        withContext(Dispatchers.Main) {
                            policyCustomers.clear()
                            policyCustomers.addAll(sorted)
                            // The sort always fills policyCustomers, but the list is only shown
                            // when this fragment displays policy customers.
                            if (customerType == CustomerType.POLICY_CUSTOMER) {
                                showCustomerList(policyCustomers)
                            }
                            updateSideBarIndex()
                        }
                    }
                }
                // policyTotal was stored before the sort started, so the banner updates at once
                // while the sorted list appears later.
                if (customerType == CustomerType.POLICY_CUSTOMER) {
                    updatePolicyTotalInfo()
                }
            }
        })

        viewModel.normalCustomerLiveData.observe(this, Observer { resp: CustomerRespModel? ->
            LoadingDialogUtil.dismiss()
            if (resp != null) {
                val list = resp.list
                if (list.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    normalCustomers.clear()
                    normalListJob?.cancel()
                    normalListJob = GlobalScope.launch(Dispatchers.Default) {
                        val sorted = ArrayList<ContactModel>()
                        fillPinyin(list)?.let { sorted.addAll(it) }
                        Collections.sort(sorted, ComparatorPY())
                        withContext(Dispatchers.Main) {
                            normalCustomers.clear()
                            normalCustomers.addAll(sorted)
                            if (customerType == CustomerType.ORDINARY_CUSTOMER) {
                                showCustomerList(normalCustomers)
                            }
                            updateSideBarIndex()
                        }
                    }
                }
                // Here the total is stored after the list branch, but it is still set before the
                // sort job finishes, so the banner can update ahead of the list.
                normalTotal = resp.total
                if (customerType == CustomerType.ORDINARY_CUSTOMER) {
                    updateNormalTotalInfo()
                }
            }
        })

        viewModel.deleteCustomerLiveData.observe(this, Observer { result ->
            LoadingDialogUtil.dismiss()
            // a failed delete posts null: the row and its reminders stay
            if (result == null) return@Observer
            try {
                // Only normalCustomers is changed, matching the delete flow that is registered for
                // ordinary lists only.
                normalCustomers.remove(selectedContact)
                selectedContact = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adapter?.notifyDataSetChanged()
            // remove the calendar reminders stored for the deleted customer
            val eventTags = MMKVHelper.getStringSet(deleteCustomerId ?: "")
            if (eventTags != null) {
                for (eventId in eventTags) {
                    // Each stored event id runs its own permission request, and the event is
                    // deleted inside the callback given to that request.
                    MediaSessionCompat.requestPermissions(appContext, arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
                        CalendarReminderUtils.deleteCalendarEvent(appContext, eventId)
                    }
                }
            }
        })

        viewModel.stateLiveData.observe(this, Observer { _ ->
            LoadingDialogUtil.dismiss()
        })

        // finishRefresh(1500) ends the pull animation after 1.5 s whatever the request does; the
        // data itself arrives through the observers above.
        mViewDataBinding.refreshLayout.setOnRefreshListener {
            it.finishRefresh(1500)
            if (customerType == CustomerType.POLICY_CUSTOMER) {
                requestPolicyCustomers()
            } else {
                requestNormalCustomers()
            }
        }

        // Only ordinary lists get the context menu, so only they offer the delete item.
        if (customerType == CustomerType.ORDINARY_CUSTOMER) {
            listView?.let { registerForContextMenu(it) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_customer_list
    }

    /**
     * Linear scan for the first customer whose firstSpell equals the letter ignoring case: with
     * firstSpell values a, b, b and letter "B" the selection moves to index 1. A null letter or no
     * match leaves the position unchanged.
     */
    private fun scrollToLetter(letter: String?, customers: ArrayList<ContactModel>) {
        try {
            if (customers.size > 0) {
                val count = customers.size
                for (i in 0 until count) {
                    if (letter != null && customers[i].firstSpell.compareTo(letter, ignoreCase = true) == 0) {
                        listView?.setSelection(i)
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Network loss wins over any data and shows the retry state. Otherwise a null or empty list
     * shows the empty state, and any other list goes to the adapter with the current type and
     * refreshes the matching banner.
     */
    private fun showCustomerList(customers: ArrayList<ContactModel>?) {
        if (isNetworkDisconnected) {
            showError()
        } else {
            if (customerType != null && customerType == CustomerType.POLICY_CUSTOMER) {
                if (customers.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    adapter?.updateData(customers, CustomerType.POLICY_CUSTOMER)
                    updatePolicyTotalInfo()
                }
            } else {
                if (customers.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    adapter?.updateData(customers, CustomerType.ORDINARY_CUSTOMER)
                    updateNormalTotalInfo()
                }
            }
        }
    }

    /**
     * The three state methods toggle the same views; only the content state shows the list and the
     * side bar.
     */
    private fun showContent() {
        stateView?.visibility = View.GONE
        mViewDataBinding.lvContact.visibility = View.VISIBLE
        sideBar?.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        stateView?.showEmpty()
        mViewDataBinding.lvContact.visibility = View.GONE
        sideBar?.visibility = View.GONE
    }

    private fun showError() {
        stateView?.showRetry()
        mViewDataBinding.lvContact.visibility = View.GONE
        sideBar?.visibility = View.GONE
    }

    /**
     * Mutates the given models in place and returns the same list, or null for null input. name_py
     * gets the whole conversion with no separator, and firstSpell gets its first character, so
     * "LI" gives "L"; an empty conversion leaves firstSpell unchanged.
     */
    private fun fillPinyin(sourceDateList: List<ContactModel>?): List<ContactModel>? {
        sourceDateList?.forEach {
            val pinyin: String = Pinyin.toPinyin(it.name, "")
            it.name_py = pinyin
            if (!TextUtils.isEmpty(pinyin) && pinyin.isNotEmpty()) {
                it.firstSpell = pinyin.substring(0, 1)
            }
        }
        return sourceDateList
    }

    /**
     * Case-insensitive substring test done by upper-casing both sides: "Mia" with "mi" compares
     * "MIA" with "MI" and matches.
     */
    private fun containsIgnoreCase(original: String, search: String): Boolean {
        return original.uppercase().contains(search.uppercase())
    }

    /**
     * A null total leaves the banner as it was. Otherwise the banner shows only when at least one
     * count is positive, with each count placed between fixed string resources.
     */
    private fun updateNormalTotalInfo() {
        if (normalTotal != null) {
            if (normalTotal!!.birthday > 0 || normalTotal!!.visit_customer > 0) {
                mViewDataBinding.rlMessage.visibility = View.VISIBLE
                mViewDataBinding.tvMessage.text = "${appContext.getString(R.string.customer_normal_total_info_1)}" +
                        "${normalTotal!!.birthday}" +
                        "${appContext.getString(R.string.customer_normal_total_info_2)}" +
                        "${normalTotal!!.visit_customer}" +
                        "${appContext.getString(R.string.customer_normal_total_info_3)}"
            } else {
                mViewDataBinding.rlMessage.visibility = View.GONE
            }
        }
    }

    /**
     * Same rule over five counts: the banner appears if any of birthday, renewal, will-expire,
     * visit or hesitation is positive, so counts 0, 0, 0, 0, 2 still show it.
     */
    private fun updatePolicyTotalInfo() {
        if (policyTotal != null) {
            if (policyTotal!!.birthday > 0 || policyTotal!!.renewal_policy > 0 || policyTotal!!.will_expire_policy > 0 || policyTotal!!.visit_customer > 0 || policyTotal!!.hesitation_policy > 0) {
                mViewDataBinding.rlMessage.visibility = View.VISIBLE
                mViewDataBinding.tvMessage.text =
                        "${appContext.getString(R.string.customer_total_info_1)}" +
                                "${policyTotal!!.birthday}" +
                                "${appContext.getString(R.string.customer_total_info_2)}" +
                                "${policyTotal!!.renewal_policy}" +
                                "${appContext.getString(R.string.customer_total_info_3)}" +
                                "${policyTotal!!.will_expire_policy}" +
                                "${appContext.getString(R.string.customer_total_info_4)}" +
                                "${policyTotal!!.visit_customer}" +
                                "${appContext.getString(R.string.customer_total_info_5)}" +
                                "${policyTotal!!.hesitation_policy}" +
                                "${appContext.getString(R.string.customer_total_info_6)}"
            } else {
                mViewDataBinding.rlMessage.visibility = View.GONE
            }
        }
    }

    /**
     * The network check runs at once; the request waits 200 ms on the refresh layout's handler and
     * shows the loading dialog before it is sent.
     */
    override fun loadData() {
        if (isNetworkDisconnected) {
            showError()
            return
        }
        mViewDataBinding.refreshLayout.postDelayed({
            showLoading()
            if (customerType == CustomerType.POLICY_CUSTOMER) {
                requestPolicyCustomers()
            } else {
                requestNormalCustomers()
            }
        }, 200L)
    }

    override fun onRetry() {
        loadData()
    }

    /**
     * groupBy keeps keys in order of first appearance, so the index follows the sorted list, and a
     * null initials value becomes "#": initials A, A, C, null give A, C, #.
     */
    private fun updateSideBarIndex() {
        val indexList = ArrayList<String>()
        val sideBarSections =
                if (customerType == CustomerType.POLICY_CUSTOMER) policyCustomers
                else normalCustomers
        val map = sideBarSections.groupBy { it.initials }
        for ((key, _) in map) {
            indexList.add(key ?: "#")
        }
        sideBar?.setStringArray(indexList.toTypedArray<CharSequence>())
    }

    /**
     * Sends the current policy bounds exactly as applyPolicyFilter last left them.
     */
    private fun requestPolicyCustomers() {
        viewModel.doGetPolicyCustomers(
                birthdayStart,
                birthdayEnd,
                renewalStart,
                renewalEnd,
                willExpireStart,
                willExpireEnd,
                hesitationStart,
                hesitationEnd)
    }

    /**
     * A null model clears all eight policy bounds, including the birthday bounds that ordinary
     * requests also send.
     */
    private fun applyPolicyFilter(policyFilterModel: PolicyCustomerFilterModel?) {
        if (policyFilterModel != null) {
            birthdayStart = policyFilterModel.birthday_start
            birthdayEnd = policyFilterModel.birthday_end
            renewalStart = policyFilterModel.renewal_start
            renewalEnd = policyFilterModel.renewal_end
            willExpireStart = policyFilterModel.will_expire_start
            willExpireEnd = policyFilterModel.will_expire_end
            hesitationStart = policyFilterModel.hesitation_start
            hesitationEnd = policyFilterModel.hesitation_end
        } else {
            birthdayStart = ""
            birthdayEnd = ""

            renewalStart = ""
            renewalEnd = ""

            willExpireStart = ""
            willExpireEnd = ""

            hesitationStart = ""
            hesitationEnd = ""
        }
    }

    /**
     * The ordinary request sends the shared birthday bounds, the visit bounds and the two flags.
     */
    private fun requestNormalCustomers() {
        viewModel.doGetNormalCustomers(
                birthdayStart,
                birthdayEnd,
                visitStart,
                visitEnd,
                hasOrder,
                hasPlan,
        )
    }

    /**
     * Null clears every ordinary filter value and puts both flags back to -1.
     */
    private fun applyNormalFilter(normalFilterModel: NormalCustomerFilterModel?) {
        if (normalFilterModel != null) {
            birthdayStart = normalFilterModel.birthday_start
            birthdayEnd = normalFilterModel.birthday_end
            visitStart = normalFilterModel.visit_start
            visitEnd = normalFilterModel.visit_end
            hasOrder = normalFilterModel.has_order
            hasPlan = normalFilterModel.has_plan
        } else {
            birthdayStart = ""
            birthdayEnd = ""
            visitStart = ""
            visitEnd = ""
            hasPlan = -1
            hasOrder = -1
        }
    }

    /**
     * A customer matches if name_py or firstSpell contains the key ignoring case, or if name
     * contains it exactly as typed. Results go only to the adapter, so the stored lists stay whole
     * and clearing the text restores them.
     */
    private fun searchCustomers(searchKey: String) {
        val currentCustomers = ArrayList<ContactModel>()
        val sourceList = if (customerType == null || customerType != CustomerType.POLICY_CUSTOMER) normalCustomers else policyCustomers
        for (i in sourceList.indices) {
            if (containsIgnoreCase(sourceList[i].name_py, searchKey) ||
                sourceList[i].name.contains(searchKey) || containsIgnoreCase(sourceList[i].firstSpell, searchKey)) {
                currentCustomers.add(sourceList[i])
            }
        }
        val isPolicy = customerType != null && customerType == CustomerType.POLICY_CUSTOMER
        adapter?.updateData(currentCustomers, if (isPolicy) CustomerType.POLICY_CUSTOMER else CustomerType.ORDINARY_CUSTOMER)
    }

    /**
     * The id is read from selectedContact only once the dialog is confirmed, and it is kept in
     * deleteCustomerId for the response handler.
     */
    private fun showDeleteCustomerPopup() {
        Log.e("tag", "showDeleteCustomerPopup----------${System.currentTimeMillis()}")
        MediaSessionCompat.showConfirm(appContext, "", "确定要删除该客户吗？") {
            showLoading()
            deleteCustomerId = selectedContact?.customer_id
            viewModel.doDeleteCustomer(deleteCustomerId ?: "")
        }
    }

    /**
     * Registered here and unregistered in onDestroy, so events reach the fragment from view
     * creation until it is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBusHelper.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Cancelling before the view goes away keeps a pending sort from reaching its main-thread
     * block, which touches the adapter and the side bar.
     */
    override fun onDestroyView() {
        policyListJob?.cancel()
        normalListJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Key 3000 reloads ordinary customers. Key 3001, posted by onContextItemSelected, opens the
     * delete confirmation, and only for ordinary lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        if (messageEvent != null) {
            if (messageEvent.key == 3000) {
                requestNormalCustomers()
            } else if (messageEvent.key == 3001) {
                if (customerType == CustomerType.ORDINARY_CUSTOMER) {
                    showDeleteCustomerPopup()
                }
            }
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        hostActivity.menuInflater.inflate(R.menu.customer_contact_menu, menu)
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    /**
     * The delete item only posts an EventBus event; onMessageEvent receives it on the main thread
     * and starts the confirmation.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                EventBusHelper.post(MessageEvent("删除客户", 3001))
                return true
            }
            else -> return super.onContextItemSelected(item)
        }
    }
}
