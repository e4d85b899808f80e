package com.alberio.component.home.model

/**
 * 轮播图
 */
data class HomeBannerModel(
        var image: String,
        var path: String?
)
