package com.alberio.component.home.model

/**
 * 金句文件夹
 */
data class ExhibitionFolderModel(
        /**
         * 文件夹图标
         */
        var icon: String?,
        /**
         * 文件夹地址
         */
        val path: String?,
        /**
         * 文件夹名称
         */
        val name: String?
)
