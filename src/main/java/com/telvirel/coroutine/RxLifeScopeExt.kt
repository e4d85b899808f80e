package com.telvirel.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import java.util.WeakHashMap

private val scopes = WeakHashMap<Any, RxLifeScope>()

/**
 * One scope per view model, closed when the view model is cleared.
 */
val ViewModel.rxLifeScope: RxLifeScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) { RxLifeScope().also { addCloseable(it) } }
    }

/**
 * One scope per lifecycle owner, closed on ON_DESTROY.
 */
val LifecycleOwner.rxLifeScope: RxLifeScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) {
            RxLifeScope().also {
                lifecycle.addObserver(RxLifeScope.ScopeObserver(it, Lifecycle.Event.ON_DESTROY, lifecycle))
            }
        }
    }
