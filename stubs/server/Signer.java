// Stand-in for the app's back end (not available here): the request signature shared with the app.
package server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * sign = lowercase hex HMAC-SHA256 (key = UTF-8 bytes of sign_key) of the parameters other than
 * "sign", in the order they arrive, joined as key=value with '&'. A JSON string counts as its
 * text, a number or boolean as its JSON text, an object or array as its compact JSON.
 */
public final class Signer {

    private final byte[] key;

    public Signer(String signKey) {
        this.key = signKey.getBytes(StandardCharsets.UTF_8);
    }

    /** The signed text, e.g. "mobile=13800000001&ts=1700000000&type=1". */
    public static String canonical(Map<String, JsonElement> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(valueText(entry.getValue()));
        }
        return text.toString();
    }

    static String valueText(JsonElement value) {
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            return value.getAsString();
        }
        return value.toString();
    }

    public String sign(Map<String, JsonElement> params) {
        return hmacHex(canonical(params));
    }

    public String hmacHex(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] digest = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
