/*
 * Immutable value pairing a name and Double amount with an args string.
 */
package com.alberio.component.mine.model

data class WealthModel(
    val name: String,
    val value: Double,
    val args: String
)
