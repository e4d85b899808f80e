// Stand-in for the app's back end (not available here): starts the HTTP server on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Run with {@code java server.Server [port]} from the repo (default port: the one in server_url of
 * src/main/assets/app.properties), or in-process with {@link #start(int)} / {@link #stop()}.
 * Each start loads the state afresh from stubs/server/data.json. The repo root is the working
 * directory or the first parent holding src/main/assets/app.properties (or -Dserver.root=DIR).
 */
public final class Server {

    public static final String SETTINGS = "src/main/assets/app.properties";
    public static final String DATA = "stubs/server/data.json";

    private static HttpServer http;
    private static State state;

    private Server() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingsPort();
        start(port);
        System.out.println("[server] 服务已启动: " + url());
    }

    /** Starts (or restarts) the server; port 0 picks a free port. Returns the port in use. */
    public static synchronized int start(int port) throws IOException {
        stop();
        Path root = root();
        Properties settings = settings(root);
        String signKey = settings.getProperty("sign_key");
        if (signKey == null || signKey.isEmpty()) {
            throw new IOException("sign_key missing in " + root.resolve(SETTINGS));
        }
        State loaded = State.load(root.resolve(DATA));
        Router router = new Router(loaded, new Signer(signKey));
        new AuthApi(loaded).register(router);
        new MineApi(loaded).register(router);
        new HomeApi(loaded).register(router);
        new FileApi(loaded).register(router);
        new CourseApi(loaded).register(router);
        new CustomerApi(loaded).register(router);
        new CloudApi(loaded).register(router);
        new TeamApi(loaded).register(router);
        new PosterApi(loaded).register(router);
        new ToolsApi(loaded).register(router);
        new WealthApi(loaded).register(router);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", router);
        server.start();
        http = server;
        state = loaded;
        return server.getAddress().getPort();
    }

    /** Stops the server if it runs. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The port in use, or -1 when stopped. */
    public static synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8088" (for the app.server.url system property). */
    public static String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The running server's state (stored data, tokens, SMS codes), for tests to inspect. */
    public static synchronized State state() {
        return state;
    }

    private static int settingsPort() throws IOException {
        String url = settings(root()).getProperty("server_url", "http://127.0.0.1:8088");
        int port = URI.create(url.trim()).getPort();
        return port < 0 ? 80 : port;
    }

    private static Properties settings(Path root) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(root.resolve(SETTINGS))) {
            properties.load(in);
        }
        return properties;
    }

    /** The repo root: -Dserver.root, or the working directory or first parent holding the settings. */
    static Path root() {
        String given = System.getProperty("server.root");
        if (given != null) {
            return Paths.get(given).toAbsolutePath();
        }
        Path start = Paths.get("").toAbsolutePath();
        for (Path dir = start; dir != null; dir = dir.getParent()) {
            if (new File(dir.toFile(), SETTINGS).isFile()) {
                return dir;
            }
        }
        return start;
    }
}
