/*
 * Declares the empty class EventKey, with no fields or methods.
 */
package com.alberio.common.global

class EventKey
