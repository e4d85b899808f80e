/*
 * Open base repository for course requests, with no members of its own.
 */
package com.alberio.component.cloud.repository

import com.alberio.base.base.repository.BaseRepository

open class CloudCourseRepository : BaseRepository()
