/*
 * Shows one exam's test subjects, together with its title, description, deadline and a colored
 * status label. The activity is started with an exam id extra and reads it in initParams. It asks
 * ExamViewModel for the exam list on every onResume, so the data reloads whenever the screen comes
 * back to the foreground. Each result arrives through examListLiveData, which refills the shared
 * testSubjects list, rebuilds the DslAdapter and styles the status label.
 */
package com.alberio.component.cloud.ui.examination

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.views.ButtonBgUi
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.examination.TestSubjectAdapterItem
import com.alberio.component.cloud.databinding.CloudActivitySpecialExamListBinding
import com.alberio.component.cloud.model.ExamListRespModel
import com.alberio.component.cloud.model.TestSubjectModel
import com.alberio.component.cloud.viewmodel.ExamViewModel
import com.xuexiang.xutil.display.DensityUtils

class SpecialExamListActivity : BaseCommonVmDbActivity<ExamViewModel, CloudActivitySpecialExamListBinding>() {

    companion object {

        const val EXTRA_EXAM_ID = "extra_exam_id"

        /**
         * Returns the context through apply, not Unit; a null examId is still put as an extra and
         * reads back as null.
         */
        fun start(context: Context, examId: String?) = context.apply {
            startActivity(
                Intent(context, SpecialExamListActivity::class.java).apply {
                    putExtra(EXTRA_EXAM_ID, examId)
                }
            )
        }
    }

    private val adapter: DslAdapter = DslAdapter()

    private val testSubjects: MutableList<TestSubjectModel> = mutableListOf()

    /**
     * Overwritten in initParams by the intent extra, which is null when the extra is missing; it
     * is passed to doGetExamList unchanged.
     */
    private var examId: String? = ""

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        mTitleBar.setCenterTitle(mContext.getString(R.string.cloud_special_exam_title))

        examId = intent.getStringExtra(EXTRA_EXAM_ID)

        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        // Every list refresh renders into this one adapter instance, so it is attached once here.
        mViewDataBinding.rvList.adapter = adapter
    }

    override fun initData() {
        setTitleBarClickListener(mTitleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> finish()
            }
        }
    }

    override fun initView() {
    }

    override fun observeState() {
        super.observeState()
        mViewModel.examListLiveData.observe(this, Observer<ExamListRespModel?> { result ->
            LoadingDialogUtil.dismiss()
            // Clearing first makes a null result empty the list instead of keeping subjects from
            // an earlier load, but the header texts and status keep their previous values in that
            // case.
            testSubjects.clear()
            if (result == null) {
                refreshList()
            } else {
                val list = result.list
                if (!list.isNullOrEmpty()) {
                    testSubjects.addAll(list)
                }
                refreshList()

                mViewDataBinding.tvTitle.text = result.typeName
                mViewDataBinding.tvDesc.text = result.introduction
                // Shows endAt with a fixed suffix appended.
                mViewDataBinding.tvDeadline.text = "${result.endAt}前"
                // 1: passed, 2: failed, anything else: not taken yet
                val labelText = when (result.status) {
                    1 -> {
                        updateStatusStyle(R.color.colorCommonBlue, R.color.color_F3F8FE)
                        "已通过"
                    }
                    2 -> {
                        updateStatusStyle(R.color.color_FF5555, R.color.color_FFF7F7)
                        "未通过"
                    }
                    else -> {
                        updateStatusStyle(R.color.color_53C292, R.color.color_EEFFF6)
                        "待考试"
                    }
                }
                mViewDataBinding.tvStatus.text = labelText
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.cloud_activity_special_exam_list

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the subjects and the status.
        mViewModel.doGetExamList(examId)
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        // Sets the error page state after closing the loading dialog; hideLoadingDialog does the
        // same but restores the normal state.
        setPageState(BaseVmActivity.PageState.ERROR)
    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        setPageState(BaseVmActivity.PageState.NORMAL)
    }

    override fun createViewModel(): ExamViewModel = ExamViewModel()

    override fun onRetry() {
    }

    /**
     * Both arguments are color resource ids resolved against mContext; the background radius is
     * 2dp converted to pixels.
     */
    private fun updateStatusStyle(textColorRes: Int, bgColorRes: Int) {
        mViewDataBinding.tvStatus.setTextColor(
            ContextCompat.getColor(mContext, textColorRes)
        )
        ButtonBgUi.applyStyle(
            mViewDataBinding.tvStatus,
            ContextCompat.getColor(mContext, bgColorRes),
            0,
            DensityUtils.dp2px(2f)
        )
    }

    private fun refreshList() {
        // Clearing before rendering stops repeated loads from stacking duplicate rows; with no
        // subjects the adapter stays empty and render is skipped.
        adapter.clearItems()
        if (testSubjects.isEmpty()) {
            return
        }
        adapter.render {
            testSubjects.forEach {
                // Each subject becomes one TestSubjectAdapterItem that gets the activity context
                // and its model.
                dslItem(TestSubjectAdapterItem()) {
                    context = mContext
                    subject = it
                }
            }
        }
    }
}
