/*
 * Shows an exam center screen with three exam groups (not yet taken, passed, failed) and a card
 * for the latest test record, reloading both on start, on pull-to-refresh, on retry and on an
 * EventBus message. loadExamCenter starts two view-model requests, and each result comes back
 * through its own LiveData observer in observeState. Each observer dismisses the loading dialog
 * and reveals the content on its own, so the two can arrive in either order. The fragment
 * registers with EventBus in initPage and unregisters in onDestroy, and testRecord links the
 * record card's display to its click handler.
 */
package com.alberio.component.cloud.ui.examination

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmDbFragment
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.utils.DateUtil
import com.alberio.component.cloud.R
import com.alberio.component.cloud.databinding.CloudFragmentExaminationCenterBinding
import com.alberio.component.cloud.helper.ExamHelper
import com.alberio.component.cloud.model.GroupTestModel
import com.alberio.component.cloud.model.TestRecordModel
import com.alberio.component.cloud.viewmodel.ExamViewModel
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xuexiang.xutil.display.DensityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Takes its view model from createViewModel and its layout from getLayoutId, and fills the bound
 * views only from the observers set up in observeState.
 */
class ExaminationCenterFragment : BaseVmDbFragment<ExamViewModel, CloudFragmentExaminationCenterBinding>() {

    /**
     * The three group lists are kept for the fragment's lifetime and are cleared and refilled in
     * place on every exam center update, then handed to the group views.
     */
    private val unTestList: MutableList<GroupTestModel> = mutableListOf()
    private val passedList: MutableList<GroupTestModel> = mutableListOf()
    private val unPassedList: MutableList<GroupTestModel> = mutableListOf()
    /**
     * Holds the record shown in the card, or null when the record list came back empty or has not
     * arrived yet; the card click reads it at tap time.
     */
    private var testRecord: TestRecordModel? = null

    /**
     * Wires the handlers only; data is requested separately through loadData.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        MediaSessionCompat.setOnDenyRepeatClickListener(
            mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_look)
        ) {
            appContext.startActivity(Intent(appContext, TestRecordActivity::class.java))
        }
        // Pull-to-refresh reloads with the loading dialog; showContent ends the refresh animation
        // once a result arrives.
        mViewDataBinding.refreshLayout.setOnRefreshListener {
            loadExamCenter(true)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(
            mViewDataBinding.recordLayout.findViewById<LinearLayout>(R.id.ll_record_content)
        ) {
            // Passes whatever testRecord holds when tapped, which is null before the record list
            // arrives or when it is empty.
            ExamHelper.startExam(appContext, testRecord)
        }
    }

    override fun createViewModel(): BaseViewModel {
        return ExamViewModel()
    }

    /**
     * The first load shows the loading dialog, the same as refresh and retry.
     */
    override fun loadData() {
        loadExamCenter(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.cloud_fragment_examination_center
    }

    /**
     * Only events whose key is 2004 trigger a reload, and that reload skips the loading dialog; a
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (null != event && event.key == 2004) {
            loadExamCenter(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onRetry() {
        loadExamCenter(true)
    }

    /**
     * showContent runs first so an active pull-to-refresh is finished before the page switches to
     * the error state.
     */
    override fun dismissLoadingOnError() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        showContent()
        showPage(BaseVmFragment.PageState.ERROR)
    }

    override fun dismissLoading() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        showPage(BaseVmFragment.PageState.NORMAL)
    }


    /**
     * Both requests go out back to back without waiting on each other; the record list request
     * uses the fixed arguments 1, 1 and an empty string.
     */
    private fun loadExamCenter(showLoading: Boolean) {
        if (showLoading) showLoading()
        mViewModel.doGetTestRecordList(1, 1, "")
        mViewModel.doGetExamCenterData()
    }

    /**
     * Safe to call from both observers: the refresh is finished only while it is active, and the
     * visibility is set only when it differs.
     */
    private fun showContent() {
        val refreshLayout = mViewDataBinding.refreshLayout
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
        if (mViewDataBinding.svContent.visibility != View.VISIBLE) {
            mViewDataBinding.svContent.visibility = View.VISIBLE
        }
    }

    override fun observeState() {
        super.observeState()

        // A null model clears all three groups, because the lists are emptied before the null-safe
        // refill; a null sub-list is treated as empty.
        mViewModel.examCenterModelLiveData.observe(this, { model ->
            LoadingDialogUtil.dismiss()
            showContent()
            unTestList.clear()
            passedList.clear()
            unPassedList.clear()
            model?.run {
                unTestList.addAll(preExamList ?: listOf())
                passedList.addAll(passExamList ?: listOf())
                unPassedList.addAll(failExamList ?: listOf())
            }
            mViewDataBinding.unTestGroupView.run {
                setGroupTitle(appContext.getString(R.string.cloud_not_test))
                // Only the not-yet-taken group turns off group extension; the other two keep the
                // view's own setting.
                setAllowedGroupExtend(false)
                setGroups(unTestList)
                setOnItemClickListener {
                    // Each group opens the same activity with the tapped item's id, which may be
                    // null.
                    SpecialExamListActivity.start(
                        appContext,
                        it?.id
                    )
                }
            }
            mViewDataBinding.passedGroupView.run {
                setGroupTitle(appContext.getString(R.string.cloud_passed))
                setGroups(passedList)
                setOnItemClickListener {
                    SpecialExamListActivity.start(
                        appContext,
                        it?.id
                    )
                }
            }
            mViewDataBinding.unPassedGroupView.run {
                setGroupTitle(appContext.getString(R.string.cloud_not_pass))
                setGroups(unPassedList)
                setOnItemClickListener {
                    SpecialExamListActivity.start(
                        appContext,
                        it?.id
                    )
                }
            }
        })

        mViewModel.examRecordModelLiveData.observe(this, { data ->
            LoadingDialogUtil.dismiss()
            showContent()
            // A null or empty list hides the name, time and status, shows the no-record text and
            // clears testRecord so a card tap passes null.
            if (data.isNullOrEmpty()) {
                //隐藏其他控件，显示未考试提示
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_name).visibility = View.GONE
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_no_record).visibility = View.VISIBLE
                this.testRecord = null
            } else {
                //显示考试记录，隐藏未考试控件
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_no_record).visibility = View.GONE
                // The rounded 4dp background is built and set again on each non-empty update.
                val bg = DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                    .setCornersRadius(DensityUtils.dp2px(4f).toFloat())
                    .setSolidColor(ContextCompat.getColor(appContext, R.color.color_ccFFFFFF))
                    .build()
                mViewDataBinding.recordLayout.findViewById<LinearLayout>(R.id.ll_record_content).background = bg
                // Only the first element of the list is shown, even when more records come back.
                testRecord = data.first()
                testRecord?.run {
                    mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_name).text = examName
                    mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_time).text =
                        DateUtil.normalizeDateTime(beginAt)
                    val textColor: Int
                    // Maps the status to a label and color: 1 gives "已通过" in blue, 2 gives "未通过"
                    // in red, and any other value gives "进行中" in black.
                    val status = when (this.status) {
                        1 -> {
                            textColor = R.color.colorCommonBlue
                            "已通过"
                        }
                        2 -> {
                            textColor = R.color.color_FF5555
                            "未通过"
                        }
                        else -> {
                            textColor = R.color.colorCommonTextBlack
                            "进行中"
                        }
                    }
                    mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_status).setText(status)
                    // textColor holds a color resource id, so it is resolved through ContextCompat
                    // before it is applied.
                    mViewDataBinding.recordLayout.findViewById<TextView>(R.id.tv_status).setTextColor(
                        ContextCompat.getColor(
                            appContext,
                            textColor
                        )
                    )
                }
            }

        })
    }
}
