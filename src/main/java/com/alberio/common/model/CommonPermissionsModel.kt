/*
 * Holds five boolean flags, each prefixed p_, as an immutable value that can pass between Android
 * components as a Parcelable, with @Parcelize generating the parceling code, or through Java
 * serialization.
 */
package com.alberio.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonPermissionsModel(
    val p_course: Boolean,
    val p_news: Boolean,
    val p_exam: Boolean,
    val p_policy_customer: Boolean,
    val p_normal_customer: Boolean,
) : Serializable, Parcelable {

    override fun toString(): String {
        return "CommonPermissionsModel(p_course=$p_course, p_news=$p_news, p_exam=" +
                "$p_exam, p_policy_customer=$p_policy_customer, p_normal_customer=" +
                "$p_normal_customer)"
    }

}
