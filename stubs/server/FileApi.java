// Stand-in for the app's back end (not available here): the files it hands out (the release APK,
// documents and pages).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * GET /files/app-release.apk: a small zip made at start from app_release (an APK is a zip);
 * GET /files/{name}: a document or page of the "documents" list.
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
