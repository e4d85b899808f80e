/*
 * Declares the empty class Constant, with no fields or methods.
 */
package com.alberio.common.global

class Constant
