// Stand-in for the app's back end (not available here): routes requests to the area handlers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps "METHOD /path/{param}" (or "/prefix/*") to handlers. An API route checks the sign, then answers in the
 * app's envelope {code, message, server_time, data}; a file route writes the response itself.
 */
public class Router implements HttpHandler {

    /** An endpoint that returns the envelope's data (any Gson-serialisable value). */
    public interface Api {
        Object handle(Request request);
    }

    /** An endpoint that writes its own response (files). */
    public interface Raw {
        void handle(Request request) throws IOException;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final class Route {
        final String method;
        final String[] segments;
        final Api api;
        final Raw raw;

        Route(String method, String pattern, Api api, Raw raw) {
            this.method = method;
            this.segments = pattern.split("/");
            this.api = api;
            this.raw = raw;
        }

        boolean matches(Request request) {
            if (!method.equals(request.method)) {
                return false;
            }
            String[] parts = request.path.split("/");
            if (segments.length > 0 && segments[segments.length - 1].equals("*")) {
                // "/h5/*": the prefix and any path below it
                return parts.length >= segments.length
                        && request.path.startsWith(String.join("/", java.util.Arrays.copyOf(segments, segments.length - 1)) + "/");
            }
            if (parts.length != segments.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                boolean param = segments[i].startsWith("{") && segments[i].endsWith("}");
                if (!param && !segments[i].equals(parts[i])) {
                    return false;
                }
            }
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    request.pathParams.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;
    private final Signer signer;

    public Router(State state, Signer signer) {
        this.state = state;
        this.signer = signer;
    }

    /** A signed API endpoint, e.g. api("POST", "/app-api/sms-code", auth::sendLoginCode). */
    public Router api(String method, String pattern, Api api) {
        routes.add(new Route(method, pattern, api, null));
        return this;
    }

    /** An unsigned endpoint that writes its own response. */
    public Router raw(String method, String pattern, Raw raw) {
        routes.add(new Route(method, pattern, null, raw));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code;
        try {
            Request request;
            try {
                request = new Request(exchange, state);
            } catch (ApiException e) {
                code = send(exchange, 200, envelope(e.code, e.getMessage(), null));
                return;
            }
            Route route = find(request);
            if (route == null) {
                code = send(exchange, 404, envelope(ApiException.NOT_FOUND, "接口不存在", null));
            } else if (route.raw != null) {
                route.raw.handle(request);
                code = exchange.getResponseCode();
            } else {
                code = send(exchange, 200, call(route, request));
            }
            log(exchange, code);
        } catch (RuntimeException | IOException e) {
            System.out.println("[server] " + exchange.getRequestMethod() + " "
                    + exchange.getRequestURI() + " failed: " + e);
            e.printStackTrace(System.out);
            try {
                send(exchange, 500, envelope(500, "服务器错误", null));
            } catch (IOException | RuntimeException ignored) {
                // the response was already under way
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject call(Route route, Request request) {
        try {
            String sign = request.param("sign");
            if (sign == null || !sign.equalsIgnoreCase(signer.sign(request.signedParams()))) {
                throw new ApiException(ApiException.BAD_SIGN, "签名错误");
            }
            Object data;
            synchronized (state) {
                data = route.api.handle(request);
            }
            if (data == null) {
                throw new IllegalStateException(route.method + " " + request.path + " returned no data");
            }
            return envelope(200, "success", absolute(GSON.toJsonTree(data), request.baseUrl()));
        } catch (ApiException e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    /** The server's own addresses in an answer ("/h5/...", "/files/..."), made absolute from the request's base URL. */
    private static JsonElement absolute(JsonElement value, String base) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        } else if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), base));
            }
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                && (value.getAsString().startsWith("/h5/") || value.getAsString().startsWith("/files/"))) {
            return new JsonPrimitive(base + value.getAsString());
        }
        return value;
    }

    private Route find(Request request) {
        for (Route route : routes) {
            if (route.matches(request)) {
                return route;
            }
        }
        return null;
    }

    private JsonObject envelope(int code, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.addProperty("server_time", (int) (state.now() / 1000));
        envelope.add("data", GSON.toJsonTree(data));
        return envelope;
    }

    private static int send(HttpExchange exchange, int status, JsonObject envelope) throws IOException {
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return envelope.get("code").getAsInt();
    }

    private static void log(HttpExchange exchange, int code) {
        System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " -> " + code);
    }
}
