/*
 * Creates a fresh MutableLiveData of EffectivePolicyStatusModel on each call, holding no value
 * until one is set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object EffectivePolicyStatusLiveDataFactory : () -> MutableLiveData<EffectivePolicyStatusModel> {
    override fun invoke(): MutableLiveData<EffectivePolicyStatusModel> {
        return MutableLiveData<EffectivePolicyStatusModel>()
    }
}
