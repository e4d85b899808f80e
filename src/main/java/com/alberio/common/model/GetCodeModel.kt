package com.alberio.common.model

/**
 * 发送验证码返回类型
 */
data class GetCodeModel(var success : Boolean)
