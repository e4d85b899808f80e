/*
 * Declares a singleton object OSSConfig that holds no members or state.
 */
package com.alberio.common.config

object OSSConfig {
}
