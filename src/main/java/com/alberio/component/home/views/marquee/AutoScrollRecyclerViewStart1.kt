/*
 * An RxJava Consumer of Long values whose accept throws NullPointerException on every call.
 */
package com.alberio.component.home.views.marquee

import io.reactivex.functions.Consumer

class AutoScrollRecyclerViewStart1 : Consumer<Long> {

    override fun accept(aLong: Long) {
        throw NullPointerException()
    }
}
