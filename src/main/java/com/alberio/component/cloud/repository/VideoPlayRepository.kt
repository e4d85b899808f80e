/*
 * Repository with no members, extending BaseRepository directly.
 */
package com.alberio.component.cloud.repository

import com.alberio.base.base.repository.BaseRepository

class VideoPlayRepository : BaseRepository()
