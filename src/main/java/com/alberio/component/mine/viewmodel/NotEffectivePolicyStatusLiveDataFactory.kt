/*
 * Creates a fresh MutableLiveData of NoEffectPolicyStatusModel on each call, holding no value
 * until set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object NotEffectivePolicyStatusLiveDataFactory : () -> MutableLiveData<NoEffectPolicyStatusModel> {
    override fun invoke(): MutableLiveData<NoEffectPolicyStatusModel> {
        return MutableLiveData<NoEffectPolicyStatusModel>()
    }
}
