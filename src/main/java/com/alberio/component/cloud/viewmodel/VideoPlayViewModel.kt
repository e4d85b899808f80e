/*
 * A view model with no members of its own beyond those of BaseViewModel.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.base.base.BaseViewModel

class VideoPlayViewModel : BaseViewModel()
