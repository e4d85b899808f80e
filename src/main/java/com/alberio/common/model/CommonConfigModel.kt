/*
 * Config of tabs, a nullable access token and permissions that default to null; @Parcelize
 * generates the Parcelable code, and the class is also Serializable.
 */
package com.alberio.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonConfigModel(var tabs: CommonTabsModel, var access_token: String?, var permissions: CommonPermissionsModel? = null): Serializable, Parcelable
