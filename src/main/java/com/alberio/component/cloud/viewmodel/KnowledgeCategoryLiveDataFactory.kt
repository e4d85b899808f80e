/*
 * Each invocation returns a new, empty MutableLiveData for a nullable CommonRespModel, so no two
 * callers share one.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.common.model.CommonRespModel

object KnowledgeCategoryLiveDataFactory : () -> MutableLiveData<CommonRespModel?> {
    override fun invoke(): MutableLiveData<CommonRespModel?> {
        return MutableLiveData<CommonRespModel?>()
    }
}
