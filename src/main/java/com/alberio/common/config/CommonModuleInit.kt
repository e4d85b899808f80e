package com.alberio.common.config

import com.alberio.base.base.BaseApplication
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.utils.Cxt
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV

/**
 * The common module's start-up: the application context, MMKV, toasts, and the request headers
 * (device id and the stored token).
 */
class CommonModuleInit : IModuleInit {

    override fun onInitAhead2(application: BaseApplication?): Boolean {
        if (application == null) return false
        Cxt.appContext = application.applicationContext
        MMKV.initialize(application)
        ToastUtils.init(application)
        deviceOaid = MMKVHelper.getString("key_device_oaid")
        HttpHeaderHelper.setRxHttpHeader(MMKVHelper.getString("key_global_token"))
        return false
    }

    companion object {
        /** The device id sent with every request (OAID, or the Android id when there is none). */
        @JvmStatic
        var deviceOaid: String = ""
    }
}
