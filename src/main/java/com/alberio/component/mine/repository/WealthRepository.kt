package com.alberio.component.mine.repository

/**
 * Describe: 我的财富仓库层
 */
class WealthRepository : MineRepository()
