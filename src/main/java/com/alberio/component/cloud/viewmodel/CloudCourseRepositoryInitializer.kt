/*
 * Function object that builds a new CloudCourseRepository on every call, so no instance is shared
 * between calls.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.component.cloud.repository.CloudCourseRepository

object CloudCourseRepositoryInitializer : () -> CloudCourseRepository {
    override fun invoke(): CloudCourseRepository {
        return CloudCourseRepository()
    }

}
