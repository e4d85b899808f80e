/*
 * Holds the data for the cloud-course screens in LiveData fields and fills those fields from HTTP
 * requests launched in rxLifeScope. Each hand-written request builds a map of string parameters
 * and adds "ts" in whole seconds. It sends that map, then appends a "sign" computed from the same
 * map, so the signature covers every parameter except itself. On success the response is assigned
 * to the matching LiveData field; on failure that field and the throwable go to handleError or
 * showError. The later methods pass both the work and the failure path to helpers created with
 * this view model.
 */
package com.alberio.component.cloud.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.model.CommonNullRespModel
import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.MemberModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.CourseRecommendRespModel
import com.alberio.component.cloud.model.CourseStudyModel
import com.alberio.component.cloud.model.DailyLessonRespModel
import com.alberio.component.cloud.model.KnowledgeCategoryRespModel
import com.alberio.component.cloud.model.KnowledgeRespModel
import com.alberio.component.cloud.model.NewsCategoryRespModel
import com.alberio.component.cloud.model.NewsModel
import com.alberio.component.cloud.model.NewsRespModel
import com.alberio.component.cloud.model.StudyHistoryRespModel
import com.alberio.component.cloud.model.TotalStudyLengthModel
import com.alberio.component.cloud.repository.CloudCourseRepository
import com.telvirel.coroutine.rxLifeScope
import rxhttp.toResponse

/**
 * Declared open, so subclasses can extend it, including overriding repository.
 */
open class CloudCourseViewModel : BaseViewModel() {
    /**
     * Every LiveData field here is created lazily on first access, so observers and request
     * methods share one instance. Each hand-written request method writes only its own field.
     */
    val courseStudyModelLiveData: MutableLiveData<CourseStudyModel> by lazy {
        MutableLiveData<CourseStudyModel>()
    }

    val knowledgeLisLiveData: MutableLiveData<KnowledgeRespModel> by lazy {
        MutableLiveData<KnowledgeRespModel>()
    }

    val studyHistoryLiveData: MutableLiveData<StudyHistoryRespModel> by lazy {
        MutableLiveData<StudyHistoryRespModel>()
    }

    val studyLengthLiveData: MutableLiveData<TotalStudyLengthModel> by lazy {
        MutableLiveData<TotalStudyLengthModel>()
    }

    val dailyLessonLiveData: MutableLiveData<DailyLessonRespModel> by lazy {
        MutableLiveData<DailyLessonRespModel>()
    }

    val collectionLiveData: MutableLiveData<CommonCollectionModel> by lazy {
        MutableLiveData<CommonCollectionModel>()
    }

    val knowledgeCategoryLiveData: MutableLiveData<KnowledgeCategoryRespModel> by lazy {
        MutableLiveData<KnowledgeCategoryRespModel>()
    }

    val newsCategoryLiveData: MutableLiveData<NewsCategoryRespModel> by lazy {
        MutableLiveData<NewsCategoryRespModel>()
    }

    val newsModelLiveData: MutableLiveData<NewsRespModel> by lazy {
        MutableLiveData<NewsRespModel>()
    }

    val courseDetailLiveData: MutableLiveData<CourseDetailModel> by lazy {
        MutableLiveData<CourseDetailModel>()
    }

    val courseRecommendLiveData: MutableLiveData<CourseRecommendRespModel> by lazy {
        MutableLiveData<CourseRecommendRespModel>()
    }

    val memberListLiveData: MutableLiveData<CommonRespModel<MemberModel>> by lazy {
        MutableLiveData<CommonRespModel<MemberModel>>()
    }

    val courseShareLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    val newsDetailLiveData: MutableLiveData<NewsModel> by lazy {
        MutableLiveData<NewsModel>()
    }

    val clockInResultLiveData: MutableLiveData<CommonNullRespModel> by lazy {
        MutableLiveData<CommonNullRespModel>()
    }

    private val mRepository: CloudCourseRepository by lazy {
        CloudCourseRepository()
    }

    /**
     * By default this returns the lazily built mRepository, which is created once on first read. A
     * subclass may override this getter to supply a different CloudCourseRepository.
     */
    open val repository: CloudCourseRepository
        get() = mRepository

    /**
     * 收藏课程、取消收藏
     */
    fun doCollection(id: String, type: Int) {
        rxLifeScope.launch({
            // mapOf returns a read-only map, so each addition uses plus, which returns a new map
            // that is reassigned to params.
            var params = mapOf("id" to id)
            // ts is epoch seconds as text: 12345678 ms becomes "12345". It must be in params
            // before the sign is computed, or the sign would not cover it.
            params = params.plus(
                "ts" to
                        (System.currentTimeMillis() / 1000).toString()
            )
            params = params.plus("type" to type.toString())
            // Unlike the other requests, this one is a PUT and sends params with addAll rather
            // than as query parameters.
            val request = RxHttpUtil.put("/api/favorite")
                .addAll(params)
                .add(
                    "sign",
                    sha256_HMAC_Map(params)
                )
            val result: CommonCollectionModel = request
                .toResponse<CommonCollectionModel>()
                .await()
            // Assigning value (setValue) requires the main thread, so this success block must run
            // there.
            collectionLiveData.value = result
        }, {
            // Failures here go through showError, while every other hand-written request in this
            // class uses handleError.
            showError(collectionLiveData, it)
        })
    }

    fun doGetCourseDetail(id: String) {
        rxLifeScope.launch({
            var params = mapOf("id" to id)
            params = params.plus(
                "ts" to
                        (System.currentTimeMillis() / 1000).toString()
            )
            // sign is added after addAllQuery, so it is computed from exactly the parameters that
            // precede it in the query.
            val request = RxHttpUtil.get("/api/course/content")
                .addAllQuery(params)
                .addQuery(
                    "sign", sha256_HMAC_Map(params)
                )
            val result: CourseDetailModel = request
                .toResponse<CourseDetailModel>()
                .await()
            courseDetailLiveData.value = result
        }, {
            handleError(courseDetailLiveData, it)
        })
    }

    fun doGetCourseStudyHome() {
        rxLifeScope.launch({
            // The map starts empty, so the signed map holds only ts.
            var params = mapOf<String, String>()
            params = params.plus(
                "ts" to
                        (System.currentTimeMillis() / 1000L).toString()
            )
            val request = RxHttpUtil.get("/api/course")
                .addAllQuery(params)
                .addQuery(
                    "sign", sha256_HMAC_Map(params)
                )
            val result: CourseStudyModel = request
                .toResponse<CourseStudyModel>()
                .await()
            courseStudyModelLiveData.value = result
        }, {
            handleError(courseStudyModelLiveData, it)
        })
    }

    /**
     * 只按分类查询，不分页、不按时间和标题过滤
     */
    fun getKnowledgeByCategory(
        cat_id: String
    ) {
        // page 0 fails the page > 0 test and the empty strings fail the isEmpty checks, so only
        // cat_id and ts are sent.
        doGetKnowledge(cat_id, 0, 0, "", "", "")
    }

    fun doGetKnowledge(
        cat_id: String,
        page: Int,
        pageSize: Int,
        publish_start: String,
        publish_end: String,
        title: String
    ) {
        rxLifeScope.launch({
            // Capacity 6 matches the most keys the builder can put. cat_id is always included,
            // even when it is empty.
            var params = buildMap(6) {
                put("cat_id", cat_id)
                // page and page_size are sent together only when page is positive. With page 1 and
                // pageSize 0, both are still sent, and page_size is "0".
                if (page > 0) {
                    put("page", page.toString())
                    put("page_size", pageSize.toString())
                }
                // TextUtils.isEmpty treats both null and "" as empty, so blank filters are left
                // out instead of being sent and signed as empty values.
                if (!TextUtils.isEmpty(publish_end)) {
                    put("publish_end", publish_end)
                }
                if (!TextUtils.isEmpty(publish_start)) {
                    put("publish_start", publish_start)
                }
                if (!TextUtils.isEmpty(title)) {
                    put("title", title)
                }
            }
            params = params.plus(
                "ts" to
                        (System.currentTimeMillis() / 1000).toString()
            )
            val request = RxHttpUtil.get("/api/course/knowledge")
                .addAllQuery(params)
                .addQuery(
                    "sign", sha256_HMAC_Map(params)
                )
            val result: KnowledgeRespModel = request.toResponse<KnowledgeRespModel>().await()
            knowledgeLisLiveData.value = result
        }, {
            handleError(knowledgeLisLiveData, it)
        })
    }

    fun doGetTotalStudyLength(created_start: String, created_end: String) {
        rxLifeScope.launch({
            // When both dates are empty the map stays empty, and the request carries only ts and
            // sign, with no date range.
            var params = buildMap(3) {
                if (!TextUtils.isEmpty(created_end)) {
                    put("created_end", created_end)
                }
                if (!TextUtils.isEmpty(created_start)) {
                    put("created_start", created_start)
                }
            }
            params = params.plus(
                "ts" to
                        (System.currentTimeMillis() / 1000).toString()
            )
            val request = RxHttpUtil.get("/api/course/total-played")
                .addAllQuery(params)
                .addQuery(
                    "sign", sha256_HMAC_Map(params)
                )
            val result: TotalStudyLengthModel =
                request.toResponse<TotalStudyLengthModel>().await()
            studyLengthLiveData.value = result
        }, {
            handleError(studyLengthLiveData, it)
        })
    }

    /**
     * Both the request and its error handling are objects built with this view model and the call
     * arguments. Here page and pageSize come last, unlike in doGetKnowledge.
     */
    fun doGetDailyLesson(publishStart: String, publishEnd: String, title: String, page: Int, pageSize: Int) =
        rxLifeScope.launch(DailyLessonRequest(this, publishStart, publishEnd, title, page, pageSize), DailyLessonErrorHandler(this))

    fun doGetKnowledgeCategory() = rxLifeScope.launch(KnowledgeCategoryRequest(this), KnowledgeCategoryErrorHandler(this))

    fun doGetNewsCategory() = rxLifeScope.launch(NewsCategoryRequest(this), NewsCategoryErrorHandler(this))

    fun doGetCourseRecommend(catId: String) =
        rxLifeScope.launch(CourseRecommendRequest(this, catId), CourseRecommendErrorHandler(this))

    /**
     * The success path wraps a member helper function in a lambda, while the failure path still
     * gets a handler built with this.
     */
    fun doGetNewsList(categoryId: String, page: Int, pageSize: Int) =
        rxLifeScope.launch({ requestNewsList(categoryId, page, pageSize) }, NewsListErrorHandler(this))

    fun doGetNewsDetail(newsId: String) = rxLifeScope.launch({ requestNewsDetail(newsId) }, NewsDetailErrorHandler(this))

    /**
     * createdStart and createdEnd are nullable here, unlike the non-null date strings that
     * doGetTotalStudyLength filters with isEmpty.
     */
    fun doGetStudyHistory(createdStart: String?, createdEnd: String?, page: Int, pageSize: Int) =
        rxLifeScope.launch({ requestStudyHistory(createdStart, createdEnd, page, pageSize) }, StudyHistoryErrorHandler(this))

    fun doGetTeamMemberList() = rxLifeScope.launch({ requestTeamMemberList() }, TeamMemberErrorHandler(this))

    fun doCourseCheckIn() = rxLifeScope.launch({ requestCourseCheckIn() }, CourseCheckInErrorHandler(this))

    /**
     * CourseReportErrorHandler is passed as is, not constructed with this like the other handlers.
     * id may be null and is passed through unchanged.
     */
    fun doCourseReport(id: String?, learnStart: String, leanEnd: String, played: String, isAdd: Boolean) =
        rxLifeScope.launch({ requestCourseReport(id, learnStart, leanEnd, played, isAdd) }, CourseReportErrorHandler)

    /**
     * The target users are passed as a primitive LongArray together with a nullable course id.
     */
    fun doCourseShare(targetUserIds: LongArray, courseId: String?) =
        rxLifeScope.launch({ requestCourseShare(targetUserIds, courseId) }, CourseShareErrorHandler(this))
}
