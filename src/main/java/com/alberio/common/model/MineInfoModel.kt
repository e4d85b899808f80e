package com.alberio.common.model

import java.io.Serializable

/**
 *  个人详情  即 个人中心数据模型
 */
data class MineInfoModel(
    val avatar: String, //头像
    val name: String, //姓名
    val org_name: String, //公司名称
    val mobile: String, //手机号
    val rank: String, //职务
    val qrcode_url: String, //二维码
    var is_visitor: Boolean, //是否为游客访问
    var approve: Int//认证状态
) : Serializable
