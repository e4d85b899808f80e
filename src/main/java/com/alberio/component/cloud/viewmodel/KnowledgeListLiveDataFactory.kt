/*
 * Acts as a no-argument function that builds a new empty MutableLiveData of nullable
 * CommonRespModel per call.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.common.model.CommonRespModel

object KnowledgeListLiveDataFactory : () -> MutableLiveData<CommonRespModel?> {
    override fun invoke(): MutableLiveData<CommonRespModel?> {
        return MutableLiveData<CommonRespModel?>()
    }
}
