/*
 * Shows the insurer list from the view model sorted by pinyin, with a letter side index, a search
 * box and row taps that post the chosen insurer's id on the event bus. loadData shows loading and
 * requests the list, and the LiveData observer dismisses the loading dialog when a result arrives.
 * The pinyin work runs on an IO coroutine, and the sorted copy is then written into dataSet on the
 * main thread before the adapter and side index are rebuilt. Search filters dataSet, and clearing
 * the search puts the full list back.
 */
package com.alberio.component.customer.ui.product

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.core.widget.doOnTextChanged
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.CommonInsurerAdapter
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CommonInsurerModel
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerFragmentInsurerListBinding
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.github.promeg.pinyinhelper.Pinyin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class InsurerListFragment :
    BaseCommonVmDbFragment<CustomerViewModel, CustomerFragmentInsurerListBinding>() {
    var adapter: CommonInsurerAdapter? = null
    /**
     * Holds the full sorted list and is only written on the main thread; scrollToLetter uses its
     * positions, which match the list only while no filter is shown, and the side index is hidden
     * while a filter is active.
     */
    private val dataSet = ArrayList<CommonInsurerModel>()

    companion object {
        fun newInstance() = InsurerListFragment()
    }

    override fun getLayoutId() = R.layout.customer_fragment_insurer_list
    override fun createViewModel(): BaseViewModel = CustomerViewModel()

    override fun initPage(savedInstanceState: Bundle?) {
        adapter = CommonInsurerAdapter(appContext, dataSet)
        mViewDataBinding.lvContact.adapter = adapter
        viewModel.insureListLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            // A null value reaches the trailing elvis and shows the empty state, the same as an
            // empty list.
            it?.apply {
                if (this.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()

                    GlobalScope.launch(
                        Dispatchers.IO
                    ) {
                        // The copy lets sorting leave the LiveData's list in its order, but its
                        // items are the same objects, so name_py and firstSpell are set on those
                        // too.
                        val sorted = ArrayList(this@apply)
                        for (info in sorted) {
                            val name_py = Pinyin.toPinyin(
                                info.name, ""
                            )
                            info.name_py = name_py
                            // When the pinyin is empty, firstSpell is not touched, so the item
                            // keeps whatever value it had, possibly null.
                            if (!TextUtils.isEmpty(name_py)) {
                                if (name_py.isNotEmpty()) {
                                    // For example, a name_py of "ABC" gives a firstSpell of "A",
                                    // which sorting, the side index and scrollToLetter all use.
                                    val firstSpell = name_py.substring(0, 1)
                                    info.firstSpell = firstSpell
                                }
                            }
                        }
                        Collections.sort(
                            sorted,
                            CommonInsurerModel.ComparatorPY()
                        )
                        // dataSet is swapped on the main thread because the search listener and
                        // scrollToLetter read it there.
                        withContext(Dispatchers.Main) {
                            dataSet.clear()
                            dataSet.addAll(sorted)
                        }

                        // When offline, dataSet is already filled but the adapter and side index
                        // are not refreshed; the error state is shown instead.
                        if (isNetworkDisconnected) return@launch withContext(Dispatchers.Main) { showError() }

                        withContext(Dispatchers.Main) {
                        adapter?.setBeans(dataSet)
                        val list = mutableListOf<String>()
                        // Side index letters, in the order of the sorted list; items without a first letter go under "#"
                        val sortedMap = LinkedHashMap<String?, List<CommonInsurerModel>>()
                        // groupBy keeps keys in the order they first appear, so the letters follow
                        // the sorted list.
                        sortedMap.putAll(dataSet.groupBy { b -> b.firstSpell })
                        for (key in sortedMap.keys) {
                            list.add(key ?: "#")
                        }

                        mViewDataBinding.sideIndex
                            .setStringArray(list.toTypedArray<CharSequence>())
                        }
                    }

                }
            } ?: showEmpty()
        }
        mViewDataBinding.edtSearch.doOnTextChanged { text, start, before, count ->
            if (text != null && "" != text.toString().trim()) {
                filterInsurers(text.toString().trim())
                mViewDataBinding.sideIndex.visibility = View.GONE
            } else {
                mViewDataBinding.sideIndex.visibility = View.VISIBLE
                val list = dataSet
                when {
                    isNetworkDisconnected -> showError()
                    list.isEmpty() -> showEmpty()
                    else -> {
                        showContent()
                        adapter?.setBeans(list)
                    }
                }
            }
        }
        mViewDataBinding.sideIndex.setOnTouchingLetterChangedListener {
            scrollToLetter(it)
        }
        // The listener reads the row from the list shown, so it works for filtered results too.
        mViewDataBinding.lvContact.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                // the row on screen, which after a search is not dataSet's row at that position
                val item = parent.getItemAtPosition(position) as CommonInsurerModel
                EventBusHelper.post(
                    MessageEvent(
                        item.id, 3002
                    )
                )
            }
    }

    private fun filterInsurers(filterStr: String?) {
        val filterDateList: MutableList<CommonInsurerModel> = ArrayList()
        for (i in dataSet.indices) {
            val index = dataSet[i].name_py ?: ""
            // An item matches if its pinyin starts with the text, its name contains it, or its
            // first letter starts with it; every check is case-sensitive.
            if (index.startsWith(filterStr ?: "") ||
                !TextUtils.isEmpty(dataSet[i].name) && dataSet[i].name!!.contains(filterStr.toString()) ||
                (dataSet[i].firstSpell ?: "").startsWith(filterStr ?: "")
            ) {
                filterDateList.add(dataSet[i])
            }
        }
        // The adapter gets a new list, so dataSet itself is never narrowed by a search.
        adapter?.setBeans(ArrayList(filterDateList))
    }

    private fun scrollToLetter(s: String?) {
        try {
            if (dataSet.size > 0) {
                for (i in dataSet.indices) {
                    val sortStr = dataSet[i].firstSpell
                    // The letter match ignores case, and the first match wins; because dataSet is
                    // sorted, items with the same letter sit together, so this is the top of that
                    // group.
                    if (s != null && sortStr != null && sortStr.compareTo(s, true) == 0) {
                        mViewDataBinding.lvContact.setSelection(i)
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showEmpty() {
        // The state view and the content area are toggled together so that only one of them shows.
        stateView?.showEmpty()
        mViewDataBinding.llContent.visibility = View.GONE
    }

    fun showError() {
        stateView?.showRetry()
        mViewDataBinding.llContent.visibility = View.GONE
    }

    override fun loadData() {
        showLoading()
        viewModel.doGetInsurerList()
    }

    override fun onRetry() {

    }

    fun showContent() {
        // Hides the state view and shows the content area, undoing showEmpty and showError.
        stateView?.visibility = View.GONE
        mViewDataBinding.llContent.visibility = View.VISIBLE
    }
}
