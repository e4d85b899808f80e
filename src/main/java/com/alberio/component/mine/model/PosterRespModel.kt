package com.alberio.component.mine.model

/**
 * @param list List<PosterModel>
 * Description:海报列表响应
 */
data class PosterRespModel(val list: MutableList<PosterModel>)
