package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import androidx.lifecycle.MutableLiveData

import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.ProductCategoryModel
import com.alberio.common.model.ProductFilterModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.CheckInModel
import com.alberio.component.home.model.CourseRespModel
import com.alberio.component.home.model.ExhibitionFolderModel
import com.alberio.component.home.model.HomeModel
import com.alberio.component.home.model.HomeSearchResultModel
import com.alberio.component.home.model.InviteInfoModel
import com.alberio.component.home.model.MessageCountModel
import com.alberio.component.home.model.MessageRespModel
import com.alberio.component.home.model.ProductCategoryRespModel
import com.alberio.component.home.model.ProductListRespModel
import com.alberio.component.home.model.ProductRespModel
import com.alberio.component.home.repository.HomeRepository

import rxhttp.toResponse

/**
 * Each LiveData is created lazily on first access, either by its getter or by a request posting
 * into it.
 */
class HomeViewModel : BaseViewModel() {

    private val homeModelLiveData = lazy {
        MutableLiveData<HomeModel>()
    }

    fun getHomeModelLiveData(): MutableLiveData<HomeModel> {
        return homeModelLiveData.value
    }


    private val hotProductLiveData = lazy {
        MutableLiveData<ProductRespModel>()
    }
    fun getHotProductLiveData(): MutableLiveData<ProductRespModel> {
        return hotProductLiveData.value
    }
    private val newProductLiveData = lazy {
        MutableLiveData<ProductRespModel>()
    }
    fun getNewProductLiveData(): MutableLiveData<ProductRespModel> {
        return newProductLiveData.value
    }

    private val courseRecommendLiveData = lazy {
        MutableLiveData<CourseRespModel>()
    }

    fun getCourseRecommendLiveData(): MutableLiveData<CourseRespModel> {
        return courseRecommendLiveData.value
    }


    private val messageCountModelLiveData = lazy {
        MutableLiveData<MessageCountModel>()
    }

    fun getMessageCountModelLiveData(): MutableLiveData<MessageCountModel> {
        return messageCountModelLiveData.value
    }

    private val inviteInfoLiveData = lazy {
        MutableLiveData<InviteInfoModel>()
    }

    fun getInviteInfoLiveData(): MutableLiveData<InviteInfoModel> {
        return inviteInfoLiveData.value
    }

    private val messageListLiveData = lazy {
        MutableLiveData<MessageRespModel>()
    }


    private val checkInLiveData = lazy {
        MutableLiveData<CheckInModel>()
    }

    fun getCheckInLiveData(): MutableLiveData<CheckInModel> {
        return checkInLiveData.value
    }





    fun getMessageListLiveData(): MutableLiveData<MessageRespModel> {
        return messageListLiveData.value
    }

    private val productCategoryLiveData = lazy {
        MutableLiveData<ProductCategoryRespModel>()
    }

    fun getProductCategoryLiveData(): MutableLiveData<ProductCategoryRespModel> {
        return productCategoryLiveData.value
    }


    private val productListLiveData = lazy {
        MutableLiveData<ProductListRespModel>()
    }

    fun getProductListLiveData(): MutableLiveData<ProductListRespModel> {
        return productListLiveData.value
    }

    private val collectionLiveData = lazy {
        MutableLiveData<CommonCollectionModel>()
    }



    private val productFilterLiveData= lazy {
        MutableLiveData<List<ProductFilterModel>>()
    }

    fun getProductFilterLiveData(): MutableLiveData<List<ProductFilterModel>> {
        return productFilterLiveData.value
    }

    private val courseDetailLiveData= lazy {
        MutableLiveData<CourseDetailModel>()
    }

    fun getCourseDetailLiveData(): MutableLiveData<CourseDetailModel> {
        return courseDetailLiveData.value
    }


    private val exhibitionModelsLiveData = lazy {
        MutableLiveData<List<ExhibitionFolderModel>>()
    }
    fun getExhibitionModelsLiveData(): MutableLiveData<List<ExhibitionFolderModel>> {
        return exhibitionModelsLiveData.value
    }

    private val allSearchDataLiveData = lazy {
        MutableLiveData<List<HomeSearchResultModel>>()
    }
    fun getAllSearchDataLiveData(): MutableLiveData<List<HomeSearchResultModel>> {
        return allSearchDataLiveData.value
    }


    private val mRepository = lazy {
        HomeRepository()
    }

    fun doCollection(id: String, type: Int) {
        MediaSessionCompat.U(this).launch({
            val params = linkedMapOf("id" to id)
            // Whole seconds since the epoch; for example, 12345678 ms becomes "12345".
            params["ts"] = (System.currentTimeMillis() / 1000).toString()
            params["type"] = type.toString()

            // the request carries a signature computed over its parameters
            RxHttpUtil.put("/api/favorite")
                .addAll(params)
                .add("sign", MediaSessionCompat.I0(params))
                .toResponse<CommonCollectionModel>()
                .await().run {
                    // postValue can be called from any thread. If several values arrive before the
                    // main thread runs, observers see only the last one.
                    collectionLiveData.value.postValue(this)
                }
        }, {
            // Failures go through the shared handler here; the course detail and hot product loads
            // post null instead, so their observers must accept null.
            handleError(collectionLiveData.value, it)
        })
    }

    fun doGetCourseDetail(id: String) {
        MediaSessionCompat.U(this).launch({
            val params = linkedMapOf("id" to id)
            params["ts"] = (System.currentTimeMillis() / 1000).toString()

            RxHttpUtil.get("/api/course/content")
                .addAllQuery(params)
                .addQuery("sign", MediaSessionCompat.I0(params))
                .toResponse<CourseDetailModel>()
                .await().run {
                    courseDetailLiveData.value.postValue(this)
                }
        }, {
            // A failed load posts null rather than keeping the last detail, so a stale course is
            // not left on screen.
            courseDetailLiveData.value.postValue(null)
        })
    }


    fun doGetHotProducts(catId: String) {
        MediaSessionCompat.U(this).launch({
            val params = linkedMapOf("cat_id" to catId)
            params["ts"] = (System.currentTimeMillis() / 1000).toString()

            RxHttpUtil.get("/api/home/hot-product")
                .addAllQuery(params)
                .addQuery("sign", MediaSessionCompat.I0(params))
                .toResponse<ProductRespModel>()
                .await().run {
                    hotProductLiveData.value.postValue(this)
                }
        }, {
            hotProductLiveData.value.postValue(null)
        })
    }

    /**
     * page and pageSize are sent unchanged; range checks are up to the caller.
     */
    fun doGetProductList(
        catId: String,
        page: Int, pageSize: Int,
        selectedFilterMap: Map<String, ProductCategoryModel>
    ) {
        MediaSessionCompat.U(this).launch({
            // Filter entries go in first, so a filter whose key is "cat_id", "page", "page_size"
            // or "ts" is overwritten by the fixed values below. A null filter value adds no key; a
            // null id is sent as an empty string.
            val params = linkedMapOf<String, String>().apply {
                selectedFilterMap.forEach {
                    it.value?.let { pro ->
                        put(it.key, pro.id.orEmpty())
                    }
                }
                // An empty catId is left out of the query and out of the signed map.
                if (!catId.isNullOrEmpty()) {
                    put("cat_id", catId)
                }

                put("page", page.toString())
                put("page_size", pageSize.toString())
                put("ts", (System.currentTimeMillis() / 1000).toString())
            }.toSortedMap()

            RxHttpUtil.get("/api/product")
                .addAllQuery(params)
                .addQuery("sign", MediaSessionCompat.I0(params))
                .toResponse<ProductListRespModel>()
                .await().run {
                    productListLiveData.value.postValue(this)
                }
        }, {
            handleError(productListLiveData.value, it)
        })
    }
}
