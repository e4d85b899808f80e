package com.alberio.common.config

object Url {
    /**
     * Starts empty, so anything read before assignment gets an empty string rather than a default
     * host.
     */
    var baseUrl = ""

    var webUrl = ""

    var fileUrl = ""

    /** The login server (account, SMS code, partner calls). */
    var loginUrl = ""
}
