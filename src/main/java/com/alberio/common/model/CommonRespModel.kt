/*
 * Wraps a nullable list of elements of any type T.
 */
package com.alberio.common.model

data class CommonRespModel<T>(
    val list: List<T>?,
) {
    override fun toString(): String {
        return "CommonRespModel(list=$list)"
    }

}
