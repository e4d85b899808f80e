/*
 * Product list response in which both the list and pk_url may be null.
 */
package com.alberio.component.home.model

import com.alberio.common.model.CommonInsureProductModel

data class ProductListRespModel(
    val list: List<CommonInsureProductModel>?,
    val pk_url: String?
)
