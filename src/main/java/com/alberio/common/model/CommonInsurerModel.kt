/*
 * Holds an insurer record and a comparator that orders insurers by name_py, ignoring case.
 */
package com.alberio.common.model

import java.util.Comparator

data class CommonInsurerModel(
    val id: String,
    val name: String?,
    val full_name: String?,
    var firstSpell: String?,
    var name_py: String?
) {
    class ComparatorPY : Comparator<CommonInsurerModel> {
        override fun compare(o1: CommonInsurerModel?, o2: CommonInsurerModel?): Int {
            val name_py: String? = o1?.name_py
            val name_py1: String? = o2?.name_py

            // A null object or a null name_py makes the pair compare equal, returning 0.
            if (name_py != null && name_py1 != null) {
                return name_py.compareTo(name_py1, true)
            }
            return 0
        }
    }
}
