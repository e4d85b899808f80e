/*
 * Holds a bank's code and name, and either of them may be null.
 */
package com.alberio.common.model

data class BankModel(
    val code: String?,
    val name: String?
)
