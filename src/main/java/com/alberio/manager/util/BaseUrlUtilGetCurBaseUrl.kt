/*
 * Captures the BaseUrlModel type that BaseUrlManager uses to parse the stored entry.
 */
package com.alberio.manager.util

import com.alberio.manager.model.BaseUrlModel
import com.google.gson.reflect.TypeToken

class BaseUrlUtilGetCurBaseUrl : TypeToken<BaseUrlModel>() {
}
