/*
 * Supplies a new MutableLiveData for course recommendations whose value starts as null, which the
 * nullable CourseRespModel type allows.
 */
package com.alberio.component.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.component.home.model.CourseRespModel

internal val CourseRecommendLiveDataInitializer: () -> MutableLiveData<CourseRespModel?> = { MutableLiveData() }
