/*
 * Holds one mutable, nullable id, and being Serializable lets it go through Java serialization.
 */
package com.alberio.component.cloud.model

import java.io.Serializable

data class ExamScoreModel(
    var id: String?
) : Serializable {
}
