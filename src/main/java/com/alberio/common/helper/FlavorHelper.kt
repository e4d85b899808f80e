package com.alberio.common.helper

object FlavorHelper {

}
