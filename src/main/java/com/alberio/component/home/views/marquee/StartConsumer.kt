/*
 * RxJava consumer that casts each received value to Long, then always throws NullPointerException.
 */
package com.alberio.component.home.views.marquee

import io.reactivex.functions.Consumer

class StartConsumer<T> : Consumer<Any>{
    override fun accept(t: Any?) {
        val time = t as Long
        throw NullPointerException()
    }

}
