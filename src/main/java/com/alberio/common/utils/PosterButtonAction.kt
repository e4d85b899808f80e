package com.alberio.common.utils

/**
 * 海报操作
 */
enum class PosterButtonAction {

    /**
     * Declaration order fixes ordinal() and the order of values(); add new actions last.
     */
    ACTION_SAVE, //保存图片
    ACTION_PREVIEW, // 预览图片
    ACTION_SEND_SELECTED_MEMBERS, //选择成员发送
    ACTION_SEND_NOT_SELECTED_MEMBERS, //用户自选
}
