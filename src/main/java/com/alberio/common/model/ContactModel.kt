/*
 * Holds one customer contact record with its birthday and visit flags and policy counts, as a data
 * class with generated equality and copy.
 */
package com.alberio.common.model

/**
 * Only name_py and firstSpell are var, so they can be set after construction; initials alone may
 * be null.
 */
data class ContactModel(
        val customer_id:String,
        val name:String,
        var name_py:String,

        var firstSpell:String,

        val is_birthday: Boolean,
        val renewal_policy:Int,               //后续保单数量
        val will_expire_policy:Int,          //即将过期保单数量
        val hesitation_policy:Int,           //犹豫期保单数量
        val is_visit:Boolean,
        val order:Int,
        val plan:Int,
        val initials:String?

)
