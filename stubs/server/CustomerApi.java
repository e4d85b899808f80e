// Stand-in for the app's back end (not available here): the customer module's endpoints.
package server;

import static server.State.listOf;
import static server.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Customers (policy and normal), their base info, return-visit plans, configured products and
 * plans, insurers and their products, and policies; all read from and written to the "customer"
 * part of the state.
 */
public class CustomerApi {

    /** The app's province / city / district list. */
    private static final String PLACES = "src/main/assets/province.json";

    private final State state;

    public CustomerApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/customer/policy", r -> customers(r, "policy"));
        router.api("GET", "/api/customer/normal", r -> customers(r, "normal"));
        router.api("POST", "/api/customer/normal-base", this::addCustomer);
        router.api("DELETE", "/api/customer/normal-base", this::deleteCustomer);
        router.api("GET", "/api/customer/base", this::baseInfo);
        router.api("PUT", "/api/customer/base", this::editCustomer);
        router.api("GET", "/api/customer/return", this::plans);
        router.api("POST", "/api/customer/return", this::addPlan);
        router.api("PUT", "/api/customer/return", this::updatePlan);
        router.api("DELETE", "/api/customer/return", this::deletePlan);
        router.api("GET", "/api/customer/provide", this::provides);
        router.api("POST", "/api/customer/provide", this::addProvide);
        router.api("PUT", "/api/customer/provide", this::updateProvide);
        router.api("DELETE", "/api/customer/provide", this::deleteProvide);
        router.api("GET", "/api/customer/plan", this::customerPlans);
        router.api("GET", "/api/insurance-company", r -> listOf(array("insurers")));
        router.api("GET", "/api/customer/policy-list", this::policies);
        router.api("GET", "/api/policy/life/detail", this::policyDetail);
    }

    private JsonObject data() {
        return state.object("customer");
    }

    private JsonArray array(String name) {
        JsonObject data = data();
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private JsonObject find(String list, String key, String id) {
        for (JsonElement e : array(list)) {
            if (text(e.getAsJsonObject(), key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "记录不存在");
    }

    private void remove(String list, String key, String id) {
        JsonArray items = array(list);
        for (int i = 0; i < items.size(); i++) {
            if (text(items.get(i).getAsJsonObject(), key).equals(id)) {
                items.remove(i);
                return;
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "记录不存在");
    }

    private int nextId(String counter) {
        JsonObject data = data();
        int id = data.has(counter) ? data.get(counter).getAsInt() + 1 : 1000;
        data.addProperty(counter, id);
        return id;
    }

    /** A date range filter: blank bounds let everything through; birthdays compare month-day. */
    private static boolean inRange(String value, String start, String end, boolean monthDay) {
        if ((start == null || start.isEmpty()) && (end == null || end.isEmpty())) {
            return true;
        }
        if (value == null || value.isEmpty()) {
            return false;
        }
        String v = monthDay ? tail(value) : value;
        String s = start == null || start.isEmpty() ? null : (monthDay ? tail(start) : start);
        String t = end == null || end.isEmpty() ? null : (monthDay ? tail(end) : end);
        if (monthDay && s != null && t != null && s.compareTo(t) > 0) {
            // a birthday range across the year's end (12-20 .. 01-10)
            return v.compareTo(s) >= 0 || v.compareTo(t) <= 0;
        }
        return (s == null || v.compareTo(s) >= 0) && (t == null || v.compareTo(t) <= 0);
    }

    private static String tail(String date) {
        return date.length() >= 5 ? date.substring(date.length() - 5) : date;
    }

    private boolean visitIn(String customerId, String start, String end) {
        boolean any = false;
        for (JsonElement e : array("returns")) {
            JsonObject plan = e.getAsJsonObject();
            if (text(plan, "customer_id").equals(customerId)) {
                any = true;
                if (inRange(text(plan, "date"), start, end, false)) {
                    return true;
                }
            }
        }
        return !any && (start == null || start.isEmpty()) && (end == null || end.isEmpty());
    }

    /** The A-Z list of one kind with the summary counts, filtered by the drawer's choices. */
    Object customers(Request r, String type) {
        JsonArray out = new JsonArray();
        int birthday = 0, renewal = 0, expire = 0, visit = 0, hesitation = 0;
        int hasOrder = r.intParam("has_order", -1);
        int hasPlan = r.intParam("has_plan", -1);
        for (JsonElement e : array("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!text(c, "type").equals(type)) {
                continue;
            }
            String id = text(c, "customer_id");
            if (!inRange(text(c, "birthday"), r.param("birthday_start"), r.param("birthday_end"), true)) continue;
            if (type.equals("policy")) {
                if (!inRange(text(c, "renewal_date"), r.param("renewal_start"), r.param("renewal_end"), false)) continue;
                if (!inRange(text(c, "expire_date"), r.param("will_expire_start"), r.param("will_expire_end"), false)) continue;
                if (!inRange(text(c, "hesitation_date"), r.param("hesitation_start"), r.param("hesitation_end"), false)) continue;
            } else {
                String vs = r.param("visit_start"), ve = r.param("visit_end");
                if ((vs != null && !vs.isEmpty()) || (ve != null && !ve.isEmpty())) {
                    if (!visitIn(id, vs, ve)) continue;
                }
                if (hasOrder >= 0 && (c.has("order") && c.get("order").getAsInt() > 0 ? 1 : 0) != hasOrder) continue;
                if (hasPlan >= 0 && (count("plans", id) > 0 ? 1 : 0) != hasPlan) continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("customer_id", id);
            row.addProperty("name", text(c, "name"));
            row.addProperty("name_py", "");
            row.addProperty("firstSpell", "");
            boolean isBirthday = c.has("is_birthday") && c.get("is_birthday").getAsBoolean();
            boolean isVisit = count("returns", id) > 0;
            row.addProperty("is_birthday", isBirthday);
            row.addProperty("renewal_policy", c.has("renewal_policy") ? c.get("renewal_policy").getAsInt() : 0);
            row.addProperty("will_expire_policy", c.has("will_expire_policy") ? c.get("will_expire_policy").getAsInt() : 0);
            row.addProperty("hesitation_policy", c.has("hesitation_policy") ? c.get("hesitation_policy").getAsInt() : 0);
            row.addProperty("is_visit", isVisit);
            row.addProperty("order", c.has("order") ? c.get("order").getAsInt() : 0);
            row.addProperty("plan", count("plans", id));
            row.addProperty("initials", initial(text(c, "name")));
            out.add(row);
            birthday += isBirthday ? 1 : 0;
            renewal += row.get("renewal_policy").getAsInt();
            expire += row.get("will_expire_policy").getAsInt();
            hesitation += row.get("hesitation_policy").getAsInt();
            visit += isVisit ? 1 : 0;
        }
        JsonObject total = new JsonObject();
        total.addProperty("birthday", birthday);
        total.addProperty("renewal_policy", renewal);
        total.addProperty("will_expire_policy", expire);
        total.addProperty("visit_customer", visit);
        total.addProperty("hesitation_policy", hesitation);
        JsonObject model = listOf(out);
        model.add("total", total);
        return model;
    }

    /** The index letter of a name: its first character's pinyin initial (a letter as it is), else "#". */
    private static String initial(String name) {
        String[] readings = name.isEmpty() ? null : net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        String first = readings != null && readings.length > 0 ? readings[0] : name;
        return first.isEmpty() || !Character.isLetter(first.charAt(0)) || first.charAt(0) > 'z'
                ? "#" : first.substring(0, 1).toUpperCase();
    }

    /** How many rows of the list (visit plans "returns", plan books "plans") the customer has. */
    private int count(String list, String customerId) {
        int n = 0;
        for (JsonElement e : array(list)) {
            if (text(e.getAsJsonObject(), "customer_id").equals(customerId)) n++;
        }
        return n;
    }

    private static final String[] BASE_FIELDS = {"name", "certificate_type", "certificate_number", "sex", "birthday",
            "mobile", "province_code", "city_code", "district_code", "address", "email", "remark"};

    private void copyBase(Request r, JsonObject c) {
        for (String f : BASE_FIELDS) {
            String v = r.param(f);
            if (f.equals("certificate_type") || f.equals("sex")) {
                c.addProperty(f, v == null || v.isEmpty() ? 0 : Integer.parseInt(v));
            } else {
                c.addProperty(f, v == null ? "" : v);
            }
        }
        if (!text(c, "mobile").matches("1[3-9]\\d{9}")) {
            throw new ApiException(ApiException.BAD_PARAMS, "手机号码格式不正确");
        }
    }

    Object addCustomer(Request r) {
        r.required("name");
        JsonObject c = new JsonObject();
        String id = String.valueOf(nextId("next_customer_id"));
        c.addProperty("customer_id", id);
        c.addProperty("type", "normal");
        copyBase(r, c);
        array("customers").add(c);
        JsonObject model = new JsonObject();
        model.addProperty("customer_id", id);
        return model;
    }

    Object deleteCustomer(Request r) {
        String id = r.required("customer_id");
        JsonObject c = find("customers", "customer_id", id);
        if (!text(c, "type").equals("normal")) {
            throw new ApiException(ApiException.BAD_PARAMS, "保单客户不可删除");
        }
        remove("customers", "customer_id", id);
        return new JsonObject();
    }

    Object baseInfo(Request r) {
        JsonObject c = find("customers", "customer_id", r.required("customer_id"));
        JsonObject model = new JsonObject();
        model.addProperty("customer_id", text(c, "customer_id"));
        for (String f : BASE_FIELDS) {
            model.add(f, c.has(f) ? c.get(f) : null);
        }
        model.addProperty("district", district(c));
        return model;
    }

    /** The stored province, city and district codes as the app's own place list (province.json) names them, as its picker shows them. */
    private static String district(JsonObject c) {
        JsonArray level;
        try {
            level = JsonParser.parseString(new String(Files.readAllBytes(Server.root().resolve(PLACES)), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder names = new StringBuilder();
        String[][] steps = {{"province_code", "city"}, {"city_code", "area"}, {"district_code", ""}};
        for (String[] step : steps) {
            JsonObject found = null;
            for (JsonElement e : level) {
                if (text(e.getAsJsonObject(), "value").equals(text(c, step[0]))) {
                    found = e.getAsJsonObject();
                }
            }
            if (found == null) {
                break;
            }
            names.append(text(found, "label"));
            level = found.has(step[1]) ? found.getAsJsonArray(step[1]) : new JsonArray();
        }
        return names.toString();
    }

    Object editCustomer(Request r) {
        JsonObject c = find("customers", "customer_id", r.required("customer_id"));
        r.required("name");
        copyBase(r, c);
        return new JsonObject();
    }

    Object plans(Request r) {
        String id = r.required("customer_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("returns")) {
            if (text(e.getAsJsonObject(), "customer_id").equals(id)) out.add(e);
        }
        return listOf(out);
    }

    private void copyPlan(Request r, JsonObject p) {
        p.addProperty("date", r.required("date"));
        p.addProperty("time_start", r.required("time_start"));
        p.addProperty("time_end", r.required("time_end"));
        p.addProperty("type", r.intParam("type", 1));
    }

    Object addPlan(Request r) {
        find("customers", "customer_id", r.required("customer_id"));
        JsonObject p = new JsonObject();
        String id = String.valueOf(nextId("next_return_id"));
        p.addProperty("return_id", id);
        p.addProperty("customer_id", r.param("customer_id"));
        copyPlan(r, p);
        p.addProperty("result", "");
        p.addProperty("identify", r.param("identify"));
        array("returns").add(p);
        JsonObject model = new JsonObject();
        model.addProperty("id", id);
        return model;
    }

    /** The remark is the visit's result; an empty one keeps the result written before. */
    Object updatePlan(Request r) {
        JsonObject p = find("returns", "return_id", r.required("return_id"));
        copyPlan(r, p);
        String remark = r.param("remark");
        if (remark != null && !remark.isEmpty()) p.addProperty("result", remark);
        return new JsonObject();
    }

    Object deletePlan(Request r) {
        remove("returns", "return_id", r.required("return_id"));
        return new JsonObject();
    }

    Object provides(Request r) {
        String id = r.required("customer_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("provides")) {
            if (text(e.getAsJsonObject(), "customer_id").equals(id)) out.add(e);
        }
        return listOf(out);
    }

    Object addProvide(Request r) {
        JsonObject p = new JsonObject();
        p.addProperty("provide_id", String.valueOf(nextId("next_provide_id")));
        p.addProperty("customer_id", r.required("customer_id"));
        p.addProperty("product_id", r.required("product_id"));
        p.addProperty("product_code", r.param("product_code"));
        p.addProperty("product_name", r.required("product_name"));
        p.addProperty("reason", "");
        p.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(state.now())));
        p.addProperty("type", 1);
        array("provides").add(p);
        return new JsonObject();
    }

    Object updateProvide(Request r) {
        JsonObject p = find("provides", "provide_id", r.required("provide_id"));
        p.addProperty("reason", r.param("reason") == null ? "" : r.param("reason"));
        return new JsonObject();
    }

    Object deleteProvide(Request r) {
        remove("provides", "provide_id", r.required("provide_id"));
        return new JsonObject();
    }

    Object customerPlans(Request r) {
        String id = r.required("customer_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("plans")) {
            if (text(e.getAsJsonObject(), "customer_id").equals(id)) out.add(e);
        }
        JsonObject model = listOf(out);
        model.addProperty("add_url", "/h5/plan/add?customer_id=" + id);
        return model;
    }

    Object policies(Request r) {
        String id = r.required("customer_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("policies")) {
            if (text(e.getAsJsonObject(), "customer_id").equals(id)) out.add(e);
        }
        return listOf(out);
    }

    Object policyDetail(Request r) {
        JsonObject policy;
        try {
            policy = find("policies", "order_id", r.required("id"));
        } catch (ApiException e) {
            // not a customer's policy: one of the agent's life policies
            return new WealthApi(state).policyDetail(r);
        }
        return policy.get("detail");
    }
}
