/*
 * Declares a singleton object BankHelper that holds no members.
 */
package com.alberio.common.helper

object BankHelper {

}
