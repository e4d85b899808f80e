/*
 * Lists exhibition folders in a two-column grid backed by one DslAdapter. initParams sets the
 * title and attaches the grid and adapter to the RecyclerView. initView checks the network, shows
 * loading and asks HomeViewModel for the list. initData binds the back button and observes
 * exhibitionModelsLiveData, rebuilding the grid from scratch on each emission. createViewModel
 * must return HomeViewModel, because initView and initData cast to it.
 */
package com.alberio.component.home.ui.exhibition

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.home.R
import com.alberio.component.home.adapter.ExhibitionFolderAdapterItem
import com.alberio.component.home.databinding.HomeActivityExhibitionFolderBinding
import com.alberio.component.home.model.ExhibitionFolderModel
import com.alberio.component.home.viewmodel.HomeViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone

@Route(path = "/home/exhibition")
class ExhibitionFolderActivity : BaseCommonVmDbActivity<BaseViewModel, HomeActivityExhibitionFolderBinding>() {

    /**
     * Mirrors the latest emitted list; it is cleared before each refill, so repeated emissions
     * replace items instead of appending.
     */
    private val exhibitionFolders = mutableListOf<ExhibitionFolderModel>()
    private val adapter = DslAdapter()

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        // 设置标题
        titleBar.setCenterTitle(contextActivity.getString(R.string.home_exhibition_folder_title))
        viewDataBinding.rvList.run {
            // Span count 2 puts two folders per row, so 5 folders give three rows with one item in
            // the last.
            layoutManager = GridLayoutManager(contextActivity, 2)
            adapter = this@ExhibitionFolderActivity.adapter
        }


    }

    override fun createViewModel(): BaseViewModel {
        // The casts in initView and initData depend on this type; returning another BaseViewModel
        // would make them throw ClassCastException.
        return HomeViewModel()
    }

    override fun initView() {
        // When this returns true, no loading or request starts; onRetry calls initView again to
        // repeat the check.
        if (showErrorIfNoNetwork()) {
            return
        }

        showLoading()

        (viewModel as HomeViewModel).doGetExhibitionList()

    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_exhibition_folder
    }

    override fun onRetry() {
        initView()
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            when(it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
        (viewModel as HomeViewModel).exhibitionModelsLiveData.observe(this, {
            // Loading is dismissed and the page set to normal before branching, so both the empty
            // and the filled paths end with the spinner gone.
            LoadingDialogUtil.dismiss()
            setPageState(BaseVmActivity.PageState.NORMAL)

            // Both the backing list and the adapter are emptied so stale folders never survive a
            // new emission.
            exhibitionFolders.clear()
            adapter.clearItems()

            // A null or empty list switches the adapter to its empty state and stops there;
            // otherwise toNone clears any earlier empty state.
            if (it.isNullOrEmpty()) {
                // 空状态
                adapter.toEmpty()
                return@observe
            } else {
                adapter.toNone()
            }

            exhibitionFolders.addAll(it)
            // Builds one ExhibitionFolderAdapterItem per folder, in list order, each bound to its
            // model.
            MediaSessionCompat.render(adapter) {
                for (i in 0 until exhibitionFolders.size) {
                    MediaSessionCompat.dslItem(this, ExhibitionFolderAdapterItem()) {
                        model = exhibitionFolders[i]
                    }
                }
            }
        })
        (viewModel as HomeViewModel).stateLiveData.observe(this, {
            // 取消loading
            LoadingDialogUtil.dismiss()
        })
    }
}
