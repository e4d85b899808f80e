/*
 * Response wrapper holding a mutable list of HomeMessageModel entries.
 */
package com.alberio.component.home.model

data class MessageRespModel(
    val list: MutableList<HomeMessageModel>
)
