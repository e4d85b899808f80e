/*
 * Error callback for the wealth index request; baseFinanceModelLiveData keeps its last value.
 */
package com.alberio.component.mine.viewmodel

fun MineViewModel.onDoGetFinanceBaseDataError(it: Throwable) {

}
