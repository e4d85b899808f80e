/*
 * Lets the user pick one backend environment from a fixed list and switch the app to it.
 * initParams builds the BaseUrlModel entries and renders one row per entry in single-selection
 * mode. initData watches the selection, copying the chosen model into selectedUrl, and wires the
 * save button. After the user confirms, saving stores the model through BaseUrlManager, clears the
 * login flag and token in MMKV, closes every activity and relaunches the app in a new process.
 */
package com.alberio.component.mine.ui.setting

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.ItemSelectorHelper
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.alberio.base.base.BaseViewModel
import com.alberio.base.manager.AppManager
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.helper.MMKVHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityUrlManagerBinding
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.manager.BaseUrlManager
import com.alberio.manager.model.BaseUrlModel
import com.hjq.toast.ToastUtils

/**
 * 开发环境切换
 */
@Route(path = "/mine/change_url")
class UrlManagerActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityUrlManagerBinding>() {
    /**
     * Written only by updateSelectedUrl and read by the save button; null means no environment has
     * been chosen yet, and saving then only shows a toast.
     */
    private var selectedUrl: BaseUrlModel? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: DslAdapter = DslAdapter()
    /**
     * Rows appear in the order entries are added to this list, and each bound row reads this list
     * by its adapter position.
     */
    private var urlList: MutableList<BaseUrlModel> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_url_manager
    }


    override fun initParams(savedInstanceState: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle("切换开发环境")
        recyclerView = mViewDataBinding.rvList
        recyclerView?.layoutManager = LinearLayoutManager(contextActivity)
        recyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
        // Single selection mode, so updateSelectedUrl can treat the first selected item as the
        // chosen environment.
        adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_SINGLE

        val localUrl = BaseUrlModel(
            "测试环境(内网)", "http://192.168.5.236:28056", "http://192.168.5.236:28057"
        )
        val testUrl = BaseUrlModel(
            "测试环境(外网)", "https://testdataapi.example", "https://testregister.example"
        )
        val preRelease = BaseUrlModel(
            "预发布环境",
            "https://dataapi.example",
            "https://register.example"
        )
        val demoUrl = BaseUrlModel(
            "demo演示环境",
            "https://demodataapi.example",
            "https://demoregister.example"
        )
        val release = BaseUrlModel(
            "生产环境",
            "https://dataapi.example",
            "https://register.example"
        )
        val dev = BaseUrlModel(
            "开发环境",
            "http://192.168.5.234:28056",
            "http://192.168.5.234:28057"
        )
        val testwang = BaseUrlModel(
            "本地调试",
            "http://192.168.6.20:8089",
            "http://192.168.5.234:28057"
        )
        val saasUrl = BaseUrlModel(
            "saas环境",
            "http://192.168.5.223:28056", "http://192.168.5.223:28057"
        )

        // Six entries are added, with dev first; the list is filled before the adapter is attached
        // and rendered below.
        urlList.add(dev)
        urlList.add(localUrl)
        urlList.add(testUrl)
        urlList.add(demoUrl)
        urlList.add(saasUrl)
        urlList.add(release)

        recyclerView?.adapter = adapter
        MediaSessionCompat.render(adapter) { dslAdapter: DslAdapter ->
            for (index in urlList.indices) {
                // Called once for each index, which gives one row layout for each environment in
                // urlList.
                MediaSessionCompat.dslItem(dslAdapter, R.layout.mine_ulr_manager_list_item_layout) { item: DslAdapterItem ->
                    item.itemBindOverride = { itemHolder: DslViewHolder, itemPosition: Int, _: DslAdapterItem, _: List<Any> ->
                        item.itemData = urlList[itemPosition]
                        item.updateItemSelectView()
                        itemHolder.tv(R.id.tv_url)?.text = urlList[itemPosition].loginUrl
                        itemHolder.tv(R.id.tv_name)?.text = urlList[itemPosition].serverName
                    }
                    // A click toggles this row's selection, and the change reaches the observer
                    // registered in initData.
                    item.itemClick = {
                        item.updateItemSelector(!item.itemIsSelected)
                    }
                }
            }
        }
    }


    override fun createViewModel(): BaseViewModel? {
        return MineViewModel()
    }

    override fun initView() {

    }

    override fun initData() {
        adapter.itemSelectorHelper.observer(object : OnItemSelectorListener {
            override fun onSelectorItemChange(
                selectorItems: MutableList<DslAdapterItem>,
                selectorIndexList: MutableList<Int>,
                selector: Boolean,
                selectorParams: SelectorParams
            ) {
                super.onSelectorItemChange(
                    selectorItems,
                    selectorIndexList,
                    selector,
                    selectorParams
                )
                // This runs for both selecting and deselecting; updateSelectedUrl decides whether
                // the field changes.
                updateSelectedUrl(this@UrlManagerActivity, selector, selectorItems)
            }

            override fun onSelectorLimit(index: Int, actionState: Int) {
                super.onSelectorLimit(index, actionState)
            }
        })
        mViewDataBinding.btnSave.setOnClickListener {
            // Stops saving when nothing has been chosen.
            if (selectedUrl == null) {
                ToastUtils.show("请选择要切换的环境")
                return@setOnClickListener
            }
            // The steps below run only after the user confirms the dialog.
            MediaSessionCompat.showConfirm(
                contextActivity, "提示", "是否确认切换开发环境？\nAPP需要重启\n"
            ) {
                // The environment is stored first. The login flag and token are then cleared, so
                // the relaunched app starts signed out against the new URLs.
                selectedUrl?.let { BaseUrlManager.saveCurrentBaseUrl(it) }
                MMKVHelper.putBoolean("key_user_login", false)
                MMKVHelper.putString("key_global_token", "")

                // 关闭所有页面并重启APP
                mViewDataBinding.btnSave.postDelayed({
                    // Runs 200 ms later on the button's view. All activities tracked by AppManager
                    // are closed before the relaunch.
                    AppManager.getInstance().finishAllActivities()
                    val packageManager = baseContext.packageManager;
                    val launchIntent =
                        packageManager.getLaunchIntentForPackage(baseContext.packageName)
                    // If the package has no launch intent, nothing is started and the process
                    // keeps running.
                    launchIntent?.apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        contextActivity.startActivity(this)
                        // Killing the current process after startActivity means the relaunched app
                        // runs in a new process, which is the restart the dialog warns about.
                        android.os.Process.killProcess(android.os.Process.myPid())
                    }
                }, 200)
            }
        }
    }

    override fun onRetry() {

    }

    companion object {
        /**
         * Only the first selected item is used, and only when its itemData is non-null. An empty
         * list, for example after toggling the only selected row off, leaves the previous
         * selectedUrl in place, so saving would still use it.
         */
        private fun updateSelectedUrl(
            activity: UrlManagerActivity, selectAtom: Boolean, selectorItems: MutableList<DslAdapterItem>
        ) {
            if (selectorItems.size > 0) {
                val itemData = selectorItems.first().itemData
                if (itemData != null) {
                    activity.selectedUrl = itemData as BaseUrlModel
                }
            }
        }
    }
}
