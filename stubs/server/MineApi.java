// Stand-in for the app's back end (not available here): the "my" area (now only the update check).
package server;

import com.google.gson.JsonObject;

/** The "my" tab's endpoints. */
public class MineApi {

    private final State state;

    public MineApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/my/update", this::update);
    }

    /**
     * The app-version header against app_release -> CommonUpgradeModel{method, message, url}:
     * method 2 (must update) below min_version, 1 (may update) below version_name, else 0.
     */
    Object update(Request request) {
        JsonObject release = state.object("app_release");
        String current = request.header("app-version");
        String latest = release.get("version_name").getAsString();
        int method;
        String message;
        if (compare(current, release.get("min_version").getAsString()) < 0) {
            method = 2;
            message = release.get("message").getAsString();
        } else if (compare(current, latest) < 0) {
            method = 1;
            message = release.get("message").getAsString();
        } else {
            method = 0;
            message = "当前已是最新版本";
        }
        JsonObject model = new JsonObject();
        model.addProperty("method", method);
        model.addProperty("message", message);
        model.addProperty("url", request.baseUrl() + FileApi.APK_PATH);
        return model;
    }

    /** Compares dotted versions part by part as numbers; a missing or blank version is oldest. */
    static int compare(String a, String b) {
        String[] x = a == null || a.trim().isEmpty() ? new String[0] : a.trim().split("\\.");
        String[] y = b == null || b.trim().isEmpty() ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return x.length == 0 && y.length > 0 ? -1 : 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
