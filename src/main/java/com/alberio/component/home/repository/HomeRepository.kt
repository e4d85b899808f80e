/*
 * Home module repository with no members beyond what BaseRepository gives.
 */
package com.alberio.component.home.repository

import com.alberio.base.base.repository.BaseRepository

class HomeRepository : BaseRepository()
