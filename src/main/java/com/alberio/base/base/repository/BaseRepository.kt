/*
 * Base for repositories, holding a lazily created CompositeDisposable.
 */
package com.alberio.base.base.repository

import io.reactivex.disposables.CompositeDisposable

/**
 * Repository基类
 */
open class BaseRepository {
    private val disposables by lazy { CompositeDisposable() }
}
