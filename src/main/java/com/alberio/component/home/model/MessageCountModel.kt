/*
 * Holds the unread message count in a reassignable var field.
 */
package com.alberio.component.home.model

data class MessageCountModel(
    var message_unread: Int
)
