/*
 * Loads wealth-page data from the server and publishes each result on its own LiveData. Each fetch
 * method builds a string query map and adds a timestamp in seconds. It signs that map with
 * sha256_HMAC_Map, sends the map plus "sign" as a GET request inside rxLifeScope, and passes the
 * awaited response to postSuccess. A failure anywhere in that chain goes to handleError with the
 * same LiveData, so each observer only hears about its own request.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.CommissionDetailModel
import com.alberio.component.mine.model.MyWealthDetailModel
import com.alberio.component.mine.model.wealth.InitialCommissionDetailModel
import com.alberio.component.mine.model.wealth.InitialCommissionPolicyModel
import com.alberio.component.mine.repository.WealthRepository
import com.telvirel.coroutine.rxLifeScope
import rxhttp.toResponse

class WealthViewModel : MineViewModel() {

    /**
     * Lazy, so the repository is created on first access rather than when the view model is built.
     */
    override val mRepository: WealthRepository by lazy { WealthRepository() }

    /**
     * Filled only by doGetMyWealthDetail; it receives null when the parsed response itself is
     * null.
     */
    val myWealthDetailModelLiveData: MutableLiveData<MyWealthDetailModel?> by lazy { MutableLiveData() }

    /**
     * Filled by doGetInitialCommissionPolicyList with the list field of the wrapped response.
     */
    val commissionPolicyListLiveData: MutableLiveData<List<InitialCommissionPolicyModel>?> by lazy { MutableLiveData() }
    /**
     * Filled by doGetInitialCommissionDetail, one month's entries chosen by the id passed in.
     */
    val initialCommissionDetailLiveData: MutableLiveData<List<InitialCommissionDetailModel>?> by lazy { MutableLiveData() }

    /**
     * Filled by doGetInitialPolicyList from the /api/commission endpoint rather than /api/forward.
     */
    val initialPolicyListLiveData: MutableLiveData<List<CommissionDetailModel>?> by lazy { MutableLiveData() }

    //我的财富出单情况----初始佣金月份列表
    fun doGetInitialCommissionPolicyList(incomeBreakdownMonth: String) {
        // The first lambda does the request; anything thrown by it, including from await, is
        // handed to the second lambda.
        rxLifeScope.launch({
            val map = mutableMapOf(
                "incomeBreakdownMonth" to incomeBreakdownMonth,
                "method" to "myWealth/myWealthPaidInfo"
            )
            // Every parameter has to be in the map before addAllQuery and sha256_HMAC_Map(map) are called. An
            // entry added after that would be sent without going into "sign".
            map["module"] = "finance"
            // ts is Unix time in whole seconds, e.g. 1234567890123 ms / 1000 gives "1234567890".
            // It is put in the map before sha256_HMAC_Map(map) runs, so it goes into the "sign" value.
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            // the signature is computed over the query parameters in insertion order
            val model: CommonRespModel<InitialCommissionPolicyModel>? = RxHttpUtil.get("/api/forward")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<InitialCommissionPolicyModel>>()
                .await()
            // If the response is null, model?.list is null and null is posted rather than an empty
            // list.
            postSuccess(commissionPolicyListLiveData, model?.list)
        }, {
            handleError(commissionPolicyListLiveData, it)
        })
    }

    //我的财富出单情况----某个月份下初始佣金列表
    fun doGetInitialCommissionDetail(detailId: String) {
        // Same signed-request steps as the month list, keyed by a detail id instead of a month.
        rxLifeScope.launch({
            val map = mutableMapOf(
                "id" to detailId,
                "method" to "myWealth/getMyWealthPaidInfoDetails"
            )
            map["module"] = "finance"
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val model: CommonRespModel<InitialCommissionDetailModel>? = RxHttpUtil.get("/api/forward")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<InitialCommissionDetailModel>>()
                .await()
            // A null response posts null, just as in the month list request.
            postSuccess(initialCommissionDetailLiveData, model?.list)
        }, {
            handleError(initialCommissionDetailLiveData, it)
        })
    }

    //初始佣金列表
    fun doGetInitialPolicyList(
        date: String,
        type: Int = 1
    ) {
        rxLifeScope.launch({
            // Only date, ts and type are sent and signed here, with no method or module entry.
            val map = hashMapOf("date" to date)
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            // With the default type of 1 this puts the string "1" into the signed map.
            map["type"] = type.toString()
            val model: CommonRespModel<CommissionDetailModel>? = RxHttpUtil.get("/api/commission")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<CommonRespModel<CommissionDetailModel>>()
                .await()
            postSuccess(initialPolicyListLiveData, model?.list)
        }, {
            handleError(initialPolicyListLiveData, it)
        })
    }

    //我的财富首页
    fun doGetMyWealthDetail(firstInstallmentMonth: String, incomeBreakdownMonth: String) {
        rxLifeScope.launch({
            val map = mutableMapOf(
                "firstInstallmentMonth" to firstInstallmentMonth,
                "incomeBreakdownMonth" to incomeBreakdownMonth
            )
            // "method" is added after construction and is still passed to sha256_HMAC_Map(map), because the
            // sign is computed only once the map is complete.
            map["method"] = "myWealth/getMyWealthIndexDetails"
            map["module"] = "finance"
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            // This response is parsed straight into MyWealthDetailModel, not wrapped in
            // CommonRespModel, so no list is taken from it.
            val model: MyWealthDetailModel? = RxHttpUtil.get("/api/forward")
                .addAllQuery(map)
                .addQuery("sign", sha256_HMAC_Map(map))
                .toResponse<MyWealthDetailModel>()
                .await()
            postSuccess(myWealthDetailModelLiveData, model)
        }, {
            // Errors from this request reach only the home-page LiveData.
            handleError(myWealthDetailModelLiveData, it)
        })
    }
}
