/*
 * Groups a version code and name, an APK URL, update text, a size and flags for forced or
 * available updates; every field is mutable.
 */
package com.alberio.common.model

data class CommonUpdateModel(
    var versionCode: Int,
    var versionName: String,
    var apkUrl: String,
    var updateContent: String,
    var apkSize: Long,
    var isForce: Boolean,
    var hasUpdate: Boolean,
) {
    override fun toString(): String {
        return "CommonUpdateModel(versionCode=$versionCode, versionName=$versionName, apkUrl=$apkUrl, " +
                "updateContent=$updateContent, apkSize=$apkSize, isForce=$isForce, hasUpdate=$hasUpdate)"
    }
}
