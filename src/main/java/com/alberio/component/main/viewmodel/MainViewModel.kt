package com.alberio.component.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonConfigModel
import com.alberio.common.model.CommonUpgradeModel
import com.alberio.component.main.repository.MainRepository

class MainViewModel : BaseViewModel(){
    val configLiveData = MutableLiveData<CommonConfigModel>()
    val updateModelLiveData by lazy { MutableLiveData<CommonUpgradeModel>()  }
    private val mRepository by lazy { MainRepository() }

    suspend fun doGetInitInfo(){
       configLiveData.j(mRepository.doGetInitInfo())
    }

    /**
     * Both fetches suspend, so callers must run them in a coroutine; each result is posted to its
     * matching LiveData.
     */
    suspend fun doGetUpdate(){
       updateModelLiveData.j(mRepository.doGetUpdate())
    }
}
