// Stand-in for the app's back end (not available here): one parsed request, as the handlers see it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path, headers and the parameters in arrival order (query, and a JSON or form body). */
public class Request {

    public final String method;
    public final String path;
    public final HttpExchange exchange;
    public final State state;
    /** Query parameters in query order. */
    public final Map<String, JsonElement> query;
    /** Top-level fields of a JSON body, or the fields of a form body, in arrival order. */
    public final Map<String, JsonElement> body;
    /** The file parts of a multipart body, by part name. */
    public final Map<String, FileApi.Upload> files = new LinkedHashMap<>();
    /** Values of {name} segments of the matched route. */
    final Map<String, String> pathParams = new LinkedHashMap<>();

    Request(HttpExchange exchange, State state) throws IOException {
        this.exchange = exchange;
        this.state = state;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getPath();
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        this.body = parseBody(exchange, files);
    }

    /** The parameters the sign covers: the query when the sign came in it, else the body. */
    public Map<String, JsonElement> signedParams() {
        return query.containsKey("sign") ? query : body;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** "http://" + the Host the client used, so handed-out URLs point back at this server. */
    public String baseUrl() {
        String host = header("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A parameter's text from the body, else the query; null when absent or JSON null. */
    public String param(String name) {
        JsonElement value = body.containsKey(name) ? body.get(name) : query.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return Signer.valueText(value);
    }

    /** Like {@link #param} but a missing or blank value is an error. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_PARAMS, "缺少参数：" + name);
        }
        return value;
    }

    /** The request's page (page from 1, page_size defaulting to defaultSize) of a list. */
    public JsonArray page(Iterable<? extends JsonElement> all, int defaultSize) {
        int page = Math.max(1, intParam("page", 1));
        int size = Math.max(1, intParam("page_size", defaultSize));
        long from = (long) (page - 1) * size;
        long i = 0;
        JsonArray out = new JsonArray();
        for (JsonElement element : all) {
            if (i >= from && i < from + size) {
                out.add(element);
            }
            i++;
        }
        return out;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAMS, "参数错误：" + name);
        }
    }

    /** The token from the Authorization header (a "Bearer " prefix is allowed), or null. */
    public String token() {
        String value = header("Authorization");
        if (value == null) {
            return null;
        }
        value = value.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7).trim();
        }
        return value.isEmpty() ? null : value;
    }

    /** The logged-in account, or code 1009 when the token is missing or unknown. */
    public JsonObject user() {
        JsonObject account = state.accountForToken(token());
        if (account == null) {
            throw new ApiException(ApiException.TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return account;
    }

    private static Map<String, JsonElement> parseBody(HttpExchange exchange, Map<String, FileApi.Upload> files) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        if (bytes.length == 0) {
            return Collections.emptyMap();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (type.contains("json") || (type.isEmpty() && text.trim().startsWith("{"))) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiException(ApiException.BAD_PARAMS, "请求体不是合法的JSON");
            }
            Map<String, JsonElement> fields = new LinkedHashMap<>();
            if (parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
            return fields;
        }
        if (type.contains("x-www-form-urlencoded")) {
            return parseForm(text);
        }
        if (type.contains("multipart/form-data")) {
            return FileApi.parseMultipart(bytes, exchange.getRequestHeaders().getFirst("Content-Type"), files);
        }
        return Collections.emptyMap();
    }

    private static Map<String, JsonElement> parseForm(String raw) {
        Map<String, JsonElement> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(key, new JsonPrimitive(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
