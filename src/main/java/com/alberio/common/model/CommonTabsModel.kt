/*
 * Holds four mutable boolean flags, home, course, custom and my; @Parcelize makes it Parcelable,
 * and it is also Serializable.
 */
package com.alberio.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonTabsModel(
    var home: Boolean,var course: Boolean,
    var custom: Boolean,
    var my: Boolean,
) : Serializable, Parcelable {

    override fun toString(): String {
        return "CommonTabsModel(home=$home, course=$course, custom=$custom, my=$my)"
    }
}
