/*
 * A BaseRepository subclass that declares no members of its own.
 */
package com.alberio.webview.repository

import com.alberio.base.base.repository.BaseRepository

class WebViewRepository : BaseRepository() {

}
