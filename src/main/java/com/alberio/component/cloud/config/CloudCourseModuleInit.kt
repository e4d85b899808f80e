/*
 * Implements the module init interface here; its only override, onInitAhead2, always returns
 * false.
 */
package com.alberio.component.cloud.config

import com.alberio.base.base.BaseApplication
import com.alberio.common.config.IModuleInit

class CloudCourseModuleInit : IModuleInit {

    override fun onInitAhead2(application: BaseApplication?): Boolean {
        return false
    }
}
