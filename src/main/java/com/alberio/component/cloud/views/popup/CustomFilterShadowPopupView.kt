/*
 * Builds a filter popup that hangs under an anchor: a three-column single-choice tab grid, start
 * and end date pickers, a course name field and a confirm button. The caller passes the tab models
 * and title, and may set a preset id, date binding and a result callback before the popup is
 * created, because onCreate reads that state once. Picking a tab stores its id, and with date
 * binding on it refills the date range through updateDateFields. Confirm closes the popup and
 * hands the id, both dates and the typed name to the callback.
 */
package com.alberio.component.cloud.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.ItemSelectorHelper
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.angcyo.dsladapter.dslSpanSizeLookup
import com.alberio.common.utils.DateModel
import com.alberio.common.utils.SearchDateUtil
import com.alberio.common.views.ButtonBgUi
import com.alberio.component.cloud.R
import com.alberio.component.cloud.model.TabTypeModel
import com.angcyo.dsladapter.toSelectOption
import com.lxj.xpopup.impl.PartShadowPopupView

class CustomFilterShadowPopupView(
    private val context: Context,
    dataSet: List<TabTypeModel>,
    firstTitle: String
) : PartShadowPopupView(context) {
    /**
     * Filled from the constructor argument in init; the tab items and their bind step read this
     * list, so a tab's position in the grid is its index here.
     */
    var dataSet: List<TabTypeModel> = ArrayList()
    private var startTimeView: TextView? = null
    private var endTimeView: TextView? = null
    private var confirmButton: ButtonBgUi? = null
    private var listView: RecyclerView? = null
    private var firstTitleView: TextView? = null
    private var courseNameEdit: EditText? = null
    private var adapter: DslAdapter? = null
    private var clickListener: CustomFilterShadowPopupView.OnButtonClickListener? = null

    /**
     * Set while the items are built to the item whose model id equals the preset selectedId, then
     * passed to the selector so that tab starts selected.
     */
    private var selectedItem: DslAdapterItem? = null
    /**
     * Holds the chosen tab id and is empty until a preset is set or a tab is picked;
     * updateDateFields treats empty like any id other than 1 or 2.
     */
    private var selectedId: String = ""
    private var startTime: String = ""
    private var endTime: String = ""

    /**
     * Declared without a value and set in init, which allows the non-null constructor argument to
     * be stored in a nullable field.
     */
    private var firstTitle: String?

    private var bindDate: Boolean = false

    init {
        this.dataSet = dataSet
        this.firstTitle = firstTitle
    }

    override fun getImplLayoutId(): Int {
        return R.layout.cloud_filter_shadow_popup_layout
    }

    override fun onCreate() {
        startTimeView = findViewById<TextView>(R.id.tv_start_time)
        endTimeView = findViewById<TextView>(R.id.tv_end_time)
        confirmButton = findViewById<ButtonBgUi>(R.id.btn_confirm)
        listView = findViewById<RecyclerView>(R.id.rv_list)
        firstTitleView = findViewById<TextView>(R.id.tv_first_title)
        courseNameEdit = findViewById<EditText>(R.id.edt_course_name)

        firstTitleView?.text = firstTitle

        //课程TabList
        adapter = DslAdapter()
        // The span size lookup reads the adapter, which is why the adapter is created just before;
        // the !! relies on that order.
        listView?.run {
            // 使用 GridLayoutManager 来构建网格布局
            layoutManager = GridLayoutManager(this@CustomFilterShadowPopupView.context, 3).apply {
                // 设置 spanSizeLookup 以正确计算跨度
                dslSpanSizeLookup(this@CustomFilterShadowPopupView.adapter!!)
            }
        }
        adapter?.itemSelectorHelper?.selectorModel = ItemSelectorHelper.MODEL_SINGLE

        adapter?.let { dslAdapter ->
            MediaSessionCompat.render(dslAdapter) { receiverAdapter: DslAdapter ->
                dataSet.forEach { model ->
                    MediaSessionCompat.dslItem(receiverAdapter, R.layout.cloud_tab_item_layout) { item: DslAdapterItem ->
                        // 预设值
                        if (selectedId == model.id) {
                            // 设置选中值
                            selectedItem = item
                        }
                        // Binds by position into dataSet, so item order must match dataSet order.
                        item.itemBindOverride = { itemHolder, itemPosition, adapterItem, payloads ->
                            itemHolder.tv(R.id.tv_type)?.text = dataSet[itemPosition].name
                        }

                        // 条目点击事件
                        item.itemClick = {
                            item.updateItemSelector(!item.itemIsSelected)
                        }
                    }
                }
            }
        }

        listView?.adapter = adapter
        // Runs after the adapter is attached, so the preset tab is shown selected when the grid
        // first appears.
        adapter?.itemSelectorHelper?.selector(SelectorParams(selectedItem, true.toSelectOption()))

        startTimeView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                MediaSessionCompat.showDatePicker(context, DateModel.YMD) { startDate: String ->
                    startTimeView?.text = startDate
                    startTime = startDate
                }
            }
        }

        endTimeView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                MediaSessionCompat.showDatePicker(context, DateModel.YMD) { endDate: String ->
                    endTimeView?.text = endDate
                    endTime = endDate
                }
            }
        }

        // The listener keeps only the first selected index because the grid allows one choice. If
        // a tab is clicked again and loses its selection, the list is empty and selectedId keeps
        // its old value.
        adapter?.itemSelectorHelper?.observer(object : OnItemSelectorListener {
            override fun onSelectorItemChange(
                selectorItems: MutableList<DslAdapterItem>,
                selectorIndexList: MutableList<Int>,
                isSelected: Boolean,
                selectorParams: SelectorParams
            ) {
                super.onSelectorItemChange(selectorItems, selectorIndexList, isSelected, selectorParams)

                // 添加选中数据
                if (selectorIndexList.isNotEmpty()) {
                    selectedId = dataSet[selectorIndexList[0]].id

                    updateDateFields()
                }
            }
        })


        confirmButton?.let { button ->
            MediaSessionCompat.setOnDenyRepeatClickListener(button) {
                // The popup closes before the callback runs, so the callback sees the values as
                // they were at the moment of the click.
                dismiss()

                clickListener?.onButtonClick(
                    selectedId,
                    startTime,
                    endTime,
                    courseNameEdit?.text.toString()
                )
            }
        }

        // Called once at the end of setup so a preset id fills the dates before the user touches
        // anything; this does nothing unless setBindDate(true) was called earlier.
        updateDateFields()
    }

    /**
     * Does nothing unless date binding is on. Id 1 gives the current week and id 2 the current
     * month, and both pickers are then disabled so the user cannot edit that range. Any other id
     * gives the current year and leaves the pickers enabled, for example selectedId "" → year
     * start and end, still editable. A value chosen earlier in a picker is overwritten.
     */
    fun updateDateFields() {
        if (bindDate) {
            if (selectedId == "1") {
                startTime = SearchDateUtil.getWeekStartDate()
                endTime = SearchDateUtil.getWeekEndDate()
            } else if (selectedId == "2") {
                startTime = SearchDateUtil.getMonthStartDate()
                endTime = SearchDateUtil.getMonthEndDate()
            } else {
                startTime = SearchDateUtil.getYearStartDate()
                endTime = SearchDateUtil.getYearEndDate()
            }
            startTimeView?.text = startTime
            endTimeView?.text = endTime

            if (selectedId == "1" || selectedId == "2") {
                startTimeView?.setEnabled(false)
                endTimeView?.setEnabled(false)
            } else {
                startTimeView?.setEnabled(true)
                endTimeView?.setEnabled(true)
            }
        }

    }

    /**
     * Must be called before the popup is created for the first fill of the dates to happen.
     */
    fun setBindDate(bindDate: Boolean) {
        this.bindDate = bindDate
    }

    /**
     * Stores only the id. The matching tab is selected while onCreate builds the grid, so calling
     * this after creation does not change the visible selection.
     */
    fun setSelectedItem(selectedId: String) {
        this.selectedId = selectedId
    }

    /**
     * 设置按钮点击回调
     * @param clickListener 按钮点击回调
     */
    fun setOnButtonClickListener(clickListener: (String, String, String, String) -> Unit) {
        // Wraps the lambda in the interface so the confirm handler can call it through the
        // nullable clickListener field; if this is never called, confirm only closes the popup.
        this.clickListener = object : OnButtonClickListener {
            override fun onButtonClick(
                selectedId: String,
                startTime: String,
                endTime: String,
                courseName: String
            ) {
                clickListener(
                    selectedId,
                    startTime,
                    endTime,
                    courseName
                )
            }
        }
    }

    interface OnButtonClickListener {
        fun onButtonClick(
            selectedId: String,
            startTime: String,
            endTime: String,
            courseName: String
        )
    }
}
