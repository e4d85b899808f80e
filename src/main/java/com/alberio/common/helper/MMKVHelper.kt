package com.alberio.common.helper

import com.alberio.common.model.CommonConfigModel
import com.tencent.mmkv.MMKV

object MMKVHelper {

    /**
     * With a missing key the empty LinkedHashSet default is returned; null comes back only when
     * MMKV.defaultMMKV() is null.
     */
    fun getStringSet(key: String): MutableSet<String>? {
        return MMKV.defaultMMKV()?.getStringSet(key, linkedSetOf());
    }

    /**
     * Reports false when MMKV.defaultMMKV() is null.
     */
    fun containsKey(key: String): Boolean {
        return MMKV.defaultMMKV()?.containsKey(key) ?: false
    }

    fun getConfigModel(key: String): CommonConfigModel? {
        return MMKV.defaultMMKV()?.decodeParcelable(key, CommonConfigModel::class.java)
    }

    /**
     * Never returns null: a null from either call becomes an empty string.
     */
    fun getString(key: String): String {
        return MMKV.defaultMMKV()?.decodeString(key)?:""
    }

    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    fun putString(key: String, sValue: String) {
        MMKV.defaultMMKV()?.encode(key, sValue)
    }
}
