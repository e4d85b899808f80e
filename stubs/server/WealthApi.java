// Stand-in for the app's back end (not available here): the agent's wealth, commissions and life policies.
package server;

import static server.State.listOf;
import static server.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * My wealth and its commissions (the finance services behind /api/forward, /api/commission), the
 * life policies (valid, not yet effective, manual orders) and the customer notice; data under the
 * "wealth" key, the agent's own under wealth.users.{account id}.
 */
public class WealthApi {

    private final State state;

    public WealthApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/commission", this::firstInstallmentPolicies)
                .api("GET", "/api/policy/life/effective-status", r -> statuses(r, "effective"))
                .api("GET", "/api/policy/life/not-effective-status", r -> statuses(r, "not_effective"))
                .api("GET", "/api/policy/life/effective", r -> policies(r, "effective"))
                .api("GET", "/api/policy/life/not-effective", r -> policies(r, "not_effective"))
                .api("GET", "/api/policy/life/manual", r -> policies(r, "manual"))
                .api("GET", "/api/policy/life/instructions", this::noticeInfo)
                .api("POST", "/api/my/exhibition-area-check", this::sendNotice)
                .raw("GET", "/policy/{doc}/{order_id}", this::document);
    }

    // ---- data

    private JsonObject me(Request request) {
        JsonObject users = state.object("wealth").getAsJsonObject("users");
        String id = request.user().get("id").getAsString();
        if (!users.has(id)) {
            JsonObject user = new JsonObject();
            for (String list : new String[]{"policies", "first_installment", "paid", "income", "notices"}) {
                user.add(list, new JsonArray());
            }
            users.add(id, user);
        }
        return users.getAsJsonObject(id);
    }

    private static double number(JsonObject o, String name) {
        String value = text(o, name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The records of [list] whose [field] starts with [month]. */
    private static List<JsonObject> inMonth(JsonObject me, String list, String field, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : me.getAsJsonArray(list)) {
            if (text(e.getAsJsonObject(), field).startsWith(month)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The month asked for, or (when blank) the latest month the agent's [list] has. */
    private static String month(Request request, String param, JsonObject me, String list, String field) {
        String month = request.param(param);
        if (month != null && !month.trim().isEmpty()) {
            if (!month.trim().matches("\\d{4}-\\d{2}.*")) {
                throw new ApiException(ApiException.BAD_PARAMS, "参数错误：" + param);
            }
            return month.trim().substring(0, 7);
        }
        String latest = "";
        for (JsonElement e : me.getAsJsonArray(list)) {
            String day = text(e.getAsJsonObject(), field);
            String m = day.length() >= 7 ? day.substring(0, 7) : day;
            if (m.compareTo(latest) > 0) {
                latest = m;
            }
        }
        return latest.isEmpty() ? java.time.YearMonth.now().toString() : latest;
    }

    private static String yuan(double amount) {
        return String.format(Locale.ROOT, "%.2f元", amount);
    }

    // ---- wealth

    /** The finance services MineApi's /api/forward hands on, by "module:method". */
    Object forward(Request request, String target) {
        switch (target) {
            case "finance:myWealth/getMyWealthIndex": // the "my" tab's card: the same month as My Wealth
            case "finance:myWealth/getMyWealthIndexDetails":
                return wealthDetail(request);
            case "finance:myWealth/myWealthPaidInfo":
                return paidPolicies(request);
            case "finance:myWealth/getMyWealthPaidInfoDetails":
                return paidDetail(request);
            default:
                throw new ApiException(ApiException.BAD_PARAMS, "不支持的服务：" + target);
        }
    }

    /**
     * {firstInstallmentMonth, incomeBreakdownMonth} -> MyWealthDetailModel: the first-installment
     * month's commissions (all, the ones past hesitation, the rest due next month) and the income
     * month's breakdown (first commissions paid, then the other income).
     */
    private Object wealthDetail(Request request) {
        JsonObject me = me(request);
        String policyMonth = month(request, "firstInstallmentMonth", me, "first_installment", "accept_date");
        String incomeMonth = month(request, "incomeBreakdownMonth", me, "paid", "month");
        double total = 0;
        double official = 0;
        for (JsonObject p : inMonth(me, "first_installment", "accept_date", policyMonth)) {
            total += number(p, "first_commission");
            if ("2".equals(text(p, "status_id"))) {
                official += number(p, "first_commission");
            }
        }
        JsonArray breakdown = new JsonArray();
        List<JsonObject> paid = inMonth(me, "paid", "month", incomeMonth);
        if (!paid.isEmpty()) {
            double commission = 0;
            for (JsonObject p : paid) {
                commission += number(p, "commission");
            }
            breakdown.add(item("首期佣金", yuan(commission)));
        }
        for (JsonObject income : inMonth(me, "income", "month", incomeMonth)) {
            breakdown.add(item(text(income, "name"), yuan(number(income, "amount"))));
        }
        JsonObject model = new JsonObject();
        model.addProperty("firstInstallmentMonth", policyMonth);
        model.add("incomeBreakdown", breakdown);
        model.addProperty("incomeBreakdownMonth", incomeMonth);
        model.addProperty("nextMonthMoney", total - official);
        model.addProperty("officialReceiptsMoney", official);
        model.addProperty("thisMonthMoney", total);
        return model;
    }

    private static JsonObject item(String name, String desc) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("desc", desc);
        return item;
    }

    /** {incomeBreakdownMonth} -> CommonRespModel<InitialCommissionPolicyModel>: the month's paid first commissions. */
    private Object paidPolicies(Request request) {
        JsonObject me = me(request);
        String month = month(request, "incomeBreakdownMonth", me, "paid", "month");
        JsonArray list = new JsonArray();
        inMonth(me, "paid", "month", month).forEach(list::add);
        return listOf(list);
    }

    /** {id} -> CommonRespModel<InitialCommissionDetailModel>: one paid commission, line by line. */
    private Object paidDetail(Request request) {
        String id = request.required("id");
        for (JsonElement e : me(request).getAsJsonArray("paid")) {
            JsonObject p = e.getAsJsonObject();
            if (text(p, "id").equals(id)) {
                JsonArray list = new JsonArray();
                list.add(item("保单号", text(p, "policy_id")));
                list.add(item("险种", text(p, "product_name")));
                list.add(item("投保人", text(p, "holder")));
                list.add(item("首期保费", yuan(number(p, "first_fee"))));
                list.add(item("佣金比例", text(p, "rate") + "%"));
                list.add(item("首期佣金", yuan(number(p, "commission"))));
                list.add(item("发放月份", text(p, "month")));
                return listOf(list);
            }
        }
        throw new ApiException(ApiException.BAD_PARAMS, "佣金记录不存在");
    }

    /** {date, type} -> CommonRespModel<CommissionDetailModel>: the month's first-installment policies. */
    Object firstInstallmentPolicies(Request request) {
        JsonObject me = me(request);
        String month = month(request, "date", me, "first_installment", "accept_date");
        JsonArray list = new JsonArray();
        inMonth(me, "first_installment", "accept_date", month).forEach(list::add);
        return listOf(list);
    }

    // ---- life policies

    private static boolean hasStatus(JsonObject policy, int status) {
        return status == 0 || policy.get("status_id").getAsInt() == status;
    }

    /** -> List<PolicyStatusModel{id, name, count}>: the tab's statuses, 0 counting all. */
    private Object statuses(Request request, String kind) {
        JsonObject me = me(request);
        JsonArray out = new JsonArray();
        for (JsonElement e : state.object("wealth").getAsJsonArray(kind + "_status")) {
            JsonObject status = e.getAsJsonObject().deepCopy();
            int id = status.get("id").getAsInt();
            long count = 0;
            for (JsonElement p : me.getAsJsonArray("policies")) {
                JsonObject policy = p.getAsJsonObject();
                if (text(policy, "kind").equals(kind) && hasStatus(policy, id)) {
                    count++;
                }
            }
            status.addProperty("count", count);
            out.add(status);
        }
        return out;
    }

    /**
     * {created_at, created_end, page, page_size, policy_id, status} -> PolicyListRespModel: the tab's
     * policies of that status (0 all), policy number containing policy_id, applied between the
     * dates, newest first, one page.
     */
    private Object policies(Request request, String kind) {
        int status = request.intParam("status", 0);
        String policyId = request.param("policy_id");
        String from = request.param("created_at");
        String to = request.param("created_end");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : me(request).getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject();
            String day = text(p, "accept_date");
            boolean keep = text(p, "kind").equals(kind) && hasStatus(p, status)
                    && (policyId == null || text(p, "policy_id").contains(policyId.trim()))
                    && (from == null || from.isEmpty() || day.compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
            if (keep) {
                hits.add(p);
            }
        }
        hits.sort((a, b) -> text(b, "accept_date").compareTo(text(a, "accept_date")));
        JsonArray list = new JsonArray();
        for (JsonElement hit : request.page(hits, 10)) {
            JsonObject row = hit.getAsJsonObject().deepCopy();
            row.remove("detail");
            absolute(request, row.get("instructions"), "path");
            absolute(request, row.get("receipt"), "paper_receipt_path", "electron_receipt_path");
            list.add(row);
        }
        return listOf(list);
    }

    /** The server's own document paths ("/policy/...") of [owner] as full addresses. */
    private static void absolute(Request request, JsonElement owner, String... names) {
        if (owner == null || !owner.isJsonObject()) {
            return;
        }
        for (String name : names) {
            String path = text(owner.getAsJsonObject(), name);
            if (path.startsWith("/")) {
                owner.getAsJsonObject().addProperty(name, request.baseUrl() + path);
            }
        }
    }

    private static final String[][] DOCUMENTS = {{"receipt", "纸质受领书"}, {"e-receipt", "电子回执"}, {"notice", "客户告知书"}};

    /** A policy's receipt, electronic receipt or customer notice as a web page (any agent's policy); 404 when unknown. */
    void document(Request request) throws IOException {
        String title = null;
        for (String[] doc : DOCUMENTS) {
            if (doc[0].equals(request.pathParam("doc"))) {
                title = doc[1];
            }
        }
        JsonObject p = null;
        synchronized (state) {
            for (java.util.Map.Entry<String, JsonElement> user : state.object("wealth").getAsJsonObject("users").entrySet()) {
                for (JsonElement e : user.getValue().getAsJsonObject().getAsJsonArray("policies")) {
                    if (text(e.getAsJsonObject(), "order_id").equals(request.pathParam("order_id"))) {
                        p = e.getAsJsonObject();
                    }
                }
            }
        }
        if (title == null || p == null) {
            request.exchange.sendResponseHeaders(404, -1);
            return;
        }
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<p>保单号：" + text(p, "policy_id") + "</p><p>险种：" + text(p, "product_name") + "</p>"
                + "<p>投保人：" + text(p, "holder") + "</p><p>承保日期：" + text(p, "accept_date") + "</p></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        request.exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        request.exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = request.exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject policy(Request request, String orderId) {
        for (JsonElement e : me(request).getAsJsonArray("policies")) {
            if (text(e.getAsJsonObject(), "order_id").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(ApiException.BAD_PARAMS, "保单不存在");
    }

    /** {id} -> PolicyDetailModel of a life policy (CustomerApi hands on the ids its customers lack). */
    Object policyDetail(Request request) {
        return policy(request, request.required("id")).get("detail");
    }

    /** {order_id} -> PolicyNoticeInfoModel: what the customer notice shows of the policy. */
    Object noticeInfo(Request request) {
        JsonObject p = policy(request, request.required("order_id"));
        JsonObject model = new JsonObject();
        model.addProperty("policy_id", text(p, "policy_id"));
        model.addProperty("product_name", text(p, "product_name"));
        model.addProperty("holder_name", text(p, "holder"));
        for (String name : new String[]{"holder_mobile", "certificate_number", "promote_province_code",
                "promote_city_code", "company_id", "company_type"}) {
            model.add(name, p.get(name));
        }
        return model;
    }

    /** {company_id, company_type, order_id}: the notice is stored as sent -> PolicyNoticeRespModel{status, share}. */
    Object sendNotice(Request request) {
        String orderId = request.required("order_id");
        JsonObject p = policy(request, orderId);
        String companyId = request.required("company_id");
        if (!companyId.equals(text(p, "company_id"))) {
            throw new ApiException(ApiException.BAD_PARAMS, "保险公司与保单不符");
        }
        String url = request.baseUrl() + "/policy/notice/" + orderId;
        JsonObject notice = new JsonObject();
        notice.addProperty("order_id", orderId);
        notice.addProperty("company_id", companyId);
        notice.addProperty("company_type", request.required("company_type"));
        notice.addProperty("url", url);
        me(request).getAsJsonArray("notices").add(notice);

        JsonObject share = new JsonObject();
        share.addProperty("image", "");
        share.addProperty("url", url);
        share.addProperty("title", "客户告知书");
        share.addProperty("description", "保单" + text(p, "policy_id") + "（" + text(p, "product_name") + "）的客户告知书，请查阅并签收");
        share.addProperty("large_image", "");
        share.addProperty("insure_url", "");
        share.addProperty("is_sale_online", 0);
        share.addProperty("sale_way", 0);
        share.addProperty("shareToPoster", false);
        JsonObject model = new JsonObject();
        model.addProperty("status", true);
        model.add("share", share);
        return model;
    }
}
