/*
 * Registers, unregisters and posts on the default EventBus. register is skipped for an object
 * already registered, and unregister for one that is not registered.
 */
package com.alberio.common.helper

import com.alberio.common.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    fun register(any: Any?) {
        val bus = EventBus.getDefault()
        // With null, registered is false, so register is still called with null.
        val registered = any != null && bus.isRegistered(any)
        if (registered) {
            return
        }
        EventBus.getDefault().register(any)
    }

    fun unregister(any: Any?) {
        val bus = EventBus.getDefault()
        // An object the bus does not hold returns early.
        val registered = any != null && bus.isRegistered(any)
        if (!registered) {
            return
        }
        EventBus.getDefault().unregister(any)
    }

    fun post(messageEvent: MessageEvent?){
        EventBus.getDefault().post(messageEvent)
    }
}
