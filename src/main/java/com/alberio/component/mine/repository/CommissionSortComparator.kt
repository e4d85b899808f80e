package com.alberio.component.mine.repository

// Orders map entries by their string keys
class CommissionSortComparator<T> : Comparator<T> {
    /**
     * Throws ClassCastException unless both are map entries with String or null keys. Null keys
     * sort first, and "10" sorts before "9".
     */
    override fun compare(o1: T, o2: T) = compareValues((o1 as Map.Entry<*, *>).key as String?, (o2 as Map.Entry<*, *>).key as String?)
}
