package com.alberio.component.customer.repository

import com.alberio.base.base.repository.BaseRepository

/**
 * Declares no members; everything it offers comes from BaseRepository.
 */
class CustomerRepository : BaseRepository()
