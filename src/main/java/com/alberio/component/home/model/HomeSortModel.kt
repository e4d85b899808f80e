/*
 * Holds a name, an icon string and an optional path.
 */
package com.alberio.component.home.model

data class HomeSortModel(
    val name:String,
    val icon:String,
    val path:String?
)
