package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.customer.repository.CustomerRepository
import rxhttp.toResponse

/**
 * The page counter is shared by the normal customer list and the policy list, so paging through
 * one list moves the position of the other.
 */
class CustomerViewModel : BaseViewModel() {
    //此处分页从1开始,page代表下一页的page
    private var page: Int = 1
    private val limit: Int = 10
    private val mRepository by lazy { CustomerRepository() }

    private val normalCustomerLiveData by lazy { MutableLiveData<DataCallback<PageBean<Customer>>>() }

    fun getNormalCustomerLiveData() = normalCustomerLiveData

    /**
     * A refresh resets to page 1; otherwise page is incremented before the request, so the first
     * load-more after a refresh asks for page 2 with limit 10.
     */
    fun getNormalCustomerList(refresh: Boolean, lastSerialId: String) {
        if (refresh)
            page = 1
        else
            page++
        launchOnlyResultNotLoading(
            normalCustomerLiveData, mRepository.normalCustomer(
                limit,
                page,
                lastSerialId
            ), isRefresh = refresh
        )
    }

    //保单客户
    private val policyCustomerLiveData by lazy { MutableLiveData<DataCallback<PageBean<Policy>>>() }

    fun getPolicyCustomerLiveData() = policyCustomerLiveData
    /**
     * Uses the same page counter as getNormalCustomerList, with the same reset-or-increment rule.
     */
    fun getPolicyList(serialId: String, refresh: Boolean, lastSerialId: String) {
        if (refresh)
            page = 1
        else
            page++
        launchOnlyResultNotLoading(
            policyCustomerLiveData, mRepository.policyList(
                serialId,
                limit,
                page,
                lastSerialId
            ), isRefresh = refresh
        )
    }

    //保单客户详情
    private val policyDetailLiveData by lazy { MutableLiveData<DataCallback<Policy>>() }

    fun getPolicyDetail(serialId: String) {
        launchOnlyResult(policyDetailLiveData, mRepository.policyDetail(serialId))
    }

    fun getPolicyDetailLiveData() = policyDetailLiveData


    fun getInsureList(provideId: String) {
        launchOnlyResult(insureListLiveData, mRepository.insureList(provideId))
    }

    private val insureListLiveData by lazy { MutableLiveData<DataCallback<List<Insure>>>() }

    fun getInsureListLiveData() = insureListLiveData


    fun editCustomerInfo(customer: Customer) {
        launchOnlyResultNotLoading(editCustomerInfoLiveData, mRepository.editCustomerInfo(customer))
    }

    private val editCustomerInfoLiveData by lazy { MutableLiveData<DataCallback<Any?>>() }

    fun getEditCustomerInfoLiveData() = editCustomerInfoLiveData

    //产品列表
    fun productList() {
        launchOnlyResult(productListLiveData, mRepository.productList())
    }

    private val productListLiveData by lazy {
        MutableLiveData<DataCallback<List<Product>>>()
    }

    fun getProductListLiveData() = productListLiveData

    //转发回传内容获取
    fun productConfigList(productCode: String) {
        launchOnlyResult(productConfigListLiveData, mRepository.productConfigList(productCode))
    }

    private val productConfigListLiveData by lazy {
        MutableLiveData<DataCallback<List<ShareBackConfig>>>()
    }

    fun getProductConfigListLiveData() = productConfigListLiveData

    //根据方案编号获取额度回填数据
    fun backReturnPlan(serialId: String) {
        launchOnlyResultNotLoading(returnPlanLiveData, mRepository.backReturnPlan(serialId))
    }

    private val returnPlanLiveData by lazy { MutableLiveData<DataCallback<Any?>>() }

    fun getReturnPlanLiveData() = returnPlanLiveData


    //更新方案
    private val updatePlanLiveData by lazy { MutableLiveData<DataCallback<Plan>>() }

    fun getUpdatePlanLiveData() = updatePlanLiveData
    fun updatePlan(plan: Plan) {
        launchOnlyResult(updatePlanLiveData, mRepository.updatePlan(plan))

    }

    private val updateRecommendReasonLiveData by lazy { MutableLiveData<Any?>() }

    fun getUpdateRecommendReasonLiveData() = updateRecommendReasonLiveData

    /**
     * 修改推荐理由
     */
    fun doUpdateRecommendReason(provideId: String, reason: String) {
        launch({
            val infoMap = hashMapOf("provide_id" to provideId, "reason" to reason)
            // ts is in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
            infoMap.put("ts", (System.currentTimeMillis() / 1000).toString())
            // Sorting by key fixes the order as provide_id, reason, ts, so the request parameters
            // and the signature input follow the same order.
            val sortInfoMap = infoMap.toSortedMap()
            val params = RxHttpUtil.putJson("/api/customer/provide")
            params.addAll(sortInfoMap)
            // signature computed over the sorted parameters
            val sign = MediaSessionCompat.I0(sortInfoMap)
            params.add("sign", sign)
            // Unlike the other LiveData here, this one holds the raw response rather than a
            // DataCallback; failures go to handleError instead.
            updateRecommendReasonLiveData.value = params.toResponse<Any>().await()
        }, {
            handleError(updateRecommendReasonLiveData, it)
        })
    }
}
