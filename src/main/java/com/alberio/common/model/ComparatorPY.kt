/*
 * Orders ContactModel entries by name_py, ignoring case.
 */
package com.alberio.common.model

import java.util.Comparator

class ComparatorPY : Comparator<ContactModel?> {
    override fun compare(lhs: ContactModel?, rhs: ContactModel?): Int {
        val name_py1 = lhs?.name_py
        val name_py2 = rhs?.name_py
        // A null contact or a null name_py on either side returns 0, so that pair counts as equal.
        return if (name_py1 != null && name_py2 != null) {
            name_py1.compareTo(name_py2, ignoreCase = true)
        } else 0

    }
}
