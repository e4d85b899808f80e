// Stand-in for the app's back end (not available here): everything it knows, kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The starting data file (accounts, partners, app config, ...) as loaded, changed only by
 * requests; plus issued tokens and SMS codes. Handlers read and write it while holding its lock
 * (the server also runs them one at a time).
 */
public class State {

    /** An SMS code lasts five minutes. */
    public static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;

    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public State(JsonObject data) {
        this.data = data;
    }

    public static State load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The whole data set; read or change it only inside synchronized (state). */
    public JsonObject data() {
        return data;
    }

    /** A top-level array of the data set (created empty when missing). */
    public synchronized JsonArray list(String name) {
        JsonElement value = data.get(name);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            data.add(name, value);
        }
        return value.getAsJsonArray();
    }

    /** A top-level object of the data set (created empty when missing). */
    public synchronized JsonObject object(String name) {
        JsonElement value = data.get(name);
        if (value == null || !value.isJsonObject()) {
            value = new JsonObject();
            data.add(name, value);
        }
        return value.getAsJsonObject();
    }

    /** Current time in ms; tests may move it on with {@link #advanceClock}. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    // ---- accounts and tokens

    public synchronized JsonObject accountByMobile(String mobile) {
        for (JsonElement element : list("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.has("mobile") && account.get("mobile").getAsString().equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** A new token for the account's mobile; it stays valid while the server runs. */
    public synchronized String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("mobile").getAsString());
        return token;
    }

    public synchronized JsonObject accountForToken(String token) {
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : accountByMobile(mobile);
    }

    // ---- SMS codes

    /** A fresh six-digit code for the mobile, replacing any earlier one. */
    public synchronized String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new SmsCode(code, now() + SMS_CODE_MILLIS));
        return code;
    }

    /** The code last sent to the mobile and still valid, or null (what the phone would show). */
    public synchronized String smsCodeFor(String mobile) {
        SmsCode sent = smsCodes.get(mobile);
        return sent == null || now() > sent.expiresAt ? null : sent.code;
    }

    /** Checks the code sent to the mobile and uses it up; throws when wrong or expired. */
    public synchronized void useSmsCode(String mobile, String code) {
        SmsCode sent = smsCodes.get(mobile);
        if (sent == null || !sent.code.equals(code)) {
            throw new ApiException(ApiException.BAD_CODE, "验证码错误");
        }
        if (now() > sent.expiresAt) {
            smsCodes.remove(mobile);
            throw new ApiException(ApiException.BAD_CODE, "验证码已过期，请重新获取");
        }
        smsCodes.remove(mobile);
    }

    /** A field's text, "" when it is missing or null. */
    public static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The app's list model: {list: [...]}. */
    public static JsonObject listOf(JsonArray list) {
        JsonObject model = new JsonObject();
        model.add("list", list);
        return model;
    }
}
