/*
 * Main module init hook whose onInitAhead2 does nothing and returns false.
 */
package com.alberio.component.main.config

import com.alberio.base.base.BaseApplication
import com.alberio.common.config.IModuleInit

class MainModuleInit : IModuleInit {
    override fun onInitAhead2(application: BaseApplication?): Boolean {
        return false
    }
}
