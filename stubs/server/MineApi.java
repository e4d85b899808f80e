// Stand-in for the app's back end (not available here): the "my" area (the mine module's endpoints).
package server;

import static server.State.listOf;
import static server.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** The "my" tab's endpoints. */
public class MineApi {

    private final State state;

    public MineApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/my/update", this::update)
                .api("GET", "/api/my", this::home)
                .api("GET", "/api/my/info", this::info)
                .api("POST", "/api/my/avatar", this::avatar)
                .api("GET", "/api/forward", this::forward)
                .api("POST", "/api/user/logout", this::logout)
                .api("PUT", "/api/user/change-password", this::changePassword)
                .api("GET", "/api/attendance", this::attendance)
                .api("GET", "/api/favorite/product", this::favoriteProducts)
                .api("GET", "/api/favorite/course", this::favoriteCourses)
                .api("PUT", "/api/favorite", this::toggleFavorite)
                .api("GET", "/api/course/content", this::courseContent)
                .api("GET", "/api/proposal", this::proposals)
                .api("DELETE", "/api/proposal", this::deleteProposals);
    }

    // ---- data under the "mine" key

    private JsonObject mine() {
        return state.object("mine");
    }

    /** The account's own record under mine.users (created from the account when missing). */
    private JsonObject me(Request request) {
        JsonObject account = request.user();
        JsonObject users = mine().getAsJsonObject("users");
        String id = account.get("id").getAsString();
        if (!users.has(id)) {
            JsonObject user = new JsonObject();
            users.add(id, user);
        }
        return users.getAsJsonObject(id);
    }

    private static JsonArray array(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    /** A page of a list: page numbers start at 1. */
    private static JsonArray page(List<JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---- the mine tab, profile, finance

    /** -> MineHomeModel{assets, activation_url, show_assets, exam_status, menu}. */
    Object home(Request request) {
        JsonObject me = me(request);
        JsonObject model = mine().getAsJsonObject("home").deepCopy();
        if (me.has("assets")) {
            model.add("assets", me.get("assets"));
        }
        return model;
    }

    /** -> MineInfoModel: the account's name and mobile with its profile (avatar, org, rank...). */
    Object info(Request request) {
        JsonObject account = request.user();
        JsonObject me = me(request);
        JsonObject model = new JsonObject();
        model.addProperty("avatar", me.has("avatar") ? text(me, "avatar") : "");
        model.addProperty("name", text(account, "username"));
        model.addProperty("org_name", text(me, "org_name"));
        model.addProperty("mobile", text(account, "mobile"));
        model.addProperty("rank", text(me, "rank"));
        model.addProperty("qrcode_url", request.baseUrl() + "/qrcode/" + text(account, "id"));
        model.addProperty("is_visitor", me.has("is_visitor") && me.get("is_visitor").getAsBoolean());
        model.addProperty("approve", me.has("approve") ? me.get("approve").getAsInt() : 4);
        return model;
    }

    /** {avatar} -> stored as the profile's avatar. */
    Object avatar(Request request) {
        String url = request.required("avatar");
        me(request).addProperty("avatar", url);
        return "ok";
    }

    /** The finance and org services behind /api/forward, by {module, method}. */
    Object forward(Request request) {
        String target = request.required("module") + ":" + request.required("method");
        return target.startsWith("finance:") ? new WealthApi(state).forward(request, target)
                : new ToolsApi(state).forward(request);
    }

    // ---- settings

    /** Logging out ends the session (the app drops its stored login itself). */
    Object logout(Request request) {
        request.user();
        return "ok";
    }

    /** {old_password, password, repassword}: the old one must match, the new ones agree. */
    Object changePassword(Request request) {
        JsonObject account = request.user();
        String old = request.required("old_password");
        String password = request.required("password");
        if (!old.equals(text(account, "password"))) {
            throw new ApiException(ApiException.BAD_PARAMS, "原密码错误");
        }
        if (!password.equals(request.required("repassword"))) {
            throw new ApiException(ApiException.BAD_PARAMS, "两次输入的密码不一致");
        }
        if (password.length() < 6) {
            throw new ApiException(ApiException.BAD_PARAMS, "密码至少6位");
        }
        account.addProperty("password", password);
        return "修改成功";
    }

    // ---- attendance

    /** {month: yyyy-MM} -> AttendanceManageModel: the month's marks and its counts. */
    Object attendance(Request request) {
        YearMonth month;
        try {
            month = YearMonth.parse(request.required("month"));
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_PARAMS, "参数错误：month");
        }
        JsonArray days = new JsonArray();
        int attended = 0;
        int absent = 0;
        for (JsonElement e : array(me(request), "attendance")) {
            JsonObject day = e.getAsJsonObject();
            if (text(day, "day").startsWith(month.toString())) {
                days.add(day);
                if (day.get("status").getAsInt() == 1) {
                    attended++;
                } else {
                    absent++;
                }
            }
        }
        int marked = attended + absent;
        JsonObject model = new JsonObject();
        model.addProperty("current_month_days", month.lengthOfMonth());
        model.addProperty("attendance_days", attended);
        model.addProperty("not_attendance_days", absent);
        // the screen adds the "%" itself
        model.addProperty("not_attendance_rate", marked == 0 ? "0" : String.valueOf(Math.round(absent * 100.0 / marked)));
        model.addProperty("attendance_rate", marked == 0 ? "0" : String.valueOf(Math.round(attended * 100.0 / marked)));
        model.add("attendance", days);
        return model;
    }

    // ---- favourites: one store for the whole app, mine.users.{id}.favorite_products / favorite_courses

    /** The account's favourite ids of one kind ("products"/"courses"). */
    static JsonArray favorites(State state, String id, String kind) {
        JsonObject users = state.object("mine").getAsJsonObject("users");
        if (!users.has(id)) {
            users.add(id, new JsonObject());
        }
        return array(users.getAsJsonObject(id), "favorite_" + kind);
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The course of that id: a home tab course as HomeApi shows it, else a classroom course as CloudApi does; null when none. */
    private JsonObject course(JsonObject account, String id) {
        JsonObject home = byId(state.object("home").getAsJsonArray("courses"), id);
        JsonObject cloud = byId(state.object("cloud").getAsJsonArray("courses"), id);
        return home != null ? new HomeApi(state).courseView(home, account)
                : cloud != null ? new CloudApi(state).course(cloud, account.get("id").getAsLong()) : null;
    }

    /** {title} -> ProductListRespModel{list}: the starred products of the app's catalogue, name containing title. */
    Object favoriteProducts(Request request) {
        String title = request.param("title");
        JsonArray out = new JsonArray();
        for (JsonElement id : favorites(state, text(request.user(), "id"), "products")) {
            JsonObject product = byId(new HomeApi(state).catalogue(), id.getAsString());
            if (product != null && (title == null || text(product, "name").contains(title))) {
                JsonObject copy = product.deepCopy();
                copy.addProperty("is_favorite", true);
                copy.addProperty("selected", false);
                out.add(copy);
            }
        }
        return listOf(out);
    }

    /** {title} -> CourseListRespModel{list}: the starred courses, title containing title. */
    Object favoriteCourses(Request request) {
        String title = request.param("title");
        JsonArray out = new JsonArray();
        for (JsonElement id : favorites(state, text(request.user(), "id"), "courses")) {
            JsonObject course = course(request.user(), id.getAsString());
            if (course != null && (title == null || text(course, "title").contains(title))) {
                out.add(course);
            }
        }
        return listOf(out);
    }

    /** {id, type: 1 product | 2 course} toggles the favourite -> CommonCollectionModel{is_favorite}. */
    Object toggleFavorite(Request request) {
        String id = request.required("id");
        boolean product = "1".equals(request.required("type"));
        if (product ? byId(new HomeApi(state).catalogue(), id) == null : course(request.user(), id) == null) {
            throw new ApiException(ApiException.BAD_PARAMS, "内容不存在");
        }
        JsonArray ids = favorites(state, text(request.user(), "id"), product ? "products" : "courses");
        boolean favorite = !ids.contains(new JsonPrimitive(id));
        if (favorite) {
            ids.add(id);
        } else {
            ids.remove(new JsonPrimitive(id));
        }
        JsonObject model = new JsonObject();
        model.addProperty("is_favorite", favorite);
        return model;
    }

    /** {id} -> CourseDetailModel of a home tab or classroom course. */
    Object courseContent(Request request) {
        return new HomeApi(state).courseContent(request);
    }

    // ---- plan books

    /** {created_end, created_start, keyword, page_size, pages} -> CommonRespModel<PlanModel>, newest first. */
    Object proposals(Request request) {
        String keyword = request.param("keyword");
        String start = request.param("created_start");
        String end = request.param("created_end");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : array(me(request), "proposals")) {
            JsonObject plan = e.getAsJsonObject();
            String day = text(plan, "created_at");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            boolean keep = keyword == null || keyword.isEmpty()
                    || text(plan, "holder_name").contains(keyword) || text(plan, "description").contains(keyword);
            if (start != null && !start.isEmpty() && day.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) {
                keep = false;
            }
            if (end != null && !end.isEmpty() && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) {
                keep = false;
            }
            if (keep) {
                hits.add(plan);
            }
        }
        hits.sort((a, b) -> text(b.getAsJsonObject(), "created_at").compareTo(text(a.getAsJsonObject(), "created_at")));
        return listOf(page(hits, request.intParam("pages", 1), request.intParam("page_size", 10)));
    }

    /** {id: [..]} removes those plan books -> a message. */
    Object deleteProposals(Request request) {
        JsonElement ids = request.body.get("id");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new ApiException(ApiException.BAD_PARAMS, "请选择要删除的计划书");
        }
        JsonArray plans = array(me(request), "proposals");
        for (JsonElement id : ids.getAsJsonArray()) {
            for (int i = plans.size() - 1; i >= 0; i--) {
                if (text(plans.get(i).getAsJsonObject(), "id").equals(id.getAsString())) {
                    plans.remove(i);
                }
            }
        }
        return "删除成功";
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
        model.addProperty("url", FileApi.APK_PATH);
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
