/*
 * Holds one lazily created MutableLiveData per screen result. For each request it launches a
 * coroutine in rxLifeScope that fetches data and publishes it to the matching LiveData; most
 * requests pass a failure to handleError along with that same LiveData. The requests written out
 * in this class build a LinkedHashMap ending in a seconds-based ts, send it with a sign value from
 * sha256_HMAC_Map, await the typed response and assign it; doGetMemberList goes through
 * mRepository instead. The remaining public methods only pair a request body with an error
 * handler, so the work and the publishing happen in those functions. Screens observe the fields
 * and call the do methods; results arrive asynchronously, and a later success replaces the earlier
 * value.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.CourseListRespModel
import com.alberio.common.model.MineInfoModel
import com.alberio.common.model.PlanModel
import com.alberio.common.model.ProductFilterModel
import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.model.UploadFileResultModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.home.model.InviteInfoModel
import com.alberio.component.mine.model.AttendanceManageModel
import com.alberio.component.mine.model.DiscountRespModel
import com.alberio.component.mine.model.InsuranceModel
import com.alberio.component.mine.model.JobNumberRespModel
import com.alberio.component.mine.model.MemberDetailAttendanceModel
import com.alberio.component.mine.model.MemberInfoModel
import com.alberio.component.mine.model.MineHomeModel
import com.alberio.component.mine.model.OrgListRespModel
import com.alberio.component.mine.model.PlanInfoModel
import com.alberio.component.mine.model.PolicyListRespModel
import com.alberio.component.mine.model.PolicyStatusModel
import com.alberio.component.mine.model.PosterCategoryModel
import com.alberio.component.mine.model.PosterRespModel
import com.alberio.component.mine.model.ProductListRespModel
import com.alberio.component.mine.model.ScoreDetailModel
import com.alberio.component.mine.model.TeamAllAttendanceRespModel
import com.alberio.component.mine.model.TeamMemberInfoRespModel
import com.alberio.component.mine.model.TeamMemberRespModel
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.component.mine.model.TeamRelationRespModel
import com.alberio.component.mine.model.TeamScoreDataModel
import com.alberio.component.mine.model.TeamTodayAttendanceModel
import com.alberio.component.mine.model.TeamTotalPlanModel
import com.alberio.component.mine.model.menu.ExhibitionQualificationModel
import com.alberio.component.mine.model.order.PolicyNoticeInfoModel
import com.alberio.component.mine.model.order.PolicyNoticeRespModel
import com.alberio.component.mine.model.team.ProductPerformanceModel
import com.alberio.component.mine.model.BaseFinanceModel
import com.alberio.component.mine.model.tools.CommissionModel
import com.alberio.component.mine.model.CommissionRespModel
import com.alberio.component.mine.model.tools.ElectronicLicenseModel
import com.alberio.component.mine.repository.MineRepository
import com.telvirel.coroutine.rxLifeScope
import rxhttp.toResponse
import android.content.Context
import android.net.Uri
import com.alberio.component.mine.viewmodel.doGetMyHomeInfo as doGetMyHomeInfoBody
import com.alberio.component.mine.viewmodel.doGetFinanceBaseData as doGetFinanceBaseDataBody
import com.alberio.component.mine.viewmodel.doChangePassword as doChangePasswordBody
import com.alberio.component.mine.viewmodel.doGetUpdate as doGetUpdateBody
import com.alberio.component.mine.viewmodel.doLoginOut as doLoginOutBody
import com.alberio.component.mine.viewmodel.doUpdateUserAvatar as doUpdateUserAvatarBody
import com.alberio.component.mine.viewmodel.doGetAttendance as doGetAttendanceBody
import com.alberio.component.mine.viewmodel.doGetProductFavoriteList as doGetProductFavoriteListBody
import com.alberio.component.mine.viewmodel.doGetPlanList as doGetPlanListBody
import com.alberio.component.mine.viewmodel.doDeletePlan as doDeletePlanBody
import com.alberio.component.mine.viewmodel.doGetEffectivePolicyStatus as doGetEffectivePolicyStatusBody
import com.alberio.component.mine.viewmodel.doGetNotEffectivePolicyStatus as doGetNotEffectivePolicyStatusBody
import com.alberio.component.mine.viewmodel.doGetManualPolicy as doGetManualPolicyBody
import com.alberio.component.mine.viewmodel.doSubmitPolicyNotice as doSubmitPolicyNoticeBody
import com.alberio.component.mine.viewmodel.doGetTeamPlan as doGetTeamPlanBody
import com.alberio.component.mine.viewmodel.doGetTeamScore as doGetTeamScoreBody
import com.alberio.component.mine.viewmodel.doGetTeamRelation as doGetTeamRelationBody
import com.alberio.component.mine.viewmodel.doGetTeamRelationMemberList as doGetTeamRelationMemberListBody
import com.alberio.component.mine.viewmodel.doGetTeamAllAttendance as doGetTeamAllAttendanceBody
import com.alberio.component.mine.viewmodel.doGetTeamPlanList as doGetTeamPlanListBody
import com.alberio.component.mine.viewmodel.doGetTeamScoreList as doGetTeamScoreListBody
import com.alberio.component.mine.viewmodel.doGetMemberInfo as doGetMemberInfoBody
import com.alberio.component.mine.viewmodel.doGetTeamMemberInfo as doGetTeamMemberInfoBody
import com.alberio.component.mine.viewmodel.doGetExhibitionQualification as doGetExhibitionQualificationBody
import com.alberio.component.mine.viewmodel.doGetElectronicLicenseInfo as doGetElectronicLicenseInfoBody
import com.alberio.component.mine.viewmodel.doGetJobNumberList as doGetJobNumberListBody
import com.alberio.component.mine.viewmodel.doGetOrgList as doGetOrgListBody
import com.alberio.component.mine.viewmodel.doGetPosterCategory as doGetPosterCategoryBody
import com.alberio.component.mine.viewmodel.doGetPosterList as doGetPosterListBody
import com.alberio.component.mine.viewmodel.doSendPoster as doSendPosterBody

/**
 * Each request method repeats the same steps (build the map, call sha256_HMAC_Map, await, publish), which is
 * why the duplicate-code inspection is silenced for the whole class.
 */
@Suppress("DuplicatedCode")
open class MineViewModel : BaseViewModel() {
    /**
     * Typed as Any, so observers can only react to a value arriving; they cannot read a typed
     * model from it.
     */
    val settingModelLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData()
    }

    /**
     * Like every field here, it is created on first access. lazy is synchronized by default, so a
     * screen and a request that touch it first still share one instance for the life of the view
     * model.
     */
    val mineHomeLiveData: MutableLiveData<MineHomeModel> by lazy {
        MutableLiveData()
    }

    /**
     * The element type is nullable, so observers must handle a null MineInfoModel; doGetUserInfo
     * assigns its awaited result here directly.
     */
    val mineInfoLiveData by lazy { MutableLiveData<MineInfoModel?>() }

    val updateModelLiveData: MutableLiveData<CommonUpgradeModel> by lazy {
        MutableLiveData()
    }

    val policyListLiveData: MutableLiveData<PolicyListRespModel> by lazy {
        MutableLiveData()
    }

    /**
     * Holds a MutableList, so an observer that edits the list changes the very object stored here
     * and triggers no new dispatch.
     */
    val effectivePolicyStatusLiveData: MutableLiveData<MutableList<PolicyStatusModel>> by lazy {
        MutableLiveData()
    }

    /**
     * Same element type as effectivePolicyStatusLiveData but a separate holder, so the two status
     * lists never overwrite each other.
     */
    val notEffectivePolicyStatusLiveData: MutableLiveData<MutableList<PolicyStatusModel>> by lazy {
        MutableLiveData()
    }

    /**
     * WealthModel is written fully qualified because it is not among the imports.
     */
    val myWealthModelLiveData: MutableLiveData<List<com.alberio.component.mine.model.WealthModel>> by lazy { MutableLiveData() }

    val commissionRespModelLiveData: MutableLiveData<CommissionRespModel> by lazy {
        MutableLiveData()
    }

    /**
     * 考勤管理
     */
    val attendanceManageModelLiveData: MutableLiveData<AttendanceManageModel> by lazy { MutableLiveData() }

    /**
     * 产品列表
     */
    val productListLiveData by lazy { MutableLiveData<ProductListRespModel>() }

    /**
     * 学习列表
     */
    val courseListLiveData by lazy { MutableLiveData<CourseListRespModel>() }

    /**
     * 收藏操作
     */
    val collectionLiveData by lazy { MutableLiveData<CommonCollectionModel>() }

    /**
     * 优惠活动列表
     */
    val discountListLiveData by lazy { MutableLiveData<List<InsuranceModel>?>() }

    /**
     * 优惠活动详情
     */
    val discountDetailLiveData by lazy { MutableLiveData<DiscountRespModel>() }

    val posterCategoryLiveData by lazy { MutableLiveData<List<PosterCategoryModel>>() }

    /**
     * doGetPosterListByName stores the whole PosterRespModel here rather than an unwrapped list.
     */
    val posterListLiveData by lazy { MutableLiveData<PosterRespModel>() }

    /**
     * Nullable, filled by doGetInviteInfo with the response exactly as awaited.
     */
    val inviteInfoLiveData by lazy { MutableLiveData<InviteInfoModel?>() }

    val jobNumberListLiveData by lazy { MutableLiveData<JobNumberRespModel>() }

    /**
     * Any again: the value only signals that the request finished.
     */
    val changePasswordLiveData by lazy { MutableLiveData<Any>() }

    val orgListLiveData by lazy { MutableLiveData<OrgListRespModel>() }

    /**
     * doGetMemberList stores the MineRepository return object here as it is, with no unwrapping in
     * this class.
     */
    val teamMemberListLiveData: MutableLiveData<TeamMemberRespModel> by lazy { MutableLiveData() }

    val memberInfoLiveData by lazy { MutableLiveData<MemberInfoModel>() }

    val teamMemberInfoLiveData by lazy { MutableLiveData<TeamMemberInfoRespModel>() }

    /**
     * 团队成员当日考勤详情
     */
    val teamTodayAttendanceLiveData by lazy { MutableLiveData<TeamTodayAttendanceModel>() }

    /**
     * 团队成员考勤详情列表
     */
    val teamAllAttendanceLiveData by lazy { MutableLiveData<TeamAllAttendanceRespModel>() }

    /**
     * 成员考勤详情
     */
    val memberDetailAttendanceLiveData by lazy { MutableLiveData<MemberDetailAttendanceModel>() }

    val teamTotalPlanLiveData by lazy { MutableLiveData<TeamTotalPlanModel>() }

    val teamScoreTotalLiveData by lazy { MutableLiveData<TeamScoreDataModel>() }

    val teamRelationRespModelLiveData by lazy { MutableLiveData<TeamRelationRespModel>() }

    val teamPlanListLiveData by lazy { MutableLiveData<List<TeamPlanModel>?>() }

    /**
     * Filled by doGetPlanByMemberId with the list taken out of a CommonRespModel<PlanInfoModel>.
     */
    val planInfoModelLiveData by lazy { MutableLiveData<List<PlanInfoModel>>() }

    /**
     * Same type as teamPlanListLiveData but kept apart; doGetMemberPlanList fills this one, so a
     * single member's plans never replace the team list.
     */
    val memberPlanListLiveData by lazy { MutableLiveData<List<TeamPlanModel>?>() }

    val teamRelationMembersLiveData by lazy { MutableLiveData<List<MemberInfoModel>>() }

    val courseDetailLiveData by lazy { MutableLiveData<CourseDetailModel>() }

    /**
     * Filled by doGetMemberScoreInfo; doGetScoreDetail and doGetProductScoreInfo use their own
     * fields, so their results stay apart.
     */
    val memberScoreInfoLiveData by lazy { MutableLiveData<List<TeamPerformanceModel>>() }

    val scoreDetailLiveData by lazy { MutableLiveData<List<ScoreDetailModel>>() }

    val teamScoreListLiveData by lazy { MutableLiveData<List<TeamPerformanceModel>>() }

    val sendPosterResultLiveData by lazy { MutableLiveData<Any>() }

    /**
     * The only field created with an explicit initial value. Because MutableLiveData(null) counts
     * as set, an observer gets null at once, while fields built with MutableLiveData() dispatch
     * nothing until first assigned.
     */
    val planListLiveData: MutableLiveData<List<PlanModel>?> by lazy { MutableLiveData(null) }

    /**
     * Any: observers learn only that the deletion request completed.
     */
    val deletePlanResultLiveData by lazy { MutableLiveData<Any>() }

    /**
     * Filled by doGetProductScoreInfo from the list inside
     * CommonRespModel<ProductPerformanceModel>.
     */
    val productPerformancesLiveData by lazy { MutableLiveData<List<ProductPerformanceModel>>() }

    val exhibitionQualifyModelLiveData by lazy { MutableLiveData<ExhibitionQualificationModel?>() }

    val policyNoticeInfoModelLiveData by lazy { MutableLiveData<PolicyNoticeInfoModel?>() }

    val policyNoticeRespModelLiveData by lazy { MutableLiveData<PolicyNoticeRespModel?>() }

    val commissionModelsLiveData by lazy { MutableLiveData<List<CommissionModel>?>() }

    val baseFinanceModelLiveData by lazy { MutableLiveData<BaseFinanceModel?>() }

    val electronicLicenseModelLiveData by lazy { MutableLiveData<ElectronicLicenseModel?>() }

    val productFilterLiveData by lazy { MutableLiveData<List<ProductFilterModel>?>() }

    val uploadFileResultLiveData by lazy { MutableLiveData<UploadFileResultModel?>() }

    val updateAvatarLiveData by lazy { MutableLiveData<Any>() }

    /**
     * open, so a subclass can supply another MineRepository. Of the request code shown, only
     * doGetMemberList goes through it.
     */
    open val mRepository: MineRepository by lazy { MineRepository() }

    /**
     * Sends id, ts and type plus a "sign" value computed from exactly those three entries; "sign"
     * is added after the map and is never part of what sha256_HMAC_Map receives.
     */
    fun doCollection(id: String, type: Int) {
        // Unlike the GET requests below, this PUT sends id, ts, type and sign through addAll and
        // add instead of the query methods. It publishes with postSuccess rather than by assigning
        // value.
        rxLifeScope.launch({
            // Keys go in ascending order (id, ts, type). A LinkedHashMap keeps insertion order, so
            // the map given to sha256_HMAC_Map and the one sent list the parameters in the same order. Every
            // method here follows this rule, so a new key must be inserted at its sorted place.
            val map = linkedMapOf("id" to id)
            // Seconds since the epoch as a decimal string, for example 1700000000123 ms gives
            // "1700000000". The clock is read once, so the map passed to sha256_HMAC_Map and the sent map carry
            // the same ts.
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            // The Int is sent as its decimal text; type 2 becomes "2" in both the signed map and
            // the request.
            map["type"] = type.toString()
            // the request is signed with an HMAC-SHA256 of its parameters
            val result = RxHttpUtil.put("/api/favorite")
                .addAll(map)
                .add("sign", sha256_HMAC_Map(map))
                .toResponse<CommonCollectionModel>()
                .await()
            // Reached only when await returns normally. An exception while building, sending or
            // parsing skips this line and runs the second lambda instead.
            postSuccess(collectionLiveData, result)
        }, {
            // handleError gets the same LiveData that the success path writes, which ties each
            // failure to the field its request fills.
            handleError(collectionLiveData, it)
        })
    }

    /**
     * Fetches invite data, signed with ts alone.
     */
    fun doGetInviteInfo() {
        rxLifeScope.launch({
            // Only ts is sent, so the map given to sha256_HMAC_Map holds a single entry.
            val map = LinkedHashMap<String, String>()
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/home/invite")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<InviteInfoModel>()
                .await()
            // Assigned through value, which LiveData accepts only on the main thread, so this
            // relies on the launch block resuming there after await.
            inviteInfoLiveData.value = result
        }, {
            handleError(inviteInfoLiveData, it)
        })
    }

    fun doGetMemberDetailAttendance(
        id: String,
        signDateStart: String,
        signDateEnd: String,
    ) {
        rxLifeScope.launch({
            // Two entries come from linkedMapOf and two are appended. The result is ordered id,
            // sign_date_end, sign_date_start, ts, which is ascending even though the parameters
            // put start before end.
            val map = linkedMapOf("id" to id, "sign_date_end" to signDateEnd)
            map["sign_date_start"] = signDateStart
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/get-member-detail-attendance")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<MemberDetailAttendanceModel>()
                .await()
            memberDetailAttendanceLiveData.value = result
        }, {
            handleError(memberDetailAttendanceLiveData, it)
        })
    }

    fun doGetMemberList(realName: String, status: String) {
        rxLifeScope.launch({
            // No map or sign is built here; the request is left to mRepository, which gets status.
            // apply publishes the returned object and yields it unchanged.
            mRepository.doGetMemberList(status).apply {
                teamMemberListLiveData.value = this
            }
        }, {
            handleError(teamMemberListLiveData, it)
        })
    }

    fun doGetMemberPlanList(
        id: String,
        status: Int,
        planDateStart: String,
        planDateEnd: String,
        page: Int,
        pageSize: Int,
    ) {
        rxLifeScope.launch({
            // Seven keys are inserted one by one in ascending order: page, page_size,
            // plan_date_end, plan_date_start, status, ts, user_id. The id argument travels as
            // user_id, which is why it comes last rather than first.
            val map = LinkedHashMap<String, String>()
            // For page 1 and pageSize 20, the map starts as page=1, page_size=20.
            map["page"] = page.toString()
            map["page_size"] = pageSize.toString()
            map["plan_date_end"] = planDateEnd
            map["plan_date_start"] = planDateStart
            map["status"] = status.toString()
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            map["user_id"] = id
            val result = RxHttpUtil.get("/api/get-team-plan-list")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<TeamPlanModel>>()
                .await()
            // Only the list inside the CommonRespModel wrapper is kept. If result is null, ?.
            // makes the published value null, which the nullable element type allows.
            memberPlanListLiveData.value = result?.list
        }, {
            handleError(memberPlanListLiveData, it)
        })
    }

    fun doGetMemberScoreInfo(id: String, scoreDate: String) {
        rxLifeScope.launch({
            // id and score_date already sort before ts, so ts is simply appended.
            val map = linkedMapOf("id" to id, "score_date" to scoreDate)
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/get-team-score-info-by-date")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<TeamPerformanceModel>>()
                .await()
            // Unwraps the list as doGetMemberPlanList does, yielding null when the result is null.
            memberScoreInfoLiveData.value = result?.list
        }, {
            handleError(memberScoreInfoLiveData, it)
        })
    }

    fun doGetPlanByMemberId(id: String, planDate: String) {
        rxLifeScope.launch({
            val map = linkedMapOf("id" to id, "plan_date" to planDate)
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/get-team-plan-detail-by-user-id")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<PlanInfoModel>>()
                .await()
            // Only the list part of the CommonRespModel<PlanInfoModel> response reaches
            // planInfoModelLiveData.
            planInfoModelLiveData.value = result?.list
        }, {
            handleError(planInfoModelLiveData, it)
        })
    }

    fun doGetPosterListByName(name: String, page: Int, pageSize: Int) {
        rxLifeScope.launch({
            // name sorts before page, page_size and ts, so starting the map with it keeps the
            // ascending order.
            val map = linkedMapOf("name" to name)
            map["page"] = page.toString()
            map["page_size"] = pageSize.toString()
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/poster-list-by-name")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<PosterRespModel>()
                .await()
            posterListLiveData.value = result
        }, {
            handleError(posterListLiveData, it)
        })
    }

    fun doGetProductScoreInfo(id: String, scoreDate: String) {
        rxLifeScope.launch({
            // Same keys and date format as doGetMemberScoreInfo, but a different endpoint and
            // separate LiveData, so the two calls can run together without overwriting each other.
            val map = linkedMapOf("id" to id, "score_date" to scoreDate)
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/get-product-category-by-date")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<ProductPerformanceModel>>()
                .await()
            productPerformancesLiveData.value = result?.list
        }, {
            handleError(productPerformancesLiveData, it)
        })
    }

    fun doGetScoreDetail(userIds: String, scoreDate: String) {
        rxLifeScope.launch({
            // score_date sorts before ts and user_ids after it, which is why user_ids is inserted
            // after the timestamp here.
            val map = linkedMapOf("score_date" to scoreDate)
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            // userIds is sent as the single string the caller passes, with no splitting or joining
            // in this method.
            map["user_ids"] = userIds
            val result = RxHttpUtil.get("/api/get-team-score-detail")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<ScoreDetailModel>>()
                .await()
            scoreDetailLiveData.value = result?.list
        }, {
            handleError(scoreDetailLiveData, it)
        })
    }

    fun doGetTeamTodayAttendance() {
        rxLifeScope.launch({
            // As in doGetInviteInfo, the signed map holds only ts.
            val map = LinkedHashMap<String, String>()
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/get-team-record-attendance")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<TeamTodayAttendanceModel>()
                .await()
            teamTodayAttendanceLiveData.value = result
        }, {
            handleError(teamTodayAttendanceLiveData, it)
        })
    }

    fun doGetUserInfo() {
        rxLifeScope.launch({
            val map = LinkedHashMap<String, String>()
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val result = RxHttpUtil.get("/api/my/info")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<MineInfoModel>()
                .await()
            // Published to the same nullable mineInfoLiveData, assigned as returned with no
            // unwrapping.
            mineInfoLiveData.value = result
        }, {
        })
    }

    // ---- The members the screens call, each joining one split-up request body to one error
    // handler (the spare copies stay out of the build).
    fun doGetMyHomeInfo() = rxLifeScope.launch({ doGetMyHomeInfoBody() }, MyHomeInfoErrorHandler)

    /**
     * The body is called through its Body alias. An unqualified doGetFinanceBaseData() here would
     * resolve to this member, since members win over top-level functions, and would launch itself
     * again instead of running the request.
     */
    fun doGetFinanceBaseData() = rxLifeScope.launch({ doGetFinanceBaseDataBody() }, { onDoGetFinanceBaseDataError(it) })

    /**
     * The three strings are captured by the block and forwarded unchanged. The error handler is
     * built with this view model.
     */
    fun doChangePassword(old: String, new: String, repassword: String) =
        rxLifeScope.launch({ doChangePasswordBody(old, new, repassword) }, ChangePasswordErrorHandler(this))

    /**
     * Each of these expression-bodied members returns whatever rxLifeScope.launch returns, unlike
     * the block-bodied requests above, which return Unit.
     */
    fun doGetUpdate() = rxLifeScope.launch({ doGetUpdateBody() }, UpdateErrorIgnoredHandler)

    /**
     * LoginOutErrorHandler is passed by name, as are MyHomeInfoErrorHandler and
     * UpdateErrorIgnoredHandler, so it is not constructed per call. The handlers built with this
     * are new on every call.
     */
    fun doLoginOut() = rxLifeScope.launch({ doLoginOutBody() }, LoginOutErrorHandler)

    /**
     * this@MineViewModel names the view model inside the block. UploadFileErrorHandler is built
     * outside the block, where plain this already is the view model.
     */
    fun doUploadFile(context: Context, uri: Uri) =
        rxLifeScope.launch({ uploadFileSuspend(this@MineViewModel, context, uri) }, UploadFileErrorHandler(this))

    fun doUpdateUserAvatar(avatar: String?) =
        rxLifeScope.launch({ doUpdateUserAvatarBody(avatar) }, UpdateUserAvatarErrorHandler(this))

    fun doGetAttendance(month: String) = rxLifeScope.launch({ doGetAttendanceBody(month) }, GetAttendanceErrorHandler(this))

    /**
     * An object is built from the view model and title, then invoked with the block's own this.
     * The second object, built from the view model, handles errors.
     */
    fun doGetCourseFavoriteList(title: String) =
        rxLifeScope.launch({ MineViewModelDoGetCourseFavoriteList(this@MineViewModel, title).invoke(this) }, MineViewModelDoGetCourseFavoriteList2(this))

    fun doGetCourseDetail(id: String) =
        rxLifeScope.launch({ MineViewModelDoGetCourseDetail(this@MineViewModel, id).invoke(this) }, MineViewModelDoGetCourseDetail2(this))

    /**
     * ::invoke turns the handler's invoke method into a function reference, so launch receives a
     * function rather than the handler object.
     */
    fun doGetProductFavoriteList(title: String) =
        rxLifeScope.launch({ doGetProductFavoriteListBody(title) }, DoGetProductFavoriteListError(this)::invoke)

    /**
     * pages becomes the body's first argument. The lambda handler forwards the throwable to
     * onDoGetPlanListError.
     */
    fun doGetPlanList(pages: Int, pageSize: Int, keyword: String, createdStart: String, createdEnd: String) =
        rxLifeScope.launch({ doGetPlanListBody(pages, pageSize, keyword, createdStart, createdEnd) }, { onDoGetPlanListError(it) })

    /**
     * The spread operator hands the array's elements to the body's vararg parameter; an empty
     * array sends no ids.
     */
    fun doDeletePlan(ids: Array<String>) = rxLifeScope.launch({ doDeletePlanBody(*ids) }, DeletePlanErrorHandler(this))

    fun doGetEffectivePolicyStatus() =
        rxLifeScope.launch({ doGetEffectivePolicyStatusBody() }, { onDoGetEffectivePolicyStatusError(it) })

    /**
     * The body has its own distinct name, doGetEffectivePolicyRequest, so it needs no Body alias
     * to avoid resolving to this member.
     */
    fun doGetEffectivePolicy(status: Int, policyId: String, createdAt: String, createdEnd: String, page: Int, pageSize: Int) =
        rxLifeScope.launch({ doGetEffectivePolicyRequest(status, policyId, createdAt, createdEnd, page, pageSize) }, EffectivePolicyErrorHandler(this))

    fun doGetNotEffectivePolicyStatus() =
        rxLifeScope.launch({ doGetNotEffectivePolicyStatusBody() }, { onDoGetNotEffectivePolicyStatusError(it) })

    /**
     * request is passed directly as the error handler value, while the block runs
     * requestNotEffectivePolicy.
     */
    fun doGetNotEffectivePolicy(status: Int, policyId: String, createdAt: String, createdEnd: String, page: Int, pageSize: Int) =
        rxLifeScope.launch({ requestNotEffectivePolicy(status, policyId, createdAt, createdEnd, page, pageSize) }, request)

    /**
     * doGetManualPolicyError is passed as a value, like doGetMemberInfoError below, rather than
     * called from a lambda.
     */
    fun doGetManualPolicy(page: Int, pageSize: Int) =
        rxLifeScope.launch({ doGetManualPolicyBody(page, pageSize) }, doGetManualPolicyError)

    /**
     * orderId may be null and is forwarded unchanged to doGetPolicyNoticeInfoRequest.
     */
    fun doGetPolicyNoticeInfo(orderId: String?) =
        rxLifeScope.launch({ doGetPolicyNoticeInfoRequest(orderId) }, MineViewModelDoGetPolicyNoticeInfoErrorHandler(this))

    /**
     * Nullable companyId and orderId are forwarded as given, together with companyType.
     */
    fun doSubmitPolicyNotice(companyId: String?, companyType: Int, orderId: String?) =
        rxLifeScope.launch({ doSubmitPolicyNoticeBody(companyId, companyType, orderId) }, SubmitPolicyNoticeErrorHandler(this))

    fun doGetTeamPlan() = rxLifeScope.launch({ doGetTeamPlanBody() }, DoGetTeamPlanErrorHandler(this))

    /**
     * The lambda passes the throwable to doGetTeamScoreError.
     */
    fun doGetTeamScore() = rxLifeScope.launch({ doGetTeamScoreBody() }, { doGetTeamScoreError(it) })

    fun doGetTeamRelation() = rxLifeScope.launch({ doGetTeamRelationBody() }, { doGetTeamRelationError(it) })

    fun doGetTeamRelationMemberList(userIds: String) =
        rxLifeScope.launch({ doGetTeamRelationMemberListBody(userIds) }, { doGetTeamRelationMemberListError(it) })

    /**
     * Status and both dates are forwarded unchanged. Errors go through a reference to
     * DoGetTeamAllAttendanceError's invoke.
     */
    fun doGetTeamAllAttendance(status: Int, sign_date_start: String, sign_date_end: String) =
        rxLifeScope.launch({ doGetTeamAllAttendanceBody(status, sign_date_start, sign_date_end) }, DoGetTeamAllAttendanceError(this)::invoke)

    /**
     * userIds may be null and is forwarded unchanged with the status and date range.
     */
    fun doGetTeamPlanList(userIds: String?, status: Int, planDateStart: String, planDateEnd: String) =
        rxLifeScope.launch({ doGetTeamPlanListBody(userIds, status, planDateStart, planDateEnd) }, DoGetTeamPlanListErrorHandler(this))

    fun doGetTeamScoreList(scoreDate: String) =
        rxLifeScope.launch({ doGetTeamScoreListBody(scoreDate) }, { doGetTeamScoreListError(it) })

    fun doGetMemberInfo(id: String) = rxLifeScope.launch({ doGetMemberInfoBody(id) }, doGetMemberInfoError)

    /**
     * userId may be null. Paging values pass through unchanged to the body.
     */
    fun doGetTeamMemberInfo(userId: String?, page: Int, pageSize: Int) =
        rxLifeScope.launch({ doGetTeamMemberInfoBody(userId, page, pageSize) }, DoGetTeamMemberInfoErrorHandler(this))

    fun doGetExhibitionQualification() =
        rxLifeScope.launch({ doGetExhibitionQualificationBody() }, { onDoGetExhibitionQualificationError(it) })

    fun doGetElectronicLicenseInfo() =
        rxLifeScope.launch({ doGetElectronicLicenseInfoBody() }, { onDoGetElectronicLicenseInfoError(it) })

    fun doGetJobNumberList(page: Int, pageSize: Int) =
        rxLifeScope.launch({ doGetJobNumberListBody(page, pageSize) }, JobNumberListErrorHandler(this))

    fun doGetOrgList(name: String, page: Int, pageSize: Int) =
        rxLifeScope.launch({ doGetOrgListBody(name, page, pageSize) }, { onDoGetOrgListError(it) })

    /**
     * The four filters are forwarded in the same order to fetchDiscountList. The handler is built
     * with this view model.
     */
    fun doGetDiscountList(type: Int, name: String, companyIds: String, category: String) =
        rxLifeScope.launch({ fetchDiscountList(type, name, companyIds, category) }, DiscountListErrorHandler(this))

    /**
     * Same shape as doGetDiscountList: four filters go to fetchCommissionProducts, and a per-call
     * handler is built from this.
     */
    fun doGetCommissionProducts(type: Int, name: String, ids: String, gid: String) =
        rxLifeScope.launch({ fetchCommissionProducts(type, name, ids, gid) }, CommissionProductsErrorHandler(this))

    fun doGetProductFilter() = rxLifeScope.launch({ doGetProductFilterRequest() }, DoGetProductFilterErrorHandler(this))

    /**
     * Same pattern as doGetCourseDetail: one object runs the request with the block's this, and a
     * second handles errors.
     */
    fun doGetDiscountDetail(id: String) =
        rxLifeScope.launch({ MineViewModelDoGetDiscountDetail(this@MineViewModel, id).invoke(this) }, MineViewModelDoGetDiscountDetail2(this))

    fun doGetCommissionList(id: String) = rxLifeScope.launch({ fetchCommissionItems(id) }, CommissionListErrorHandler(this))

    fun doGetPosterCategory() = rxLifeScope.launch({ doGetPosterCategoryBody() }, DoGetPosterCategoryError(this)::invoke)

    /**
     * posterId and paging go to the Body alias. Errors use an invoke reference, as in
     * doGetPosterCategory.
     */
    fun doGetPosterList(posterId: String, page: Int, pageSize: Int) =
        rxLifeScope.launch({ doGetPosterListBody(posterId, page, pageSize) }, DoGetPosterListError(this)::invoke)

    /**
     * userIds is passed as one LongArray, not spread, together with the nullable posterId and
     * blessing.
     */
    fun doSendPoster(userIds: LongArray, posterId: String?, blessing: String?) =
        rxLifeScope.launch({ doSendPosterBody(userIds, posterId, blessing) }, SendPosterErrorHandler(this))
}
