package com.alberio.common.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Properties
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/*
 * The request signature ("sign"): lowercase hex HMAC-SHA256, keyed with the UTF-8 bytes of the
 * setting sign_key (assets/app.properties), over the request's parameters other than "sign" in
 * the order they were added, joined as key=value with '&'. A string value is used as is, a number
 * or boolean as its JSON text, an object or array as its compact JSON.
 */

private val signKey: String by lazy {
    val context = Cxt.getContext() ?: throw IllegalStateException("no application context to read app.properties")
    val properties = Properties()
    context.assets.open("app.properties").use { properties.load(it) }
    properties.getProperty("sign_key")?.trim()?.takeIf { it.isNotEmpty() }
        ?: throw IllegalStateException("sign_key missing from app.properties")
}

private fun valueText(element: JsonElement): String =
    if (element is JsonPrimitive && element.isString) element.asString else element.toString()

private fun hmacSha256Hex(message: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(signKey.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    val bytes = mac.doFinal(message.toByteArray(Charsets.UTF_8))
    return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}

/** The sign of a JSON body: its top-level fields in order. */
fun sha256_HMAC(json: JsonObject): String =
    hmacSha256Hex(json.entrySet().filter { it.key != "sign" }.joinToString("&") { "${it.key}=${valueText(it.value)}" })

/** The sign of query or form parameters: the map's entries in its iteration order. */
fun sha256_HMAC_Map(map: Map<String, *>): String {
    val gson = Gson()
    return hmacSha256Hex(map.entries.filter { it.key != "sign" }.joinToString("&") {
        "${it.key}=${valueText(gson.toJsonTree(it.value))}"
    })
}
