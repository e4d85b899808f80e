/*
 * Shows the introduction page for one exam, identified by the exam id in the launching intent,
 * along with that exam's past test records. initView shows loading and asks ExamViewModel for the
 * exam info and the record list. observeState fills the header, attempt counter, course row and
 * start button from the first LiveData, and rebuilds the DslAdapter list from the second. Tapping
 * start asks for confirmation, then opens AnswerActivity with the same exam id and closes this
 * page. Opening the linked course sets needRefresh, so the next onResume reloads both requests.
 */
package com.alberio.component.cloud.ui.examination

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.SpanUtils
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.examination.SubjectTestRecordAdapterItem
import com.alberio.component.cloud.databinding.CloudActivitySubjectIntroductionBinding
import com.alberio.component.cloud.model.ExamInfoRespModel
import com.alberio.component.cloud.model.TestRecordModel
import com.alberio.component.cloud.viewmodel.ExamViewModel

class SubjectIntroductionActivity : BaseCommonVmDbActivity<ExamViewModel, CloudActivitySubjectIntroductionBinding>() {

    /**
     * Latest exam info from the observer, null until it arrives; the course-row click reads
     * courseId from it and does nothing while it is null.
     */
    var examInfo :ExamInfoRespModel? = null
    /**
     * Set only when the course row is clicked; onResume clears it and reloads, so one return from
     * the course triggers one reload.
     */
    var needRefresh = false
    val adapter = DslAdapter()
    /**
     * Copy of the latest record list; it is cleared together with the adapter on each emission, so
     * repeated loads never append duplicates.
     */
    val testRecords = mutableListOf<TestRecordModel>()

    /**
     * Replaced in initParams by the intent extra, which is null when the extra is absent.
     */
    var examId: String? = ""

    override fun createViewModel(): ExamViewModel =  ExamViewModel()

    override fun getLayoutId() = R.layout.cloud_activity_subject_introduction

    /**
     * Retry reruns both requests, not only the one that failed.
     */
    override fun onRetry() {
        initView()
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        mTitleBar.visibility = View.GONE
        // Read here, before initView runs, because both view-model requests take this id.
        examId = intent.getStringExtra("extra_exam_id")
        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(contextActivity)
        mViewDataBinding.rvList.adapter = adapter
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        setPageState(BaseVmActivity.PageState.ERROR)
    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
        setPageState(BaseVmActivity.PageState.NORMAL)
    }

    override fun initView() {
        showLoading()
        viewModel.doGetExamInfo(examId)
        // Passes 1 and 100 along with the exam id. The two responses arrive independently, and
        // each observer dismisses the loading dialog on its own.
        viewModel.doGetTestRecordList(1, 100, examId)
    }

    override fun observeState() {
        super.observeState()

        viewModel.examInfoRespModelLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            examInfo = it
            it?.apply {
                mViewDataBinding.tvTitle.text = examName
                mViewDataBinding.tvQuestionNum.text = StringBuilder()
                    .append(topicCount).append("道题").toString()
                mViewDataBinding.tvScore.text = StringBuilder()
                    .append(passGrade).append("分/").append(totalGrade).append('分').toString()
                mViewDataBinding.tvExamLength.text = StringBuilder()
                    .append(examTime).append("分钟").toString()
                val alreExamNum = alreExamNum
                val maxExamNum = examNum
                // Chooses the attempt label. examNum 0 gives "不限" in black. If 1 of 3 attempts are
                // used, it gives "1" in blue plus "/3" in black, both at size 13. If 3 of 3 are
                // used, it gives plain "3/3" in gray.
                if (maxExamNum <= 0) {
                    mViewDataBinding.tvExamNum.text = "不限"
                    mViewDataBinding.tvExamNum.setTextColor(ContextCompat.getColor(contextActivity, R.color.colorCommonTextBlack))

                } else if (alreExamNum < maxExamNum) {
                    mViewDataBinding.tvExamNum.text = SpanUtils().append(alreExamNum.toString())
                        .setForegroundColor(ContextCompat.getColor(contextActivity, R.color.colorCommonBlue))
                        .setFontSize(13, true).append("/" + examNum.toString())
                        .setForegroundColor(ContextCompat.getColor(contextActivity, R.color.colorCommonTextBlack))
                        .setFontSize(13, true).create()
                } else {
                    mViewDataBinding.tvExamNum.text = StringBuilder()
                        .append(alreExamNum).append('/').append(examNum).toString()
                    mViewDataBinding.tvExamNum.setTextColor(ContextCompat.getColor(contextActivity, R.color.colorCommonGray2))
                }



                /**
                 *  是否学习教程
                 */
                if (isStudy !=0 ){
                    mViewDataBinding.llStudyCourse.visibility = View.VISIBLE
                    // Shows, for example, unStudyTime 5 and studyTime 30 as "5/30分钟".
                    mViewDataBinding.tvStudyCourse.text = it.courseName
                    mViewDataBinding.tvCourseTime.text = StringBuilder()
                        .append(unStudyTime).append('/').append(studyTime)
                        .append("分钟").toString()
                }else {
                    mViewDataBinding.llStudyCourse.visibility = View.GONE
                }



                /**
                 * isLock 为 1 时禁用开始按钮
                 */
                if (examInfo?.isLock == 1){
                    setStartButtonEnabled(false)
                }else {
                    setStartButtonEnabled(true)
                }
            }

        })
        viewModel.examRecordModelLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            testRecords.clear()
            adapter.clearItems()
            if (it.isNullOrEmpty()) {
                mViewDataBinding.tvNoRecord.visibility = View.VISIBLE
            } else {
                mViewDataBinding.tvNoRecord.visibility = View.GONE
                testRecords.addAll(it)
                // Each record becomes one SubjectTestRecordAdapterItem that carries the activity
                // context and that record.
                MediaSessionCompat.render(adapter) { dslAdapter ->
                    testRecords.forEach { testRecord ->
                        MediaSessionCompat.dslItem(dslAdapter, SubjectTestRecordAdapterItem()) { item ->
                            item.context = contextActivity
                            item.record = testRecord
                        }
                    }
                }
            }

        })
    }

    /**
     * Swaps the background drawable together with isEnabled, so the disabled look always matches
     * the clickable state.
     */
    fun setStartButtonEnabled(enabled :Boolean){
        if (enabled){
            mViewDataBinding.tvStart.isEnabled = true
            mViewDataBinding.tvStart.background = ContextCompat.getDrawable(contextActivity,R.drawable.cloud_test_center_button_bg)
        }else {
            mViewDataBinding.tvStart.isEnabled = false
            mViewDataBinding.tvStart.background = ContextCompat.getDrawable(contextActivity,R.drawable.cloud_test_center_disable_button_bg)
        }

    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reset before reloading, so a later resume without another course visit does not fetch
        // again.
        if (needRefresh){
            needRefresh = false
            initView()
        }
    }

    override fun initEvent() {
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivBack) {
            finish()
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvStart) {
            // The exam starts only after confirmation. finish removes this page, so going back
            // from the answer screen does not return here.
            MediaSessionCompat.showConfirm(contextActivity, "", "确定开始考试？") {
                val context = contextActivity
                val intent = Intent(context, AnswerActivity::class.java)
                intent.putExtra("extra_exam_id", examId)
                context.startActivity(intent)
                finish()
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.llStudyCourse) {
            examInfo?.apply {
                needRefresh = true
                // Only courseId comes from the exam info; the remaining constructor arguments are
                // fixed literals.
                val courseModel = CourseModel(courseId, "", 1, "", false, "", 0L, "", "", 1 )
                // needRefresh, set above, makes the page refetch exam info and records when it
                // returns to the foreground after this navigation.
                ARouter.getInstance().build("/cloud/video_play_service").withSerializable("extra_course_model", courseModel).navigation()
            }
        }
    }

    companion object
}
