/*
 * Shows one customer's return-visit plans in a list, lets the user add, edit and delete them, and
 * mirrors each saved change as a device calendar event. initPage reads the customer from the
 * arguments and wires the adapter, the add button and pull-to-refresh. loadReturnPlans asks
 * CustomerViewModel for the plans, and observeState reacts to each LiveData result the view model
 * posts. Adding or editing goes through showAddVisitPlanPopup and then a confirm dialog, which
 * stores the date, start time and way in fields before calling the view model, so the success
 * observer can later build the calendar title. returnId and actionType are shared across these
 * steps and must be set before the request they belong to.
 */
package com.alberio.component.customer.ui

import com.alberio.component.customer.databinding.CustomerFragmentReturnVisitPlanBinding
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.utils.CalendarReminderUtils
import com.alberio.component.customer.R
import com.alberio.component.customer.adapter.ReturnVisitPlanAdapterItem
import com.alberio.component.customer.model.AddVisitPlanResultModel
import com.alberio.component.customer.model.ReturnPlanRespModel
import com.alberio.component.customer.model.ReturnVisitPlanModel
import com.alberio.component.customer.ui.visit.VisitResultActivity
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.alberio.component.customer.views.popup.AddVisitPlanPopup
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tencent.mmkv.MMKV
import com.xuexiang.xutil.data.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each user action sets fields such as actionType, returnId or pendingDeleteItem first, and the
 * LiveData observers registered in observeState read them when the result arrives.
 */
class ReturnVisitPlanFragment : BaseCommonVmDbFragment<CustomerViewModel, CustomerFragmentReturnVisitPlanBinding>() {
    private lateinit var dslAdapter: DslAdapter
    /**
     * Row chosen on the last delete-icon click; it is removed from the adapter once the delete
     * result arrives.
     */
    private var pendingDeleteItem: DslAdapterItem? = null
    /**
     * Copy of the last loaded plans; the row click handlers index into it by position.
     */
    private val planList: MutableList<ReturnVisitPlanModel> = ArrayList()
    /**
     * Plan of the last result click, passed to VisitResultActivity.
     */
    private var selectedPlan: ReturnVisitPlanModel? = null
    private var addVisitPlanPopup: AddVisitPlanPopup? = null // 保存popup实例
    /**
     * Stays empty when no arguments are supplied; the requests, the result intent and the MMKV key
     * in saveReturnPlanId all use it.
     */
    private var customerId: String = ""
    private var customerName: String = ""
    /**
     * Read when the confirm dialog is accepted, to choose between add and update; the add button
     * and the edit cells set it before the popup opens.
     */
    private var actionType: ActionType = ActionType.ADD_PLAN_ACTION
    /**
     * Copied from the popup on confirm, together with visitStartTime and visitWay, so
     * addCalendarReminder can build the event title and start time after the request returns.
     */
    private var visitDate: String = ""
    private var visitStartTime: String = ""
    /**
     * 1 selects the phone-visit wording of the event title; any other value selects the
     * field-visit wording.
     */
    private var visitWay: Int = 1
    /**
     * Id of the plan last updated or confirmed for deletion; deleteCalendarReminder uses it, and
     * the update path passes it as the event description.
     */
    private var returnId: String = ""

    enum class ActionType {
        ADD_PLAN_ACTION,
        UPDATE_PLAN_ACTION
    }

    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_return_visit_plan
    }

    /**
     * Registration here is paired with the unregister in onDestroy.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        arguments?.let {
            customerId = it.getString("extra_customer_id'", "") ?: ""
            customerName = it.getString("extra_customer_name", "") ?: ""
        }
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        dslAdapter = DslAdapter()
        dslAdapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
        mViewDataBinding.recyclerView.adapter = dslAdapter

        // The add button always opens an empty popup in add mode.
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvAdd) {
            actionType = ActionType.ADD_PLAN_ACTION
            showAddVisitPlanPopup(null)
        }

        // Pull-to-refresh only reloads; the spinner is stopped in the list observer and the state
        // observer.
        mViewDataBinding.refreshLayout.setOnRefreshListener {
            loadReturnPlans()
        }
    }

    private fun showAddVisitPlanPopup(model: ReturnVisitPlanModel?) {
        val xPopup = XPopup.Builder(context)
        // The popup view is kept after dismiss, but a new one is still built on every call.
        xPopup.popupInfo.isDestroyOnDismiss = false
        xPopup.popupInfo.hasShadowBg = true

        xPopup.setPopupCallback(object : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView?) {
                // The popup's button hands back date, start, end and way; nothing is saved until
                // the confirm dialog is accepted.
                addVisitPlanPopup?.setOnButtonClickListener { date, timeStart, timeEnd, visitWay ->
                    showConfirmSavePopup(model, date, timeStart, timeEnd, visitWay)
                }
            }
        })

        // 创建一个AddVisitPlanPopup，并传递actionType
        val pop = AddVisitPlanPopup(mContext, actionType, model)
        xPopup.asCustom(pop)
        // Assigned before show() because the onCreated callback reads this field to attach the
        // save listener, and the confirm dialog later dismisses the popup through the same field.
        addVisitPlanPopup = pop
        pop.show()
    }

    private fun showConfirmSavePopup(
        model: ReturnVisitPlanModel?,
        date: String,
        timeStart: String,
        timeEnd: String,
        visitWay: Int
    ) {
        // On accept the popup closes and loading shows, and the visit fields are stored before the
        // request because the success observers read them.
        MediaSessionCompat.showConfirm(mContext, "", mContext.getString(R.string.customer_confirm_save_popup_title)) {
            addVisitPlanPopup?.dismiss()
            showLoading()

            this.visitDate = date
            this.visitWay = visitWay
            this.visitStartTime = timeStart
            when (actionType) {
                ActionType.ADD_PLAN_ACTION -> {
                    // Add sends an empty last argument; its result comes back on addPlanLiveData.
                    viewModel.doAddReturnPlan(
                        customerId,
                        date,
                        timeStart,
                        timeEnd,
                        visitWay,
                        ""
                    )
                }
                ActionType.UPDATE_PLAN_ACTION -> {
                    // Stored so that the update observer's reminder delete and re-create target
                    // this plan.
                    returnId = model?.return_id.toString()
                    viewModel.doUpdateReturnPlan(
                        customerId,
                        model?.return_id.toString(),
                        date,
                        timeStart,
                        timeEnd,
                        visitWay,
                        ""
                    )
                }
            }
        }
    }

    override fun loadData() {
        loadReturnPlans()
    }

    /**
     * Retry from the error page shown by the state observer reloads the same way.
     */
    override fun onRetry() {
        loadReturnPlans()
    }

    private fun loadReturnPlans() {
        // When checkNetworkError() returns true, no request is sent.
        if (checkNetworkError()) {
            return
        }
        viewModel.doGetReturnPlan(customerId)
    }

    /**
     * Deletes by the current returnId, so callers must set it first; the deletion runs only inside
     * the permission callback.
     */
    private fun deleteCalendarReminder() {
        MediaSessionCompat.requestPermissions(
            mContext,
            arrayOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
        ) {
            CalendarReminderUtils.deleteCalendarEvent(mContext, returnId)
        }
    }

    /**
     * The event spans from one hour (3600000 ms) before the visit start to ten minutes (600000 ms)
     * after it. For example, a 09:30 start gives an event from 08:30 to 09:40, and the reminder
     * fires 60 minutes before 08:30.
     */
    private fun addCalendarReminder(desc: String) {
        MediaSessionCompat.requestPermissions(
            mContext,
            arrayOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
        ) {
            val context = mContext
            // visitWay 1 picks the first label; the date and start time come from the fields set
            // on confirm.
            val title =
                "${visitDate}${if (visitWay == 1) "电话回访" else "公出回访"}${customerName}客户,时间:${visitStartTime}"
            // visitStartTime is expected as HH:mm; ":00" is appended to match the seconds in the
            // pattern.
            val startMillis = DateUtils.string2Millis(
                "$visitDate ${visitStartTime}:00",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            )
            // A null mContext skips the whole insert.
            if (context != null) {
                try {
                    val calendarId = CalendarReminderUtils.checkAndAddCalendarAccount(context)
                    // A negative calendar id skips the insert.
                    if (calendarId >= 0) {
                        val mCalendar = Calendar.getInstance()
                        mCalendar.timeInMillis = startMillis - 3600000
                        val start = mCalendar.time.time
                        mCalendar.timeInMillis = startMillis + 600000
                        val end = mCalendar.time.time
                        // 插入日历事件，并添加提前60分钟的提醒
                        val event = ContentValues()
                        event.put("title", title)
                        event.put("description", desc)
                        event.put("calendar_id", calendarId)
                        event.put("dtstart", start)
                        event.put("dtend", end)
                        event.put("hasAlarm", 1)
                        // The timezone is fixed rather than taken from the device.
                        event.put("eventTimezone", "Asia/Shanghai")
                        val newEvent = context.contentResolver
                            .insert(Uri.parse("content://com.android.calendar/events"), event)
                        // The reminder row is added only when the event insert returned a URI,
                        // whose trailing id links the two rows.
                        if (newEvent != null) {
                            val values = ContentValues()
                            values.put("event_id", ContentUris.parseId(newEvent))
                            values.put("minutes", 60)
                            // Method 1 is the alert reminder type in the calendar provider.
                            values.put("method", 1)
                            context.contentResolver
                                .insert(Uri.parse("content://com.android.calendar/reminders"), values)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure here is only logged; the plan request has already succeeded by
                    // this point.
                    e.printStackTrace()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        // Only key 3005 is handled, and a null event is ignored. It repeats the update observer's
        // steps using whatever returnId was last set.
        if (messageEvent?.key == 3005) {
            // 删除旧提醒并添加新提醒
            deleteCalendarReminder()
            val desc = returnId
            addCalendarReminder(desc)
            // The reload runs 400 ms later on the main thread through the RecyclerView's handler.
            mViewDataBinding.recyclerView.postDelayed({
                loadReturnPlans()
            }, 400)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun observeState() {
        super.observeState()

        // A null result still stops loading and shows the normal page, but leaves the old list in
        // place.
        viewModel.returnPlanLiveData.observe(
            this,
            Observer<Any?> { t ->
                val plansList = t as ReturnPlanRespModel?
                LoadingDialogUtil.dismiss()
                if (mViewDataBinding.refreshLayout.isRefreshing) {
                    mViewDataBinding.refreshLayout.finishRefresh()
                }
                showPage(BaseVmFragment.PageState.NORMAL)
                plansList?.let {
                    planList.clear()
                    planList.addAll(it.list)
                    // Items are cleared and rebuilt on each load; an empty list shows the empty
                    // status item, and a non-empty one hides it.
                    dslAdapter.clearItems()
                    if (planList.isEmpty()) {
                        dslAdapter.toEmpty()
                    } else {
                        dslAdapter.toNone()
                        MediaSessionCompat.render(dslAdapter) { adapter: DslAdapter ->
                            for (i in 0..planList.lastIndex) {
                                MediaSessionCompat.dslItem(adapter, ReturnVisitPlanAdapterItem()) { item: ReturnVisitPlanAdapterItem ->
                                    item.returnVisitPlanModel = planList[i]
                                    item.itemBindOverride = { vh, index, bean, payloads ->
                                        vh.click(R.id.ll_result) {
                                            selectedPlan = item.returnVisitPlanModel
                                            val intent = Intent(mContext, VisitResultActivity::class.java)
                                            intent.putExtra("extra_customer_id'", customerId)
                                            intent.putExtra("extra_customer_visit_model", selectedPlan)
                                            mContext.startActivity(intent)
                                        }
                                        vh.click(R.id.iv_delete) {
                                            // Remembered before the dialog so the delete observer
                                            // can remove this row.
                                            pendingDeleteItem = item
                                            val id = planList[i].return_id.toString()
                                            MediaSessionCompat.showConfirm(
                                                mContext,
                                                "",
                                                mContext.getString(R.string.customer_confirm_delete_popup_title)
                                                    .trimIndent()
                                            ) {
                                                // returnId is set only on accept, so the calendar
                                                // event removed on success belongs to this plan.
                                                returnId = id
                                                showLoading()
                                                viewModel.doDeleteReturnPlan(
                                                    id
                                                )
                                            }
                                        }
                                        vh.click(R.id.ll_time) {
                                            actionType = ActionType.UPDATE_PLAN_ACTION // 标记为编辑
                                            showAddVisitPlanPopup(item.returnVisitPlanModel)
                                        }
                                        vh.click(R.id.ll_way) {
                                            actionType = ActionType.UPDATE_PLAN_ACTION // 标记为编辑
                                            showAddVisitPlanPopup(item.returnVisitPlanModel)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })

        // 监听删除成功
        viewModel.deletePlanLiveData.observe(
            this,
            Observer<Any?> {
                LoadingDialogUtil.dismiss()
                // a failed delete posts null: the plan, its row and its reminder stay
                if (it == null) return@Observer
                ToastUtils.show("已删除")
                // returnId was set in the delete dialog, and the row is removed locally instead of
                // reloading the list.
                deleteCalendarReminder()
                pendingDeleteItem?.let {
                    dslAdapter.removeItem(it)
                }
            })

        // 监听更新成功
        viewModel.updatePlanLiveData.observe(
            this,
            Observer<Any?> {
                LoadingDialogUtil.dismiss()
                // Null results only dismiss loading.
                it?.let {
                    ToastUtils.show("更新成功")
                    // 删除旧提醒并添加新提醒
                    deleteCalendarReminder()
                    // The plan id becomes the event description, matching what the add path
                    // stores.
                    val desc = returnId
                    addCalendarReminder(desc)
                    mViewDataBinding.recyclerView.postDelayed({
                        loadReturnPlans()
                    }, 400)
                }
            })

        viewModel.addPlanLiveData.observe(
            this,
            Observer<Any?> { t ->
                val addVisitPlanResultModel = t as AddVisitPlanResultModel?
                LoadingDialogUtil.dismiss()
                addVisitPlanResultModel?.let {
                    ToastUtils.show("添加成功")
                    // Records the new id in the customer's id set before the reminder is added.
                    saveReturnPlanId(it.id)
                    // the new plan's reminder, found again by its id on edit or delete
                    addCalendarReminder(it.id ?: "")
                    mViewDataBinding.recyclerView.postDelayed({
                        loadReturnPlans()
                    }, 400)
                }
            })

        // Every state update stops loading and refresh; only ERROR switches to the error page,
        // whose retry calls onRetry.
        viewModel.stateLiveData.observe(
            this,
            Observer<Any?> { t ->
                val state = t as State
                LoadingDialogUtil.dismiss()
                if (mViewDataBinding.refreshLayout.isRefreshing) {
                    mViewDataBinding.refreshLayout.finishRefresh()
                }
                if (state.code == StateType.ERROR) {
                    showPage(BaseVmFragment.PageState.ERROR)
                }
            })
    }

    /**
     * Merges the id into the set stored under customerId: it reads the set, copies it into an
     * insertion-ordered set, adds the id and writes it back under the same key. For example,
     * stored {a} plus b gives {a, b}, adding a again leaves it unchanged, and a null id is stored
     * as an empty string.
     */
    private fun saveReturnPlanId(id: String?) {
        val llPlanIds: MutableSet<String> = LinkedHashSet()
        MMKVHelper.getStringSet(customerId)?.let {
            llPlanIds.addAll(it)
        }
        llPlanIds.add(id ?: "")
        // If defaultMMKV() returns null, nothing is written.
        MMKV.defaultMMKV()?.encode(customerId, llPlanIds)
    }
}
