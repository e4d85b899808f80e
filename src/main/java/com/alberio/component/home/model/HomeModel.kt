/*
 * Bundles a check-in flag, a message flag, and lists of sort, banner, notification and category
 * models into one value.
 */
package com.alberio.component.home.model

import com.alberio.common.model.ProductCategoryModel

data class HomeModel(
    var check_in:Boolean,//能否签到
    var grid:MutableList<HomeSortModel>,//快捷功能
    var banners:MutableList<HomeBannerModel>,//Banners
    var notice:MutableList<HomeNotificationModel>,//公告和新闻
    val hot_product_category:List<ProductCategoryModel>,//热门商品分类
   val message:Boolean
)
