/*
 * Holds a poster's reassignable url and nullable id, and is Serializable for Java object
 * serialization.
 */
package com.alberio.component.mine.model

import java.io.Serializable

data class PosterModel(
    var url: String,
    val id: String?
    ):Serializable
