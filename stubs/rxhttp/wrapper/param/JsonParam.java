// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** A request whose parameters are sent as one JSON object in the body. */
public class JsonParam extends Param<JsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Map<String, Object> params = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Adds every field of a JSON object given as text, e.g. {@code {"ts":1700000000}}. */
    public JsonParam addAll(String jsonObject) {
        JsonObject object = JsonParser.parseString(jsonObject).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Adds one JSON value given as text. An object or array (or quoted string) is parsed;
     * any other text, such as a hex signature, is sent as a JSON string.
     */
    public JsonParam addJsonElement(String key, String jsonElement) {
        if (jsonElement == null) {
            params.put(key, JsonNull.INSTANCE);
            return this;
        }
        String text = jsonElement.trim();
        boolean structured = text.startsWith("{") || text.startsWith("[") || text.startsWith("\"");
        params.put(key, structured ? JsonParser.parseString(text) : new JsonPrimitive(jsonElement));
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(GsonUtil.toJson(getParams()), JSON);
    }
}
