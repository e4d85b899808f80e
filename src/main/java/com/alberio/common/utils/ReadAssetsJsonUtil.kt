/*
 * Declares only an empty companion object and has no behavior.
 */
package com.alberio.common.utils

class ReadAssetsJsonUtil {
    companion object
}
