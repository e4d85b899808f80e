package com.alberio.common.utils

/**
 * 海报选择从哪发送
 */
enum class PosterChooseFromAction {

    /**
     * Declaration order fixes ordinal() and the order of values(); add new sources last.
     */
    ACTION_TEAM_MANAGE,//团队页面成员
    ACTION_POSTER_DETAIL,//选择成员
    ACTION_CUSTOMER_CENTER,//客户中心选择成员页面
    ACTION_DEFAULT
}
