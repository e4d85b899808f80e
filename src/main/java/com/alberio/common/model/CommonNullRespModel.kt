/*
 * Wraps a response whose only payload is an optional, reassignable data string.
 */
package com.alberio.common.model

data class CommonNullRespModel(
    var data: String?
)
