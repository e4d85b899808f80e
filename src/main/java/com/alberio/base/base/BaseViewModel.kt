/*
 * Base ViewModel that publishes a page State and turns request failures into toasts and error
 * states. handleError clears the given data, shows the text from errorMessage, and marks the page
 * ERROR only for failures with no numeric code. postSuccess sets the data and then SUCCESS. These
 * use LiveData setValue, so they must run on the main thread.
 */
package com.alberio.base.base

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.google.gson.JsonSyntaxException
import com.hjq.toast.ToastUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * viewModel基类
 */
open class BaseViewModel : ViewModel() {
    /**
     * Created on first use, so observers and writers share one instance.
     */
    val stateLiveData: MutableLiveData<State> by lazy { MutableLiveData<State>() }
    val state: MutableLiveData<State>
        get() = stateLiveData

    fun <T> handleError(
        data: MutableLiveData<T>?,
        error: Throwable,
        showToast: Boolean = true,
        updateState: Boolean = true
    ) {
        // Observers of the data see null, not a stale value, after a failure.
        data?.value = null
        //显示错误提示
        if (showToast) {
            val errorMsg: String = errorMessage(error)
            ToastUtils.show(errorMsg)
        }
        if (updateState) {
            // The code is kept as text here and parsed below.
            val httpError = when (error) {
                is HttpStatusCodeException -> {
                    error.getStatusCode()
                }
                is ParseException -> {
                    error.errorCode
                }
                else -> {
                    "-1"
                }
            }
            var errCode = -1
            try {
                // A code that is not a number leaves errCode at -1.
                errCode = httpError.toInt()
            } catch (e: Exception) {
            }
            // Only failures without a usable code reach ERROR. A 404 status parses to 404 and
            // leaves the state as it was, while any other exception yields "-1" and sets ERROR.
            if (errCode == -1) {
                state.value = State(StateType.ERROR)
            }
        }
    }

    fun <T> postSuccess(liveData: MutableLiveData<T>, it: T) {
        liveData.value = it
        // The data is set before SUCCESS, so a state observer can already read it.
        state.value = State(StateType.SUCCESS)
    }

    fun <T> showError(liveData: MutableLiveData<T>?, throwable: Throwable) {
        // Toasts the failure but leaves the page state unchanged.
        handleError(liveData, throwable, true, false)
    }

    override fun onCleared() {
    }

    companion object {
        /** The text a failed request shows. */
        @JvmStatic
        fun errorMessage(error: Throwable): String = when (error) {
            // 当前无网络
            is UnknownHostException -> "当前无网络，请检查你的网络设置"
            // 连接超时
            is SocketTimeoutException -> "连接超时,请稍后再试"
            is TimeoutCancellationException -> "连接超时,请稍后再试"
            is TimeoutException -> "连接超时,请稍后再试"
            // 网络不给力
            is ConnectException -> "网络不给力，请稍候重试！"
            is HttpStatusCodeException -> {
                val httpError = error.getStatusCode()
                // A null or empty message falls back to the generic status text.
                if (TextUtils.isEmpty(error.message)) {
                    "Http状态码异常"
                } else {
                    error.message!!
                }
            }
            is ParseException -> {
                // Without a message, the parse error's own code is shown.
                error.message ?: error.errorCode
            }
            is JsonSyntaxException -> {
                if (TextUtils.isEmpty(error.message)) {
                    "数据解析失败,请检查数据是否正确"
                } else {
                    error.message.toString()
                }
            }
            else -> "请求失败，请稍后再试"
        }
    }
}
