/*
 * Holds the common reply envelope; a missing code stays 0, so both parsers reject it as not 200.
 */
package com.alberio.common.network.parser

/**
 * 响应通用类
 */
data class Response<T>(var code: Int = 0,
                       var message: String? = null,
                       var server_time: Int = 0,
                       var data: T? = null) {
    override fun toString(): String = "Response(code=${code}, message=${message}, server_time=${server_time}, data=$data)"
}
