/*
 * A view model with no members of its own; all behavior comes from BaseViewModel.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.base.base.BaseViewModel

class InformationFeaturesViewModel : BaseViewModel()
