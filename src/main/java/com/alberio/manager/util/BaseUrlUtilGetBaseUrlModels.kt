/*
 * Captures the list-of-BaseUrlModel type so Gson can parse JSON arrays of entries.
 */
package com.alberio.manager.util

import com.alberio.manager.model.BaseUrlModel
import com.google.gson.reflect.TypeToken

class BaseUrlUtilGetBaseUrlModels : TypeToken<List<BaseUrlModel>>() {
}
