/*
 * Login repository with no members of its own; all of its behavior comes from BaseRepository.
 */
package com.alberio.component.login.repository

import com.alberio.base.base.repository.BaseRepository

class LoginRepository : BaseRepository() {

}
