package com.alberio.common.utils

/**
 * 登录方式
 */
enum class LoginType {
    TYPE_CODE_LOGIN,//验证码登录
    TYPE_PWD_LOGIN//密码登录
}
