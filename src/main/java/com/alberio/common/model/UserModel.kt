/*
 * User record where only access_token is mutable, and id defaults to zero when not passed.
 */
package com.alberio.common.model

data class UserModel(
    val id: Int = 0,  // 用户id
    val username: String?,  // 用户名
    var access_token: String?,

    val app_api_url: String?
)
