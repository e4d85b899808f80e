package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.common.model.CommonInsurerModel
import com.alberio.common.model.PlanModel
import com.alberio.common.model.PolicyModel
import com.alberio.component.customer.model.AddCustomerResultModel
import com.alberio.component.customer.model.AddVisitPlanResultModel
import com.alberio.component.customer.model.CustomerBaseInfoModel
import com.alberio.component.customer.model.CustomerPlanRespModel
import com.alberio.component.customer.model.CustomerRespModel
import com.alberio.component.customer.model.PolicyDetailModel
import com.alberio.component.customer.model.ProductEquipmentModel
import com.alberio.component.customer.model.ReturnPlanRespModel
import com.alberio.component.customer.repository.CustomerRepository

class CustomerViewModel : BaseViewModel() {

    /**
     * Created on first use, so one repository serves every request made by this view model.
     */
    private val mRepository by lazy {
        CustomerRepository()
    }

    /**
     * Each holder is lazy: it is built on first access and then always returns the same instance,
     * so observers and the request callbacks share it.
     */
    val policyCustomerLiveData: MutableLiveData<CustomerRespModel> by lazy { MutableLiveData<CustomerRespModel>() }

    val normalCustomerLiveData: MutableLiveData<CustomerRespModel> by lazy { MutableLiveData<CustomerRespModel>() }

    val addNormalCustomerLiveData: MutableLiveData<AddCustomerResultModel> by lazy { MutableLiveData<AddCustomerResultModel>() }

    val customerBaseInfoLiveData: MutableLiveData<CustomerBaseInfoModel> by lazy { MutableLiveData<CustomerBaseInfoModel>() }

    val editCustomerInfoLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val returnPlanLiveData: MutableLiveData<ReturnPlanRespModel> by lazy { MutableLiveData<ReturnPlanRespModel>() }

    val deletePlanLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val updatePlanLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    /**
     * The arguments are not checked here; the date and time strings reach the repository exactly
     * as given.
     */
    fun doUpdateReturnPlan(customerId: String, returnId: String, date: String, timeStart: String, timeEnd: String, type: Int, remark: String) {
        // launched in the lifecycle-bound scope of this view model
        MediaSessionCompat.U(this).launch({
            updatePlanLiveData.j(mRepository.doUpdateReturnPlan(customerId, returnId, date, timeStart, timeEnd, type, remark))
        }, {
            // The same LiveData is handed to the error path, so one observer can cover both
            // outcomes of this call.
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

    fun doGetProductConfigList(customerId: String) {
        // launched in the lifecycle-bound scope of this view model
        MediaSessionCompat.U(this).launch({
            val model = mRepository.doGetProductConfigList(customerId)
            // A null model posts null, not an empty list, so observers must handle null.
            productConfigListLiveData.j(model?.list)
        }, {
            // This call's errors go through handleRequestError, while the plan update uses
            // handleError.
            handleRequestError(productConfigListLiveData, it)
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

}
