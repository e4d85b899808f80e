/*
 * Data class wrapping one mutable string, with generated equals, hashCode and copy.
 */
package com.alberio.component.main.model

data class MainModel(
    var string: String
)
