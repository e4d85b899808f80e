/*
 * Handles any upload failure by setting the view model's upload result to null, ignoring the
 * Throwable's details.
 */
package com.alberio.component.mine.viewmodel

class UploadFileErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.uploadFileResultLiveData.setValue(null)
    }

}
