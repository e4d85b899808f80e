/*
 * Holds an insurance id and a mutable name; Serializable lets instances go through Java
 * serialization.
 */
package com.alberio.component.mine.model

import java.io.Serializable

data class InsuranceModel (
        val id: String,
        var name: String
): Serializable
