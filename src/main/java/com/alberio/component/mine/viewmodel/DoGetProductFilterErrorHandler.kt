/*
 * Forwards any Throwable to viewModel.handleError together with productFilterLiveData.
 */
package com.alberio.component.mine.viewmodel

import kotlin.Unit

internal class DoGetProductFilterErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.productFilterLiveData, e)
    }
}
