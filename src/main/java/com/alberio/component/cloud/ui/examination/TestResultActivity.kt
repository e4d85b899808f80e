/*
 * Shows the outcome of one exam record: a header with right count, score, total score and a pass
 * or fail image, then one list row per question. The record id and the confirm-button flag arrive
 * as intent extras written by start. initView shows a loading dialog and asks ExamViewModel for
 * the results. The observer on examResultListLiveData dismisses the dialog and calls bindResult,
 * which fills the header and rebuilds the adapter. The confirm button opens TestRecordActivity and
 * closes this screen.
 */
package com.alberio.component.cloud.ui.examination

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberio.base.views.CommonTitleBar
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.examination.TestResultAdapterItem
import com.alberio.component.cloud.databinding.CloudActivityTestResultBinding
import com.alberio.component.cloud.model.TestQuestionResultModel
import com.alberio.component.cloud.viewmodel.ExamViewModel

class TestResultActivity : BaseCommonVmDbActivity<ExamViewModel, CloudActivityTestResultBinding>() {

    /**
     * A null result leaves the header untouched but still clears the list, so the screen then has
     * no rows.
     */
    private fun bindResult(result: TestQuestionResultModel?) {
        result?.let {
            mViewDataBinding.run {
                // With 8 right answers out of 10 topics, this reads 试题8/10.
                tvQuestion.text = "试题${it.rightCount}/${result.totalTopicCount}"
                tvTestScore.text = it.score.toString()
                tvTotalScore.text = "总分${it.totalScore}"

                // Only status 1 counts as passed, and any other value selects the not-passed image
                // and background.
                if (it.status != 1) {
                    ivResult.setImageResource(R.drawable.cloud_test_result_not_passed)
                    ivBg.setImageResource(R.drawable.cloud_test_result_bg3)
                } else {
                    ivResult.setImageResource(R.drawable.cloud_test_result_passed)
                    ivBg.setImageResource(R.drawable.cloud_test_result_bg1)
                }
            }
        }
        adapter.run {
            // Clearing first keeps rows from an earlier delivery from staying next to the new
            // ones.
            clearItems()
            MediaSessionCompat.render(this) { dslAdapter: DslAdapter ->
                result?.topicList?.forEachIndexed { _, item ->
                    MediaSessionCompat.dslItem(dslAdapter, TestResultAdapterItem()) { resultItem: TestResultAdapterItem ->
                        resultItem.context = mContext
                        resultItem.question = item
                        // Every row gets the full topic count next to its own question, for
                        // example 10 for a ten-question exam.
                        resultItem.totalCount = result.topicList.size
                    }
                }
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        initStatusBar()
        mTitleBar.setCenterTitle(mContext.getString(R.string.cloud_test_result_title))
        // The extra keys must match the ones written by start, and a missing id stays null and is
        // passed on unchanged to the request.
        examRecordId = intent.getStringExtra("extra_exam_record_id")
        // This defaults to false, so the confirm button keeps its layout visibility unless the
        // caller asks for it.
        showConfirmButton = intent.getBooleanExtra("extra_show_confirm_button", false)
        if (showConfirmButton) {
            mViewDataBinding.tvConfirm.visibility = View.VISIBLE
        }
        mViewDataBinding.rvList.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@TestResultActivity.adapter
        }
    }

    override fun onRetry() {
    }

    override fun initData() {
        this.setTitleBarClickListener(mTitleBar) { position ->
            if (position == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvConfirm) {
            mContext.startActivity(Intent(mContext, TestRecordActivity::class.java))
            // Finishing here takes the result screen off the back stack once the records list has
            // been opened.
            finish()
        }
    }

    override fun createViewModel(): ExamViewModel {
        return ExamViewModel()
    }

    private var examRecordId: String? = null
    private var showConfirmButton: Boolean = false

    override fun initView() {
        showLoadingDialog()
        viewModel.run {
            doGetExamResultList(1, 150, examRecordId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cloud_activity_test_result
    }

    private val adapter: DslAdapter = DslAdapter()

    override fun observeState() {
        super.observeState()
        viewModel.examResultListLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            bindResult(it)
        }
    }

    /**
     * This ends loading and switches the page to the error state, while dismissLoadingDialog below
     * returns the page to normal.
     */
    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        setPageState(BaseVmActivity.PageState.ERROR)
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        setPageState(BaseVmActivity.PageState.NORMAL)
    }

    companion object {
        /**
         * It returns the same context it was given, so callers can chain on it.
         */
        fun start(
            context: Context,
            examRecordId: String?,
            showConfirmButton: Boolean
        ): Context {
            context.startActivity(Intent(context, TestResultActivity::class.java).apply {
                putExtra("extra_exam_record_id", examRecordId)
                putExtra("extra_show_confirm_button", showConfirmButton)
            })
            return context
        }
    }

}
