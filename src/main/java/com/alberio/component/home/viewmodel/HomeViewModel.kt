/*
 * Fetches home-screen data over HTTP and publishes each result into its own lazily created
 * MutableLiveData for the UI to observe. The request methods written out here share one pattern.
 * They build a parameter map with a Unix-seconds "ts" entry and send those parameters together
 * with a "sign" value that sha256_HMAC_Map computes over the same map. They then await the typed
 * response inside rxLifeScope and store it. On failure, some methods store null while others pass
 * the error to handleError, so observers must handle both cases. The other methods hand their work
 * to separate request and error-handler objects built with this view model.
 */
package com.alberio.component.home.viewmodel


import androidx.lifecycle.MutableLiveData

import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.ProductCategoryModel
import com.alberio.common.model.ProductFilterModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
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

import com.telvirel.coroutine.rxLifeScope
import rxhttp.toResponse

class HomeViewModel : BaseViewModel() {

    /**
     * Each LiveData is created on first access, so the UI can observe a field before any request
     * has run, and every later result is stored in that same instance.
     */
    val homeModelLiveData by lazy {
        MutableLiveData<HomeModel>()
    }



    val hotProductLiveData by lazy {
        MutableLiveData<ProductRespModel>()
    }
    val newProductLiveData by lazy {
        MutableLiveData<ProductRespModel>()
    }

    val courseRecommendLiveData by lazy {
        MutableLiveData<CourseRespModel>()
    }



    val messageCountModelLiveData by lazy {
        MutableLiveData<MessageCountModel>()
    }


    val inviteInfoLiveData by lazy {
        MutableLiveData<InviteInfoModel>()
    }


    val messageListLiveData by lazy {
        MutableLiveData<MessageRespModel>()
    }


    val checkInLiveData by lazy {
        MutableLiveData<CheckInModel>()
    }







    val productCategoryLiveData by lazy {
        MutableLiveData<ProductCategoryRespModel>()
    }



    val productListLiveData by lazy {
        MutableLiveData<ProductListRespModel>()
    }


    val collectionLiveData by lazy {
        MutableLiveData<CommonCollectionModel>()
    }



    val productFilterLiveData by lazy {
        MutableLiveData<List<ProductFilterModel>>()
    }


    val courseDetailLiveData by lazy {
        MutableLiveData<CourseDetailModel>()
    }



    val exhibitionModelsLiveData by lazy {
        MutableLiveData<List<ExhibitionFolderModel>>()
    }

    val allSearchDataLiveData by lazy {
        MutableLiveData<List<HomeSearchResultModel>>()
    }


    private val mRepository by lazy {
        HomeRepository()
    }

    /**
     * Sends the parameters as a JSON body with PUT rather than as query parameters. The signature
     * covers id, ts and type in insertion order, and "sign" is added after signing, so it is not
     * part of the signed map.
     */
    fun doCollection(id: String, type: Int) {
        rxLifeScope.launch({
            val params = linkedMapOf("id" to id)
            // Milliseconds are divided down to whole seconds, so 12345678 ms becomes "12345".
            params["ts"] = (System.currentTimeMillis() / 1000).toString()
            params["type"] = type.toString()

            // the request carries a signature computed over its parameters
            RxHttpUtil.putJson("/api/favorite")
                .addAll(params)
                .add("sign", sha256_HMAC_Map(params))
                .toResponse<CommonCollectionModel>()
                .await().run {
                    // postValue can be called from any thread. If several posts happen before the
                    // main thread delivers them, observers see only the last one.
                    collectionLiveData.postValue(this)
                }
        }, {
            // Unlike doGetCourseDetail, this method does not post null. It hands the error to
            // handleError together with the target LiveData.
            handleError(collectionLiveData, it)
        })
    }

    fun doGetCourseDetail(id: String) {
        rxLifeScope.launch({
            val params = linkedMapOf("id" to id)
            params["ts"] = (System.currentTimeMillis() / 1000).toString()

            RxHttpUtil.get("/api/course/content")
                .addAllQuery(params)
                .addQuery("sign", sha256_HMAC_Map(params))
                .toResponse<CourseDetailModel>()
                .await().run {
                    courseDetailLiveData.postValue(this)
                }
        }, {
            // A null value is the only failure signal for this LiveData, so observers must treat
            // null as an error.
            courseDetailLiveData.postValue(null)
        })
    }


    fun doGetHotProducts(catId: String) {
        rxLifeScope.launch({
            val params = linkedMapOf("cat_id" to catId)
            params["ts"] = (System.currentTimeMillis() / 1000).toString()

            RxHttpUtil.get("/api/home/hot-product")
                .addAllQuery(params)
                .addQuery("sign", sha256_HMAC_Map(params))
                .toResponse<ProductRespModel>()
                .await().run {
                    hotProductLiveData.postValue(this)
                }
        }, {
            hotProductLiveData.postValue(null)
        })
    }

    /**
     * Filter entries with a null value are skipped, and a selected filter whose id is null is sent
     * as an empty string. Because the fixed keys are put afterwards, a filter key named "cat_id",
     * "page", "page_size" or "ts" is overwritten by them. An empty catId leaves "cat_id" out
     * entirely.
     */
    fun doGetProductList(
        catId: String,
        page: Int, pageSize: Int,
        selectedFilterMap: Map<String, ProductCategoryModel?>
    ) {
        rxLifeScope.launch({
            val params = linkedMapOf<String, String>().apply {
                selectedFilterMap.forEach {
                    it.value?.let { pro ->
                        put(it.key, pro.id.orEmpty())
                    }
                }
                if (!catId.isNullOrEmpty()) {
                    put("cat_id", catId)
                }

                put("page", page.toString())
                put("page_size", pageSize.toString())
                put("ts", (System.currentTimeMillis() / 1000).toString())
            }.toSortedMap()

            RxHttpUtil.get("/api/product")
                .addAllQuery(params)
                .addQuery("sign", sha256_HMAC_Map(params))
                .toResponse<ProductListRespModel>()
                .await().run {
                    productListLiveData.postValue(this)
                }
        }, {
            handleError(productListLiveData, it)
        })
    }

    /**
     * These expression-bodied functions return whatever rxLifeScope.launch returns.
     */
    fun doGetHomeData() = rxLifeScope.launch({ requestHomeData() }, homeDataErrorHandler())

    fun doGetNewProducts() =
        rxLifeScope.launch(HomeViewModelDoGetNewProducts1(this), HomeViewModelDoGetNewProducts2(this))

    fun doGetCourseRecommend() =
        rxLifeScope.launch({ requestCourseRecommend() }, courseRecommendErrorHandler())

    fun doCheckIn() = rxLifeScope.launch({ requestCheckIn() }, checkInErrorHandler())

    fun doGetInviteInfo() =
        rxLifeScope.launch({ requestInviteInfo() }, HomeViewModelDoGetInviteInfo2(this))

    fun doGetExhibitionList() =
        rxLifeScope.launch({ requestExhibitionList() }, exhibitionListErrorHandler())

    /**
     * The page values go to the request object, which runs the request on this view model.
     */
    fun doGetMessageList(page: Int, pageSize: Int) = rxLifeScope
        .launch(HomeViewModelDoGetMessageList1(this, page, pageSize), HomeViewModelDoGetMessageList2(this))

    fun doGetProductCategory() = rxLifeScope
        .launch(HomeViewModelDoGetProductCategory1(this), HomeViewModelDoGetProductCategory2(this))

    fun doGetProductFilter() = rxLifeScope
        .launch(ProductFilterRequest(this), ProductFilterErrorHandler(this))

    /** The unread-message count shown on the home title bar's message icon. */
    fun doGetUnreadMessageCount() {
        rxLifeScope.launch({
            val params = linkedMapOf("ts" to (System.currentTimeMillis() / 1000).toString())
            RxHttpUtil.get("/api/message/unread")
                .addAllQuery(params)
                .addQuery("sign", sha256_HMAC_Map(params))
                .toResponse<MessageCountModel>()
                .await().run {
                    // The value is assigned directly instead of posted. LiveData's setValue must
                    // run on the main thread, so this depends on the code after await resuming
                    // there.
                    messageCountModelLiveData.value = this
                }
        }, {
            // Failure clears the count to null, so the UI must treat null as an error.
            messageCountModelLiveData.value = null
        })
    }

    /** Search by keyword: the matches grouped by type (courses, products, ...). */
    fun doSearch(keyword: String) {
        // The keyword is sent unchanged, including an empty one. The signature covers only keyword
        // and ts.
        rxLifeScope.launch({
            val params = linkedMapOf("keyword" to keyword)
            params["ts"] = (System.currentTimeMillis() / 1000).toString()
            RxHttpUtil.get("/api/home/search")
                .addAllQuery(params)
                .addQuery("sign", sha256_HMAC_Map(params))
                .toResponse<List<HomeSearchResultModel>>()
                .await().run {
                    // This is also a direct main-thread assignment. On failure, the error goes to
                    // handleError instead of clearing the list.
                    allSearchDataLiveData.value = this
                }
        }, {
            handleError(allSearchDataLiveData, it)
        })
    }
}
