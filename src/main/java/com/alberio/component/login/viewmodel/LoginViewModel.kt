/*
 * Sends login-related HTTP requests (SMS code, password or SMS-code login, init config, partner
 * lookup, password reset) in rxLifeScope coroutines and publishes each outcome to its own
 * MutableLiveData. Every request builds its parameters with a Unix-seconds "ts", signs those
 * parameters with an HMAC helper, appends the result as "sign" and awaits the parsed response. On
 * failure, each method passes the error and its own LiveData to handleError. The methods share no
 * state beyond these LiveData fields, and the code enforces no call order.
 */
package com.alberio.component.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.config.Url
import com.alberio.common.model.CommonConfigModel
import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.GetCodeModel
import com.alberio.common.model.PartnerApiModel
import com.alberio.common.model.UserModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.login.repository.LoginRepository
import com.google.gson.JsonObject
import com.telvirel.coroutine.rxLifeScope
import rxhttp.RxHttp
import rxhttp.toResponse

class LoginViewModel : BaseViewModel() {

    /**
     * Each LiveData is built by a lazy delegate, so it is created on first access from either the
     * view model or an observer.
     */
    private val userModelLazy = lazy { MutableLiveData<UserModel>() }
    val userModelLiveData by userModelLazy

    private val codeModelLazy = lazy { MutableLiveData<GetCodeModel>() }
    val codeModelLiveData by codeModelLazy

    private val commonConfigModelLazy = lazy { MutableLiveData<CommonConfigModel>() }
    val commonConfigModelLiveData by commonConfigModelLazy

    private val partnerApiModelsLazy = lazy { MutableLiveData<List<PartnerApiModel>>() }
    val partnerApiModelsLiveData by partnerApiModelsLazy

    private val repositoryLazy = lazy { LoginRepository() }
    private val repository by repositoryLazy

    private val findPwdLazy = lazy { MutableLiveData<Any>() }
    val findPwdLiveData by findPwdLazy

    /**
     * Type 1 targets the login server; any other type uses the caller's url, which is then
     * required to be non-null in practice because it is interpolated directly.
     */
    fun doGetCode(telephone: String, type: Int, url: String?) {
        rxLifeScope.launch({
            val paramJson = JsonObject()
            paramJson.addProperty("mobile", telephone)
            // Seconds, not milliseconds: 1_700_000_000_123 ms becomes 1_700_000_000, and this
            // exact value is part of the signed payload.
            paramJson.addProperty("ts", System.currentTimeMillis() / 1000)
            paramJson.addProperty("type", type)

            //type 为 1 时请求登录服务器的接口，其他类型请求传入的 url
            val smsCodeUrl = if(type == 1) "${Url.loginUrl}/app-api/sms-code" else "$url/api/user/sms-code"
            val rxHttpJsonParam = RxHttp.postJson(smsCodeUrl)
            // The fields are copied into the body before "sign" is added, so the signature covers
            // every field except itself.
            rxHttpJsonParam.addAll(paramJson.toString())
            val sign = sha256_HMAC(paramJson)
            rxHttpJsonParam.addJsonElement("sign", sign)

            // A null parsed value is passed straight to the LiveData, so observers must accept
            // null.
            val response: GetCodeModel? = rxHttpJsonParam.toResponse<GetCodeModel>().await()
            codeModelLiveData.value = response

        }, {
            handleError(codeModelLiveData, it)
        })
    }

    fun doLoginByPwd(mobile: String, password: String, method: Int) {
        rxLifeScope.launch({
            val paramJson = JsonObject()

            // "method" is sent as a string while "ts" stays numeric; the signature is computed
            // over these exact JSON types.
            paramJson.addProperty("method", method.toString())
            paramJson.addProperty("mobile", mobile)
            paramJson.addProperty("password", password)
            paramJson.addProperty("ts", System.currentTimeMillis() / 1000)

            // RxHttpUtil.postLoginJson takes a relative path, unlike doGetCode, which builds the
            // full URL from Url.loginUrl itself.
            val rxHttpJsonParam = RxHttpUtil.postLoginJson("/app-api/user/login")
            rxHttpJsonParam.addAll(paramJson.toString())
            val sign = sha256_HMAC(paramJson)
            rxHttpJsonParam.addJsonElement("sign", sign)

            val response: UserModel? = rxHttpJsonParam.toResponse<UserModel>().await()
            userModelLiveData.value = response

        }, {
            handleError(userModelLiveData, it)
        })
    }

    /**
     * Identical to doLoginByPwd except that "sms_code" replaces "password". Both publish to
     * userModelLiveData, so an observer cannot tell which login method produced a value.
     */
    fun doLoginByCode(mobile: String, smsCode: String, method: Int) {
        rxLifeScope.launch({
            val paramJson = JsonObject()
            paramJson.addProperty("method", method.toString())
            paramJson.addProperty("mobile", mobile)
            paramJson.addProperty("sms_code", smsCode)
            paramJson.addProperty("ts", System.currentTimeMillis() / 1000)

            val rxHttpJsonParam = RxHttpUtil.postLoginJson("/app-api/user/login")
            rxHttpJsonParam.addAll(paramJson.toString())
            val sign = sha256_HMAC(paramJson)
            rxHttpJsonParam.addJsonElement("sign", sign)

            val response: UserModel? = rxHttpJsonParam.toResponse<UserModel>().await()
            userModelLiveData.value = response

        }, {
            handleError(userModelLiveData, it)
        })
    }

    fun doGetInitInfo() {
        rxLifeScope.launch({
            // For GET requests the same parameters go into the query string, and sha256_HMAC_Map
            // signs the map instead of a JsonObject.
            val paramMap: MutableMap<String, Any> = mutableMapOf()
            paramMap["ts"] = System.currentTimeMillis() / 1000

            val rxHttp = RxHttpUtil.get("/api/user/init")
            rxHttp.addAllQuery(paramMap)
            val sign = sha256_HMAC_Map(paramMap)
            rxHttp.addQuery("sign", sign)

            val response: CommonConfigModel? = rxHttp.toResponse<CommonConfigModel>().await()
            commonConfigModelLiveData.value = response

        }, {
            handleError(commonConfigModelLiveData, it)
        })
    }

    fun doGetFindPasswordApiUrl(mobile: String) {
        rxLifeScope.launch({
            val paramMap: MutableMap<String, Any> = mutableMapOf("mobile" to mobile)

            paramMap["ts"] = System.currentTimeMillis() / 1000

            // This builds an absolute URL on Url.loginUrl with RxHttp.get, whereas doGetInitInfo
            // uses RxHttpUtil.get with a relative path.
            val rxHttp = RxHttp.get(Url.loginUrl + "/app-api/partner")
            rxHttp.addAllQuery(paramMap)
            val sign = sha256_HMAC_Map(paramMap)
            rxHttp.addQuery("sign", sign)

            val response: CommonRespModel<PartnerApiModel>? =
                rxHttp.toResponse<CommonRespModel<PartnerApiModel>>().await()

            // Only the envelope's list is published; a null response yields null.
            partnerApiModelsLiveData.value = response?.list
        }, {
            handleError(partnerApiModelsLiveData, it)
        })
    }

    /**
     * The request is a PUT to apiUrl plus "/api/user/reset-password", so the caller chooses which
     * server handles the reset.
     */
    fun doFindPassword(
        mobile: String,
        smsCode: String,
        password: String,
        rePassword: String,
        apiUrl: String
    ) {
        rxLifeScope.launch({
            val paramJson = JsonObject()

            paramJson.addProperty("mobile", mobile)
            paramJson.addProperty("password", password)
            paramJson.addProperty("repassword", rePassword)
            paramJson.addProperty("sms_code", smsCode)
            paramJson.addProperty("ts", System.currentTimeMillis() / 1000)

            val rxHttpJsonParam = RxHttp.putJson("$apiUrl/api/user/reset-password")
            rxHttpJsonParam.addAll(paramJson.toString())

            val sign = sha256_HMAC(paramJson)
            rxHttpJsonParam.addJsonElement("sign", sign)
            // The response body is ignored; reaching the next line without an exception is what
            // counts as success, which is then published as a fixed message string.
            rxHttpJsonParam.toResponse<Any>().await()
            findPwdLiveData.value = "找回密码成功"
        }, {
            handleError(findPwdLiveData, it)
        })
    }

}
