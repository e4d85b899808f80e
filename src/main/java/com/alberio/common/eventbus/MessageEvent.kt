/*
 * Carries an untyped payload and an integer key as one mutable event.
 */
package com.alberio.common.eventbus

data class MessageEvent(
    var message: Any?,
    var key: Int
) {

}
