/*
 * Pairs a category name with whether it is currently selected.
 */
package com.alberio.component.home.model

data class HomeProductTypeModel(
    val name:String,//分类
    val selected:Boolean

)
