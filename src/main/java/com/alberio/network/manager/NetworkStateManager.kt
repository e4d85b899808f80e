/*
 * A lazily created, lock-guarded singleton that holds one UnPeekLiveData carrying network-state
 * events.
 */
package com.alberio.network.manager

import com.alberio.network.callback.livedata.UnPeekLiveData
import kotlin.LazyThreadSafetyMode

/**
 * 网络状态管理类
 */
class NetworkStateManager private constructor() {

    val netStateLiveData = UnPeekLiveData<NetState>()

    companion object {

        val instance: NetworkStateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetworkStateManager() }
    }


}
