/*
 * Builds signed exam requests and waits for their typed responses. Each public method names an
 * endpoint and passes its parameters through signed. GET calls attach the resulting map as query
 * parameters and POST calls send it as JSON body fields. Each call then suspends until RxHttp
 * converts the response into the requested model. The methods share no state, so callers can use
 * them in any order.
 */
package com.alberio.component.cloud.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.AnswerRespModel
import com.alberio.component.cloud.model.ExamCenterModel
import com.alberio.component.cloud.model.ExamInfoRespModel
import com.alberio.component.cloud.model.ExamListRespModel
import com.alberio.component.cloud.model.ExamScoreModel
import com.alberio.component.cloud.model.TestQuestionResultModel
import com.alberio.component.cloud.model.TestRecordModel
import rxhttp.toResponse

/**
 * Extends CloudCourseRepository rather than BaseRepository directly, inheriting through both.
 * The exam requests ExamViewModel makes: query parameters (or JSON fields) in order, then ts, then sign.
 */
class ExamRepository : CloudCourseRepository() {

    /**
     * Keeps insertion order and leaves out null or empty values. The sign is computed after ts is
     * added but before the sign key exists, so it covers every kept field plus ts. Example:
     * signed("id" to null) yields only ts and sign.
     */
    private fun signed(vararg pairs: Pair<String, String?>): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        pairs.forEach { (key, value) -> if (!value.isNullOrEmpty()) map[key] = value }
        map["ts"] = (System.currentTimeMillis() / 1000).toString()
        map["sign"] = sha256_HMAC_Map(map)
        return map
    }

    /**
     * This is the only method here whose declared result type is nullable.
     */
    suspend fun doGetTestRecordList(page: Int, pageSize: Int, examTypeUserListId: String?): CommonRespModel<TestRecordModel>? =
        RxHttpUtil.get("/api/exam/records")
            .addAllQuery(signed("page" to page.toString(), "page_size" to pageSize.toString(), "exam_type_user_list_id" to examTypeUserListId))
            .toResponse<CommonRespModel<TestRecordModel>>().await()

    /**
     * No parameters are passed, so the query holds just ts and sign.
     */
    suspend fun doGetExamCenterData(): ExamCenterModel =
        RxHttpUtil.get("/api/exam/center").addAllQuery(signed()).toResponse<ExamCenterModel>().await()

    suspend fun doGetExamList(examTypeId: String?): ExamListRespModel =
        RxHttpUtil.get("/api/exam/list").addAllQuery(signed("exam_type_id" to examTypeId))
            .toResponse<ExamListRespModel>().await()

    suspend fun doGetExamInfo(examTypeListId: String?): ExamInfoRespModel =
        RxHttpUtil.get("/api/exam/info").addAllQuery(signed("id" to examTypeListId))
            .toResponse<ExamInfoRespModel>().await()

    suspend fun doGetExamQuestions(examTypeListId: String?): AnswerRespModel =
        RxHttpUtil.get("/api/exam/questions").addAllQuery(signed("id" to examTypeListId))
            .toResponse<AnswerRespModel>().await()

    /**
     * A null answer becomes an empty string, which signed then drops, so the request carries no
     * answer field in that case.
     */
    suspend fun doSubmitAnswer(answer: String?, examSetTopicId: String?, answerRecordId: String?): Any =
        RxHttpUtil.postJson("/api/exam/answer")
            .addAll(signed("record_id" to answerRecordId, "topic_id" to examSetTopicId, "answer" to (answer ?: "")))
            .toResponse<Any>().await()

    suspend fun doFinishExam(examId: String?): ExamScoreModel =
        RxHttpUtil.postJson("/api/exam/finish").addAll(signed("record_id" to examId))
            .toResponse<ExamScoreModel>().await()

    suspend fun doGetExamResultList(page: Int, pageSize: Int, recordId: String?): TestQuestionResultModel =
        RxHttpUtil.get("/api/exam/result")
            .addAllQuery(signed("record_id" to recordId, "page" to page.toString(), "page_size" to pageSize.toString()))
            .toResponse<TestQuestionResultModel>().await()
}
