/*
 * Declares the empty class GlobalKey, with no fields or methods.
 */
package com.alberio.common.global

class GlobalKey
