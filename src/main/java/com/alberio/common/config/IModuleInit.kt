package com.alberio.common.config

import com.alberio.base.base.BaseApplication

/**
 * A module's start-up hook. The Application creates every class named in
 * ModuleLifecycleReflexs.moduleInitClassNames (no-arg constructor) and calls onInitAhead2.
 */
interface IModuleInit {
    fun onInitAhead2(application: BaseApplication?): Boolean
}
