// Stand-in for the app's back end (not available here): the home tab and the screens it opens.
package server;

import static server.State.listOf;
import static server.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Home data, hot and new products, course recommendations, check-in, the invite card,
 * exhibition folders, the product library (categories, filters, paged list), messages and the
 * unread count, search, and course content. Starting data is under "home" in data.json; what a
 * user does (check-ins, messages read) is stored per account id under "home"; favourites are MineApi's.
 */
public class HomeApi {

    /** Query keys that are not product filters. */
    private static final Set<String> NOT_FILTERS =
            new HashSet<>(Arrays.asList("ts", "sign", "page", "page_size"));

    private final State state;

    public HomeApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/home", this::home)
                .api("GET", "/api/home/hot-product", this::hotProducts)
                .api("GET", "/api/home/new-product", this::newProducts)
                .api("GET", "/api/home/course-recommend", this::courseRecommend)
                .api("POST", "/api/home/check-in", this::checkIn)
                .api("GET", "/api/home/invite", this::invite)
                .api("GET", "/api/home/exhibition", this::exhibition)
                .api("GET", "/api/home/search", this::search)
                .api("GET", "/api/product/category", this::categories)
                .api("GET", "/api/product/filter", this::filters)
                .api("GET", "/api/product", this::products)
                .api("GET", "/api/message", this::messages)
                .api("GET", "/api/message/unread", this::unread);
    }

    private JsonObject home() {
        return state.object("home");
    }

    private JsonArray array(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            parent.add(name, value);
        }
        return value.getAsJsonArray();
    }

    private JsonObject object(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        if (value == null || !value.isJsonObject()) {
            value = new JsonObject();
            parent.add(name, value);
        }
        return value.getAsJsonObject();
    }

    /** The user's own record under home.users (check-ins, messages read). */
    private JsonObject userData(JsonObject account) {
        return object(object(home(), "users"), account.get("id").getAsString());
    }

    private String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(state.now()));
    }

    // ---- home tab

    /** -> HomeModel{check_in, grid, banners, notice, hot_product_category, message}. */
    Object home(Request request) {
        JsonObject user = userData(request.user());
        JsonObject model = new JsonObject();
        model.addProperty("check_in", !today().equals(text(user, "last_check_in")));
        model.add("grid", array(home(), "grid"));
        model.add("banners", array(home(), "banners"));
        model.add("notice", array(home(), "notices"));
        model.add("hot_product_category", categoryList("cat_id"));
        model.addProperty("message", unreadCount(user) > 0);
        return model;
    }

    /** cat_id -> ProductRespModel{list}: the hot products of that category (all when empty). */
    Object hotProducts(Request request) {
        JsonObject user = request.user();
        String catId = request.param("cat_id");
        JsonArray list = new JsonArray();
        for (JsonElement element : array(home(), "products")) {
            JsonObject product = element.getAsJsonObject();
            if (flag(product, "hot") && (catId == null || catId.isEmpty()
                    || catId.equals(text(product, "cat_id")))) {
                list.add(productView(product, user));
            }
        }
        return listOf(list);
    }

    /** -> ProductRespModel{list}: the products marked new. */
    Object newProducts(Request request) {
        JsonObject user = request.user();
        JsonArray list = new JsonArray();
        for (JsonElement element : array(home(), "products")) {
            JsonObject product = element.getAsJsonObject();
            if (flag(product, "new")) {
                list.add(productView(product, user));
            }
        }
        return listOf(list);
    }

    /** -> CourseRespModel{list}: the recommended courses. */
    Object courseRecommend(Request request) {
        JsonObject account = request.user();
        JsonArray list = new JsonArray();
        for (JsonElement element : array(home(), "courses")) {
            JsonObject course = element.getAsJsonObject();
            if (flag(course, "recommend")) {
                list.add(courseView(course, account));
            }
        }
        return listOf(list);
    }

    /** -> CheckInModel{consecutive_days, server_time}; once a day, days run on from yesterday. */
    Object checkIn(Request request) {
        JsonObject user = userData(request.user());
        String today = today();
        if (today.equals(text(user, "last_check_in"))) {
            throw new ApiException(ApiException.BAD_PARAMS, "今日已签到");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String yesterday = format.format(new Date(state.now() - 24L * 60 * 60 * 1000));
        int days = yesterday.equals(text(user, "last_check_in")) && user.has("check_in_days")
                ? user.get("check_in_days").getAsInt() + 1 : 1;
        user.addProperty("last_check_in", today);
        user.addProperty("check_in_days", days);
        JsonObject model = new JsonObject();
        model.addProperty("consecutive_days", days);
        model.addProperty("server_time", state.now() / 1000);
        return model;
    }

    /** -> InviteInfoModel{partner_logo, partner_name, avatar_url, user_name, qrcode_url}. */
    Object invite(Request request) {
        JsonObject account = request.user();
        JsonObject partner = null;
        for (JsonElement element : state.list("partners")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(text(account, "partner"))) {
                partner = element.getAsJsonObject();
            }
        }
        JsonObject model = new JsonObject();
        model.addProperty("partner_logo", "");
        model.addProperty("partner_name", partner == null ? "" : text(partner, "short_name"));
        model.addProperty("avatar_url", "");
        model.addProperty("user_name", text(account, "username"));
        model.addProperty("qrcode_url", "/h5/invite?inviter=" + text(account, "id"));
        return model;
    }

    /** -> CommonRespModel<ExhibitionFolderModel>{list}. */
    Object exhibition(Request request) {
        request.user();
        return listOf(array(home(), "exhibition"));
    }

    /**
     * keyword -> [HomeSearchResultModel{type_name, item:[{id, title, path, content_type}]}]: the
     * products and courses whose title holds the keyword, grouped by type.
     */
    Object search(Request request) {
        request.user();
        String keyword = request.required("keyword");
        JsonArray products = new JsonArray();
        for (JsonElement element : array(home(), "products")) {
            JsonObject product = element.getAsJsonObject();
            if (text(product, "name").contains(keyword)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(product, "id"));
                item.addProperty("title", text(product, "name"));
                item.addProperty("path", text(product, "h5_url"));
                item.addProperty("content_type", 1);
                products.add(item);
            }
        }
        JsonArray courses = new JsonArray();
        for (JsonElement element : array(home(), "courses")) {
            JsonObject course = element.getAsJsonObject();
            if (text(course, "title").contains(keyword)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(course, "id"));
                item.addProperty("title", text(course, "title"));
                item.addProperty("path", "");
                item.addProperty("content_type", 5);
                courses.add(item);
            }
        }
        JsonArray groups = new JsonArray();
        addGroup(groups, "产品", products);
        addGroup(groups, "课程", courses);
        return groups;
    }

    private void addGroup(JsonArray groups, String typeName, JsonArray items) {
        if (items.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("type_name", typeName);
            group.add("item", items);
            groups.add(group);
        }
    }

    // ---- product library

    /** -> ProductCategoryRespModel{list}. */
    Object categories(Request request) {
        request.user();
        return listOf(categoryList("cat_id"));
    }

    /** -> [ProductFilterModel{key, cat_name, list}]: category, company and age filters. */
    Object filters(Request request) {
        request.user();
        JsonArray list = new JsonArray();
        list.add(filter("cat_id", "产品分类", categoryList("cat_id")));
        list.add(filter("company_id", "保险公司", options("companies", "company_id")));
        list.add(filter("age_group", "投保年龄", options("age_groups", "age_group")));
        return list;
    }

    /**
     * Filters (cat_id, company_id, age_group, ...: a product's field must equal the value; name: a
     * part of the name), page, page_size -> ProductListRespModel{list, pk_url}. One catalogue for
     * the whole app: the home products, then the customer module's (data key "customer").
     */
    Object products(Request request) {
        JsonObject user = request.user();
        Map<String, String> filters = new LinkedHashMap<>();
        for (String key : request.query.keySet()) {
            String value = request.param(key);
            if (!NOT_FILTERS.contains(key) && value != null && !value.isEmpty()) {
                filters.put(key, value);
            }
        }
        JsonArray matching = new JsonArray();
        for (JsonElement element : catalogue()) {
            JsonObject product = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                String value = text(product, filter.getKey());
                if ("name".equals(filter.getKey()) ? !value.contains(filter.getValue())
                        : !filter.getValue().equals(value)) {
                    keep = false;
                }
            }
            if (keep) {
                matching.add(productView(product, user));
            }
        }
        JsonObject model = listOf(request.page(matching, 10));
        model.addProperty("pk_url", "/h5/product-pk");
        return model;
    }

    /** The app's one product catalogue: the home products, then the customer module's. */
    JsonArray catalogue() {
        JsonArray catalogue = new JsonArray();
        catalogue.addAll(array(home(), "products"));
        catalogue.addAll(array(state.object("customer"), "products"));
        return catalogue;
    }

    // ---- messages

    /**
     * page, page_size -> MessageRespModel{list}; the messages returned count as read. A greeting
     * card's path gets the card of the account that asks (name, mobile, rank, QR code as on "my" tab).
     */
    Object messages(Request request) {
        JsonObject account = request.user();
        JsonObject user = userData(account);
        JsonElement mine = state.object("mine").getAsJsonObject("users").get(text(account, "id"));
        String card = "&name=" + text(account, "username") + "&mobile=" + text(account, "mobile")
                + "&rank=" + (mine == null ? "" : text(mine.getAsJsonObject(), "rank"))
                + "&qrcode_url=" + request.baseUrl() + "/qrcode/" + text(account, "id");
        JsonArray page = new JsonArray();
        JsonArray read = array(user, "messages_read");
        for (JsonElement element : request.page(array(home(), "messages"), 10)) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            String id = text(message, "id");
            if (!contains(read, id)) {
                read.add(id);
            }
            if (text(message, "path").startsWith("/home/card_detail_service?")) {
                message.addProperty("path", text(message, "path") + card);
            }
            page.add(message);
        }
        return listOf(page);
    }

    /** -> MessageCountModel{message_unread}. */
    Object unread(Request request) {
        JsonObject model = new JsonObject();
        model.addProperty("message_unread", unreadCount(userData(request.user())));
        return model;
    }

    private int unreadCount(JsonObject user) {
        JsonArray read = array(user, "messages_read");
        int count = 0;
        for (JsonElement element : array(home(), "messages")) {
            if (!contains(read, text(element.getAsJsonObject(), "id"))) {
                count++;
            }
        }
        return count;
    }

    /** id -> CourseDetailModel (MineApi answers the route). */
    Object courseContent(Request request) {
        JsonObject account = request.user();
        String id = request.required("id");
        if (!containsId(array(home(), "courses"), id)) {
            // a course of the cloud classroom's catalogue
            return new CloudApi(state).content(request);
        }
        for (JsonElement element : array(home(), "courses")) {
            JsonObject course = element.getAsJsonObject();
            if (id.equals(text(course, "id"))) {
                JsonObject share = new JsonObject();
                share.addProperty("title", text(course, "title"));
                share.addProperty("description", text(course, "description"));
                share.addProperty("url", text(course, "content"));
                share.addProperty("image", "");
                JsonObject model = new JsonObject();
                model.addProperty("title", text(course, "title"));
                model.addProperty("thumb", "");
                model.addProperty("content_type", course.get("detail_type").getAsInt());
                model.addProperty("description", text(course, "description"));
                model.addProperty("publish_at", text(course, "publish_at"));
                model.addProperty("content", text(course, "content"));
                model.addProperty("views", course.get("views").getAsLong());
                model.addProperty("is_favorite", contains(MineApi.favorites(state, text(account, "id"), "courses"), id));
                model.addProperty("is_share", 1);
                model.add("share", share);
                model.addProperty("favorite_num", 0);
                model.addProperty("cat_id", "");
                model.add("check_in", null);
                model.addProperty("is_check_in", false);
                return model;
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "课程不存在");
    }

    // ---- helpers

    /** A product as CommonInsureProductModel, with the account's favourite flag. */
    private JsonObject productView(JsonObject product, JsonObject account) {
        JsonObject view = product.deepCopy();
        view.addProperty("is_favorite", contains(MineApi.favorites(state, text(account, "id"), "products"), text(product, "id")));
        view.addProperty("selected", false);
        return view;
    }

    /** A home course as CourseModel, with the account's favourite flag. */
    JsonObject courseView(JsonObject course, JsonObject account) {
        JsonObject view = new JsonObject();
        for (String key : new String[] {"id", "cover", "title", "played", "publish_at", "description"}) {
            view.addProperty(key, text(course, key));
        }
        view.add("content_type", course.get("content_type"));
        view.add("views", course.get("views"));
        view.add("status", course.get("status"));
        view.addProperty("is_favorite", contains(MineApi.favorites(state, text(account, "id"), "courses"), text(course, "id")));
        return view;
    }

    /** home.categories as ProductCategoryModel{id, name, parentKey, selected}. */
    private JsonArray categoryList(String parentKey) {
        return options("categories", parentKey);
    }

    private JsonArray options(String name, String parentKey) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(home(), name)) {
            JsonObject option = element.getAsJsonObject();
            JsonObject model = new JsonObject();
            model.addProperty("id", text(option, "id"));
            model.addProperty("name", text(option, "name"));
            model.addProperty("parentKey", parentKey);
            model.addProperty("selected", false);
            list.add(model);
        }
        return list;
    }

    private static JsonObject filter(String key, String name, JsonArray options) {
        JsonObject model = new JsonObject();
        model.addProperty("key", key);
        model.addProperty("cat_name", name);
        model.add("list", options);
        return model;
    }

    private static boolean containsId(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (id.equals(text(element.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

}
