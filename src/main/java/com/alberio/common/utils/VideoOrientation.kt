package com.alberio.common.utils

/**
 * 视频方向
 */
enum class VideoOrientation {

    VERTICAL,    // portrait
    HORIZONTAL, //landscape
    /**
     * Declaration order fixes ordinal() and the order of values(); add new values last.
     */
    DEFAULT
}
