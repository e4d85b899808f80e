package com.alberio.common.helper

import com.alberio.common.model.CommonConfigModel
import com.tencent.mmkv.MMKV

object MMKVHelper {

    /**
     * With a missing key the empty LinkedHashSet default is returned; null comes back only when
     * MMKV.e() is null.
     */
    fun getStringSet(key: String): MutableSet<String>? {
        return MMKV.e()?.getStringSet(key, linkedSetOf());
    }

    /**
     * Reports false when MMKV.e() is null.
     */
    fun containsKey(key: String): Boolean {
        return MMKV.e()?.a(key) ?: false
    }

    fun getConfigModel(key: String): CommonConfigModel? {
        return MMKV.e()?.c(key, CommonConfigModel::class.java)
    }

    /**
     * Never returns null: a null from either call becomes an empty string.
     */
    fun getString(key: String): String {
        return MMKV.e()?.d(key)?:""
    }

    fun putBoolean(key: String, value: Boolean) {
        MMKV.e()?.i(key, value)
    }

    fun putString(key: String, sValue: String) {
        MMKV.e()?.g(key, sValue)
    }
}
