/*
 * Pairs a policy status id and name with its Long count.
 */
package com.alberio.component.mine.model

data class PolicyStatusModel(
        val id: Int,
        val name: String,
        val count: Long,
)
