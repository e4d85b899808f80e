/*
 * Main module repository that adds nothing beyond what BaseRepository supplies.
 */
package com.alberio.component.main.repository

import com.alberio.base.base.repository.BaseRepository

class MainRepository : BaseRepository() {
}
