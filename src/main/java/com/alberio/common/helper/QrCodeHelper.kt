/*
 * Declares a singleton object with no members in this package.
 */
package com.alberio.common.helper

object QrCodeHelper
