package com.alberio.component.mine.model

import com.alberio.common.model.CommonInsureProductModel

/**
 * Description:产品列表响应
 * @param list 产品列表
 */
data class ProductListRespModel(val list: List<CommonInsureProductModel>)
