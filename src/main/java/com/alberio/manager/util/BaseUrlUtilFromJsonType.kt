/*
 * Subclasses Gson's TypeToken with a free generic parameter T.
 */
package com.alberio.manager.util

import com.google.gson.reflect.TypeToken

class BaseUrlUtilFromJsonType<T> : TypeToken<T>() {
}
