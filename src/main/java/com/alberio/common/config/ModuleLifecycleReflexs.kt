/*
 * Holds a mutable array of three fully qualified module-init class names in fixed order.
 */
package com.alberio.common.config

object ModuleLifecycleReflexs {
    var moduleInitClassNames =
        arrayOf(
            "com.alberio.common.config.CommonModuleInit",
            "com.alberio.component.main.config.MainModuleInit",
            "com.alberio.component.cloud.config.CloudCourseModuleInit",
        )
}
