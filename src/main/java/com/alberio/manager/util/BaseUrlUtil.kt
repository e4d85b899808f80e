/*
 * Declares an empty singleton object with no members.
 */
package com.alberio.manager.util

object BaseUrlUtil
