/*
 * Holds invite card data: partner logo and name, user avatar and name, QR code URL.
 */
package com.alberio.component.home.model

data class InviteInfoModel(
    val partner_logo: String,
    val partner_name: String,
    val avatar_url: String,
    val user_name: String,
    val qrcode_url: String
)
