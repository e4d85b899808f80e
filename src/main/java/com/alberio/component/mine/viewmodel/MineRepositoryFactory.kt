/*
 * Builds a new MineRepository through its no-argument constructor on every call.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.component.mine.repository.MineRepository

object MineRepositoryFactory : () -> MineRepository {
    override fun invoke(): MineRepository = MineRepository()
}
