package com.alberio.common.model

/**
 * app中打开h5页
 */
data class OpenWebViewModel(
    val type: String?,
    val url: String?,
    val shareData: ShareModel?
)
