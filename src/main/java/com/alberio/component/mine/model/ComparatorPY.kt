/*
 * Orders TeamMemberModel entries by their name_py strings, comparing them without regard to letter
 * case.
 */
package com.alberio.component.mine.model

import java.util.Comparator

/**
 * 按照汉语拼音排序
 */
class ComparatorPY : Comparator<TeamMemberModel> {

    override fun compare(lhs: TeamMemberModel?, rhs: TeamMemberModel?): Int {
        val py1 = lhs?.name_py
        val py2 = rhs?.name_py
        // If either member or its name_py is null, the pair counts as equal.
        return if (py1 != null && py2 != null) {
            return py1.compareTo(py2, true)
        } else {
            return 0
        }
    }
}
