/*
 * Serializable, mutable record of an integer method code, a message and a URL.
 */
package com.alberio.common.model

import java.io.Serializable

data class CommonUpgradeModel(var method:Int, var message:String, var url:String):Serializable{

    override fun toString(): String {
        return "CommonUpgradeModel(method=$method, message=$message, url=$url)"
    }

}
