/*
 * Mutable state record: a StateType code plus an optional message and numeric tip.
 */
package com.alberio.base.base.state

data class State(
    var code: StateType,
    var message: String = "",
    var tip: Int = 0
)
