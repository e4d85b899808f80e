/*
 * Loads and submits exam data for the UI. Each public method starts a coroutine in rxLifeScope
 * that calls the matching ExamRepository request and publishes the result into its own LiveData
 * field, so screens read results by observing those fields rather than through return values. A
 * failure is passed to the parent's showError or handleError together with the LiveData the
 * success would have filled. The repository is built lazily and shared by every request. No method
 * waits for or cancels another, so overlapping calls publish in whatever order their responses
 * finish.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.component.cloud.model.AnswerRespModel
import com.alberio.component.cloud.model.ExamCenterModel
import com.alberio.component.cloud.model.ExamInfoRespModel
import com.alberio.component.cloud.model.ExamListRespModel
import com.alberio.component.cloud.model.ExamScoreModel
import com.alberio.component.cloud.model.TestQuestionResultModel
import com.alberio.component.cloud.model.TestRecordModel
import com.alberio.component.cloud.repository.ExamRepository
import com.telvirel.coroutine.rxLifeScope

class ExamViewModel: CloudCourseViewModel() {
    /**
     * Created on first access, so no repository exists until a request or the repository property
     * touches it.
     */
    private val mRepository: ExamRepository by lazy {
        ExamRepository()
    }

    val examCenterModelLiveData: MutableLiveData<ExamCenterModel> by lazy { MutableLiveData<ExamCenterModel>() }
    val examRecordModelLiveData: MutableLiveData<List<TestRecordModel>> by lazy { MutableLiveData<List<TestRecordModel>>() }
    val examListLiveData: MutableLiveData<ExamListRespModel> by lazy { MutableLiveData<ExamListRespModel>() }
    val examInfoRespModelLiveData: MutableLiveData<ExamInfoRespModel> by lazy { MutableLiveData<ExamInfoRespModel>() }
    val answerRespModelLiveData: MutableLiveData<AnswerRespModel> by lazy { MutableLiveData<AnswerRespModel>() }
    private val submitAnswerModelLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val submitExamModelLiveData: MutableLiveData<ExamScoreModel> by lazy { MutableLiveData<ExamScoreModel>() }
    val examResultListLiveData: MutableLiveData<TestQuestionResultModel> by lazy { MutableLiveData<TestQuestionResultModel>() }
    /**
     * Narrows the parent's repository to ExamRepository and always returns the same lazy instance.
     */
    override val repository: ExamRepository
        get() = mRepository

    fun doGetTestRecordList(
        page: Int,
        pageSize: Int,
        examTypeUserListId: String?,
    ) {
        rxLifeScope.launch({
            repository.doGetTestRecordList(page, pageSize, examTypeUserListId).also {
                // A null response or a null list becomes an empty list, so observers never receive
                // a null list from this path.
                postSuccess(examRecordModelLiveData, it?.list ?: emptyList())

            }
        }, {
            // This error goes to showError, while the exam-center, info, list, question and result
            // loaders use handleError.
            showError(examRecordModelLiveData, it)
        })
    }

    fun doFinishExam(examId: String?) {
        rxLifeScope.launch({
            repository.doFinishExam(examId).also {
                // Assigned through value instead of postSuccess; LiveData only accepts value on
                // the main thread, so this relies on the launch block running there.
                submitExamModelLiveData.value = it
            }
        }, {
            showError(submitExamModelLiveData, it)
        })
    }

    fun doGetExamCenterData() {
        rxLifeScope.launch({
            repository.doGetExamCenterData().also {
                postSuccess(examCenterModelLiveData, it)
            }
        }, {
           handleError(examCenterModelLiveData, it)
        })
    }

    fun doGetExamInfo(examTypeListId:String?) {
        rxLifeScope.launch({
            repository.doGetExamInfo(examTypeListId).also {
                postSuccess(examInfoRespModelLiveData, it)
            }
        }, {
            handleError(examInfoRespModelLiveData, it)
        })
    }

    fun doGetExamList(
        examTypeId: String?,
    ) {
        rxLifeScope.launch({
            repository.doGetExamList(examTypeId).also {
                postSuccess(examListLiveData, it)
            }
        }, {
            handleError(examListLiveData, it)
        })
    }

    fun doGetExamQuestions(examTypeListId: String?) {
        rxLifeScope.launch({
            repository.doGetExamQuestions(examTypeListId).also {
                postSuccess(answerRespModelLiveData, it)
            }
        }, {
            handleError(answerRespModelLiveData, it)
        })
    }

    fun doGetExamResultList(
        page: Int,
        pageSize: Int,
        recordId: String?,
    ) {
        rxLifeScope.launch({
            repository.doGetExamResultList(page, pageSize, recordId).also {
                // Like doFinishExam, this sets value directly and needs the same main-thread
                // launch block.
                examResultListLiveData.value = it
            }
        }, {
            handleError(examResultListLiveData, it)
        })
    }

    fun doSubmitAnswer(
        answer: String?,
        examSetTopicId: String?,
        answerRecordId:String?,
    ) {
        rxLifeScope.launch({
            repository.doSubmitAnswer(answer, examSetTopicId,answerRecordId).also {
                // The LiveData is private, so this result can only be observed from inside this
                // class.
                submitAnswerModelLiveData.value = it
            }
        }, {
            showError(submitAnswerModelLiveData, it)
        })
    }
}
