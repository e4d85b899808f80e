/*
 * Response wrapper whose reassignable, mutable list holds CommonInsureProductModel entries.
 */
package com.alberio.component.home.model

import com.alberio.common.model.CommonInsureProductModel

data class ProductRespModel(
    var list: MutableList<CommonInsureProductModel>
)
