// Stand-in for the app's back end (not available here): the files it hands out (the release APK,
// documents and pages).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * GET /files/app-release.apk: a small zip made at start from app_release (an APK is a zip);
 * GET /files/{name}: a document or page of the "documents" list;
 * GET /h5/...: the page of a stored item's address; GET /: the site's pages that the app opens by their
 * "#/..." address (agreement, privacy, register), the one of the address shown;
 * POST /api/file/uploader: a multipart upload (part "upfile") stored under "uploads" and served at
 * GET /files/uploads/{name}.
 */
public class FileApi {

    public static final String APK_PATH = "/files/app-release.apk";

    private final State state;

    public FileApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.raw("GET", APK_PATH, this::apk);
        router.raw("GET", "/files/{name}", this::document);
        router.raw("GET", "/h5/*", this::page);
        router.raw("GET", "/", this::site);
        router.api("POST", "/api/file/uploader", this::upload);
        router.raw("GET", "/files/uploads/{name}", this::uploaded);
    }

    /** One file part of a multipart body. */
    public static final class Upload {
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /**
     * The text fields of a multipart/form-data body; its file parts go into [files]. Parts are
     * split at the boundary of the Content-Type; bytes are kept as they came.
     */
    static Map<String, JsonElement> parseMultipart(byte[] bytes, String contentType, Map<String, Upload> files) {
        Map<String, JsonElement> fields = new LinkedHashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            throw new ApiException(ApiException.BAD_PARAMS, "请求体格式错误");
        }
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                fields.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
            } else {
                files.put(name, new Upload(fileName, type.find() ? type.group(1).trim() : "application/octet-stream", data));
            }
        }
        return fields;
    }

    private static String headerValue(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** {ts, sign} and part upfile -> UploadFileResultModel{size, type, original, title, url}. */
    Object upload(Request request) {
        request.user();
        Upload file = request.files.get("upfile");
        if (file == null || file.bytes.length == 0) {
            throw new ApiException(ApiException.BAD_PARAMS, "请选择要上传的文件");
        }
        JsonObject uploads = state.object("uploads");
        String original = file.fileName.isEmpty() ? "file" : file.fileName;
        String name = (uploads.size() + 1) + "-" + original.replaceAll("[^\\w.\\-]", "_");
        JsonObject stored = new JsonObject();
        stored.addProperty("type", file.type);
        stored.addProperty("content", Base64.getEncoder().encodeToString(file.bytes));
        uploads.add(name, stored);
        JsonObject model = new JsonObject();
        model.addProperty("size", file.bytes.length);
        model.addProperty("type", file.type);
        model.addProperty("original", original);
        model.addProperty("title", name);
        model.addProperty("url", "/files/uploads/" + name);
        return model;
    }

    /** An uploaded file with its content type; 404 when there is none. */
    void uploaded(Request request) throws IOException {
        JsonObject stored;
        synchronized (state) {
            JsonElement found = state.object("uploads").get(request.pathParam("name"));
            stored = found == null ? null : found.getAsJsonObject();
        }
        if (stored == null) {
            request.exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = Base64.getDecoder().decode(stored.get("content").getAsString());
        request.exchange.getResponseHeaders().set("Content-Type", stored.get("type").getAsString());
        request.exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = request.exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    void apk(Request request) throws IOException {
        byte[] bytes = buildApk();
        request.exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        request.exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=app-release.apk");
        request.exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = request.exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The document named by the path, with its content type; 404 when there is none. */
    void document(Request request) throws IOException {
        String name = request.pathParam("name");
        JsonObject found = null;
        synchronized (state) {
            for (JsonElement element : state.list("documents")) {
                if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                    found = element.getAsJsonObject();
                }
            }
        }
        if (found == null) {
            request.exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = found.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
        request.exchange.getResponseHeaders().set("Content-Type", found.get("type").getAsString());
        request.exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = request.exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The page at the request's path, titled by the stored item that names that address (a
     * "pages" entry, a plan book, a product, a menu item, ...); 404 when no item does.
     */
    void page(Request request) throws IOException {
        JsonObject owner;
        synchronized (state) {
            owner = owner(state.data(), request.path);
        }
        if (owner == null) {
            request.exchange.sendResponseHeaders(404, -1);
            return;
        }
        String title = "";
        for (String name : new String[]{"title", "name", "holder_name", "description"}) {
            title = title.isEmpty() ? State.text(owner, name) : title;
        }
        String text = owner.has("text") ? State.text(owner, "text") : State.text(owner, "description");
        send(request, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + text + "</p></body></html>");
    }

    /** The first object in [value] with a field whose text is [path]. */
    private static JsonObject owner(JsonElement value, String path) {
        if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                JsonObject found = owner(element, path);
                if (found != null) {
                    return found;
                }
            }
        } else if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                JsonElement field = entry.getValue();
                if (field.isJsonPrimitive() && field.getAsString().equals(path)) {
                    return value.getAsJsonObject();
                }
                JsonObject found = owner(field, path);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pages at "/#/...": one section each, the script shows the one named by the address. */
    void site(Request request) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><title>保险代理人</title></head><body>");
        synchronized (state) {
            for (JsonElement element : state.list("pages")) {
                JsonObject page = element.getAsJsonObject();
                if (State.text(page, "path").startsWith("/#/")) {
                    html.append("<section id=\"").append(State.text(page, "path").substring(1)).append("\"><h1>")
                            .append(State.text(page, "title")).append("</h1><p>").append(State.text(page, "text"))
                            .append("</p></section>");
                }
            }
        }
        html.append("<script>for (var s of document.getElementsByTagName('section')) "
                + "s.hidden = s.id != (location.hash || '#/explain/agreement');</script></body></html>");
        send(request, html.toString());
    }

    private static void send(Request request, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        request.exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        request.exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = request.exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A zip holding a manifest line with the release's version. */
    private byte[] buildApk() throws IOException {
        String version;
        synchronized (state) {
            JsonObject release = state.object("app_release");
            version = release.has("version_name") ? release.get("version_name").getAsString() : "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buffer)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Name: " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return buffer.toByteArray();
    }
}
