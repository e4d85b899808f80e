/*
 * Holds only a name value for an insured entry.
 */
package com.alberio.component.mine.model

data class InsuredModel (
        val name: String
)
