/*
 * Each call constructs a new CloudCourseRepository; nothing is cached or shared.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.component.cloud.repository.CloudCourseRepository

object RepositoryFactory : () -> CloudCourseRepository {
    override fun invoke(): CloudCourseRepository {
        return CloudCourseRepository()
    }
}
