/*
 * Holds one MutableLiveData per customer, plan, policy and product request, and exposes methods
 * that launch each request in rxLifeScope and write its result into the matching LiveData for
 * screens to observe. A screen observes a field first, then calls the method that fills it. Errors
 * go to the launch's second argument: either an inline handleError call given the request's own
 * LiveData, or a handler object built around this view model. The recommend-reason update skips
 * the repository and builds a signed JSON request itself. The repository and every LiveData are
 * created lazily on first access.
 */
package com.alberio.component.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.common.model.CommonInsurerModel
import com.alberio.common.model.PlanModel
import com.alberio.common.model.PolicyModel
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.AddCustomerResultModel
import com.alberio.component.customer.model.AddVisitPlanResultModel
import com.alberio.component.customer.model.CustomerBaseInfoModel
import com.alberio.component.customer.model.CustomerPlanRespModel
import com.alberio.component.customer.model.CustomerRespModel
import com.alberio.component.customer.model.PolicyDetailModel
import com.alberio.component.customer.model.ProductEquipmentModel
import com.alberio.component.customer.model.ReturnPlanRespModel
import com.alberio.component.customer.repository.CustomerRepository
import com.alberio.common.network.utils.RxHttpUtil
import com.telvirel.coroutine.rxLifeScope
import rxhttp.toResponse

class CustomerViewModel : BaseViewModel() {

    /**
     * Built on first use by the repository-backed methods below; each view model instance gets its
     * own repository.
     */
    private val mRepository by lazy {
        CustomerRepository()
    }

    /**
     * Each LiveData keeps only the latest value, so an observer that subscribes late sees the most
     * recent result rather than every emission.
     */
    val policyCustomerLiveData: MutableLiveData<CustomerRespModel> by lazy { MutableLiveData<CustomerRespModel>() }

    val normalCustomerLiveData: MutableLiveData<CustomerRespModel> by lazy { MutableLiveData<CustomerRespModel>() }

    val addNormalCustomerLiveData: MutableLiveData<AddCustomerResultModel> by lazy { MutableLiveData<AddCustomerResultModel>() }

    val customerBaseInfoLiveData: MutableLiveData<CustomerBaseInfoModel> by lazy { MutableLiveData<CustomerBaseInfoModel>() }

    /**
     * Typed Any, so observers get whatever body the edit call returns and cannot rely on its
     * shape.
     */
    val editCustomerInfoLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val returnPlanLiveData: MutableLiveData<ReturnPlanRespModel> by lazy { MutableLiveData<ReturnPlanRespModel>() }

    val deletePlanLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val updatePlanLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    /**
     * All seven arguments go to the repository unchanged and in order; two adjacent String
     * arguments, such as timeStart and timeEnd, would still compile if swapped.
     */
    fun doUpdateReturnPlan(customerId: String, returnId: String, date: String, timeStart: String, timeEnd: String, type: Int, remark: String) {
        // launched in the lifecycle-bound scope of this view model
        rxLifeScope.launch({
            // The value is set directly rather than posted, so this block must run on the main
            // thread, as LiveData.setValue requires.
            updatePlanLiveData.value = mRepository.doUpdateReturnPlan(customerId, returnId, date, timeStart, timeEnd, type, remark)
        }, {
            // handleError is given the same LiveData that carries the success value, which pairs
            // each failure with this request's own result stream.
            handleError(updatePlanLiveData, it)
        })
    }

    val addPlanLiveData: MutableLiveData<AddVisitPlanResultModel> by lazy { MutableLiveData<AddVisitPlanResultModel>() }

    val deleteCustomerLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val policyListLiveData: MutableLiveData<List<PolicyModel>> by lazy { MutableLiveData<List<PolicyModel>>() }

    val policyDetailLiveData: MutableLiveData<PolicyDetailModel> by lazy { MutableLiveData<PolicyDetailModel>() }

    val insureListLiveData: MutableLiveData<List<CommonInsurerModel>> by lazy { MutableLiveData<List<CommonInsurerModel>>() }

    val productListLiveData: MutableLiveData<List<CommonInsureProductModel>> by lazy {
        MutableLiveData<List<CommonInsureProductModel>>()
    }

    val addProductResultLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    val productConfigListLiveData: MutableLiveData<List<ProductEquipmentModel>> by lazy {
        MutableLiveData<List<ProductEquipmentModel>>()
    }

    fun loadProductConfigList(customerId: String) {
        // launched in the lifecycle-bound scope of this view model
        rxLifeScope.launch({
            val model = mRepository.doGetProductConfigList(customerId)
            // The safe call means a null model sets the LiveData to null, so observers receive
            // null rather than no update.
            productConfigListLiveData.value = model?.list
        }, {
            handleError(productConfigListLiveData, it)
        })
    }

    val deleteProductResultLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    val updateRecommendReasonLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    val customerPlanListLiveData: MutableLiveData<CustomerPlanRespModel<PlanModel>> by lazy {
        MutableLiveData<CustomerPlanRespModel<PlanModel>>()
    }

    /**
     * 修改推荐理由
     */
    fun doUpdateRecommendReason(provideId: String, reason: String) {
        rxLifeScope.launch({
            // A HashMap has no defined key order, which is why it is sorted before both the body
            // and the signature are built from it.
            val infoMap = hashMapOf("provide_id" to provideId, "reason" to reason)
            // The timestamp is in whole seconds: integer division drops the milliseconds, so
            // 1234567 ms becomes "1234".
            infoMap.put("ts", (System.currentTimeMillis() / 1000).toString())
            // Keys now sort alphabetically as provide_id, reason, ts, so the body and the
            // signature always see the same order.
            val sortInfoMap = infoMap.toSortedMap()
            val params = RxHttpUtil.putJson("/api/customer/provide")
            // The sorted entries become the request parameters before "sign" is added.
            params.addAll(sortInfoMap)
            // signature computed over the sorted parameters
            val sign = sha256_HMAC_Map(sortInfoMap)
            // "sign" is added only to the request, never to sortInfoMap, so the signature does not
            // cover itself.
            params.add("sign", sign)
            // await suspends until the call finishes; if it throws, the assignment never runs, the
            // LiveData keeps its old value, and control passes to the failure block.
            updateRecommendReasonLiveData.value = params.toResponse<Any>().await()
        }, {
            handleError(updateRecommendReasonLiveData, it)
        })
    }

    // The screens' calls, each joining one request body of this package to one error handler.
    fun doGetNormalCustomers(birthdayStart: String, birthdayEnd: String, visitStart: String, visitEnd: String, hasOrder: Int, hasPlan: Int) =
        rxLifeScope.launch({ doGetNormalCustomersRequest(birthdayStart, birthdayEnd, visitStart, visitEnd, hasOrder, hasPlan) }, DoGetNormalCustomersError(this))

    /**
     * The four start/end pairs are forwarded in the same order to the request body, and each pair
     * bounds one filter.
     */
    fun doGetPolicyCustomers(birthdayStart: String, birthdayEnd: String, renewalStart: String, renewalEnd: String,
                             willExpireStart: String, willExpireEnd: String, hesitationStart: String, hesitationEnd: String) =
        rxLifeScope.launch({
            doGetPolicyCustomersRequest(birthdayStart, birthdayEnd, renewalStart, renewalEnd, willExpireStart, willExpireEnd, hesitationStart, hesitationEnd)
        }, DoGetPolicyCustomersError(this))

    /**
     * Inside the launch lambda, the view model is named through the labelled
     * this@CustomerViewModel; the handler is built outside the lambda and takes plain this.
     */
    fun doDeleteCustomer(customerId: String) =
        rxLifeScope.launch({ DeleteCustomerRequest(this@CustomerViewModel, customerId).run() }, DeleteCustomerErrorHandler(this))

    fun doAddNormalCustomer(name: String, certificateType: Int, certificateNumber: String, sex: Int, birthday: String, mobile: String,
                            provinceCode: String, cityCode: String, districtCode: String, address: String, email: String, remark: String) =
        rxLifeScope.launch({
            AddNormalCustomerRequest(this@CustomerViewModel, name, certificateType, certificateNumber, sex, birthday, mobile, provinceCode, cityCode, districtCode, address, email, remark).run()
        }, AddNormalCustomerErrorHandler(this))

    fun doEditCustomerInfo(customerId: String, name: String, certificateType: Int, certificateNumber: String, sex: Int, birthday: String, mobile: String,
                           provinceCode: String, cityCode: String, districtCode: String, address: String, email: String, remark: String) =
        rxLifeScope.launch({
            editCustomerInfo(customerId, name, certificateType, certificateNumber, sex, birthday, mobile, provinceCode, cityCode, districtCode, address, email, remark)
        }, doEditCustomerInfoError)

    fun doGetCustomerBaseInfo(customerId: String) =
        rxLifeScope.launch({ getCustomerBaseInfo(customerId) }, doGetCustomerBaseInfoError)

    fun doGetReturnPlan(customerId: String) =
        rxLifeScope.launch({ fetchReturnPlan(customerId) }, CustomerViewModelDoGetReturnPlanError(this))

    fun doAddReturnPlan(customerId: String, date: String, timeStart: String, timeEnd: String, type: Int, identify: String) =
        rxLifeScope.launch({ AddReturnPlanRequest(this@CustomerViewModel, customerId, date, timeStart, timeEnd, type, identify).run() }, AddReturnPlanErrorHandler(this))

    fun doDeleteReturnPlan(returnId: String) =
        rxLifeScope.launch({ deleteReturnPlan(returnId) }, doDeleteReturnPlanError)

    fun doGetPolicyList(customerId: String) =
        rxLifeScope.launch({ doGetPolicyListRequest(customerId) }, DoGetPolicyListError(this))

    /**
     * A null id is passed through unchanged; this method does not reject it.
     */
    fun doGetPolicyDetail(id: String?) =
        rxLifeScope.launch({ doGetPolicyDetailRequest(id) }, DoGetPolicyDetailError(this))

    fun doGetInsurerList() =
        rxLifeScope.launch({ InsurerListFetch() }, InsurerListErrorHandler(this))

    /**
     * The paging values and the nullable filters are forwarded unchanged, so any page numbering
     * rules belong to fetchProductList.
     */
    fun doGetProductList(productCategoryId: String?, page: Int, pageSize: Int, companyId: String?, name: String?) =
        rxLifeScope.launch({ fetchProductList(productCategoryId, page, pageSize, companyId, name) }, CustomerViewModelDoGetProductListError(this))

    fun doAddProduct(customerId: String, productId: String, productCode: String, productName: String) =
        rxLifeScope.launch({ AddProductRequest(this@CustomerViewModel, customerId, productId, productCode, productName).run() }, AddProductErrorHandler(this))

    /**
     * The trailing () invokes the object just constructed through its invoke operator, so its work
     * runs inside this coroutine.
     */
    fun doDeleteProductConfig(provideId: String) =
        rxLifeScope.launch({ DoDeleteProductConfigCoroutine(this@CustomerViewModel, provideId)() }, doDeleteProductConfigError)

    /**
     * Its result type pairs with customerPlanListLiveData, whose payload is
     * CustomerPlanRespModel<PlanModel>.
     */
    fun doGetCustomerPlanList(customerId: String) =
        rxLifeScope.launch({ CustomerPlanListFetch(customerId) }, CustomerPlanListErrorHandler(this))
}
