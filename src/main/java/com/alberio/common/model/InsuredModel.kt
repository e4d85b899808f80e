package com.alberio.common.model

/**
 * 被保险人
 */
data class InsuredModel(
    val name: String?

)
