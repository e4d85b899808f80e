/*
 * Builds a new MineRepository on each call and keeps no cached or shared instance.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.component.mine.repository.MineRepository

private object MineViewModelRepository : () -> MineRepository {
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
