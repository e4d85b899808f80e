package com.alberio.common.helper

import com.alberio.common.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    /**
     * A subscriber already in the map returns early, so repeated calls for one object register it
     * once.
     */
    fun register(any: Any?) {
        val bus = EventBus.c()
        // the subscriber is registered when it is a key of the bus's subscriber map
        val registered = synchronized(bus) { bus.b.containsKey(any) }
        if (registered) {
            return
        }
        EventBus.c().j(any)
    }

    fun unregister(any: Any?) {
        val bus = EventBus.c()
        // Reads the same map under the same lock as register; an object not in it returns early.
        val registered = synchronized(bus) { bus.b.containsKey(any) }
        if (!registered) {
            return
        }
        EventBus.c().l(any)
    }

    fun post(messageEvent: MessageEvent?){
        EventBus.c().f(messageEvent)
    }
}
