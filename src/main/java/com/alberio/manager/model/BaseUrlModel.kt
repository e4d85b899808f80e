/*
 * Holds one server entry: its name, optional login and register URLs, and a default flag.
 */
package com.alberio.manager.model

data class BaseUrlModel(
    val serverName: String,
    val loginUrl: String?,
    val registerUrl: String?,
    var isDefault: Boolean = false
)
