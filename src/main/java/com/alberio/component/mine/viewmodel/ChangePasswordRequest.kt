/*
 * Sends a signed JSON PUT that changes the user's password, then publishes the parsed response on
 * the view model. The three password fields and a seconds timestamp are gathered in one ordered
 * map, which both fills the body and is passed to K0.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.toResponse

suspend fun changePasswordRequest(vm: MineViewModel, old: String, password: String, repassword: String) {
    //请求参数
    val map = linkedMapOf<String, String>(
        "old_password" to old,
        "password" to password,
        "repassword" to repassword
    )
    //添加时间戳
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // ts is whole seconds, e.g. 1700000000123 ms becomes "1700000000". It is already in map when
    // K0 receives it, so sign is built from all four entries.
    val call = RxHttpUtil.putJson("/api/user/change-password").addAll(map)
        .add("sign", MediaSessionCompat.K0(map))
        .toResponse<Any>()
        .await()
    // This is a LiveData value assignment, so the coroutine must resume on the main thread here.
    vm.changePasswordLiveData.value = call
}
