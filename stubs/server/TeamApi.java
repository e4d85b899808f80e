// Stand-in for the app's back end (not available here): team management (the mine module's team screens).
package server;

import static server.State.listOf;
import static server.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Starting data under "team": members (status 0 visitor, 1 newcomer, 2 resigned, 3 member; parent is
 * the leader's id, "" for the account's own direct members), signs, plans and scores (policies).
 * Signs, plans and scores are dated "days_ago" days before today.
 */
public class TeamApi {

    private final State state;

    public TeamApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/get-member-management-list", this::members)
                .api("GET", "/api/get-team-record-attendance", this::todayAttendance)
                .api("GET", "/api/get-sign-management-list", this::signList)
                .api("GET", "/api/get-team-plan-info", this::planInfo)
                .api("GET", "/api/get-team-plan-list", this::planList)
                .api("GET", "/api/get-team-plan-detail-by-user-id", this::planDetail)
                .api("GET", "/api/get-team-score-info", this::scoreInfo)
                .api("GET", "/api/get-team-score-list", this::scoreList)
                .api("GET", "/api/get-team-score-detail", this::scoreDetail)
                .api("GET", "/api/get-team-score-info-by-date", this::memberScores)
                .api("GET", "/api/get-product-category-by-date", this::productScores)
                .api("GET", "/api/get-team-relation-list", this::relation)
                .api("GET", "/api/get-user-name-mobile-list", this::nameMobileList)
                .api("GET", "/api/get-member-detail", this::memberDetail)
                .api("GET", "/api/get-member-detail-attendance", this::memberAttendance)
                .api("GET", "/api/get-team-member-info", this::subordinates);
    }

    // ---- data

    private List<JsonObject> rows(String name, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.object("team").getAsJsonArray(name)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private LocalDate today() {
        return java.time.Instant.ofEpochMilli(state.now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    private LocalDate dateOf(JsonObject row) {
        return today().minusDays(row.get("days_ago").getAsLong());
    }

    /** Active members (newcomers and members), the ones who sign in, plan and sell. */
    private List<JsonObject> active() {
        return rows("members", m -> m.get("status").getAsInt() == 1 || m.get("status").getAsInt() == 3);
    }

    private JsonObject member(String id) {
        for (JsonObject m : rows("members", m -> text(m, "id").equals(id))) {
            return m;
        }
        throw new ApiException(ApiException.NOT_FOUND, "成员不存在");
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String id : (commaList == null ? "" : commaList).split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    private static String joinIds(List<JsonObject> members) {
        StringBuilder out = new StringBuilder();
        for (JsonObject m : members) {
            out.append(out.length() == 0 ? "" : ",").append(text(m, "id"));
        }
        return out.toString();
    }

    /** A range "from,to" or two parameters; a blank end is open. */
    private static LocalDate[] range(String start, String end, String name) {
        try {
            LocalDate from = start == null || start.trim().isEmpty() ? LocalDate.MIN : LocalDate.parse(start.trim());
            LocalDate to = end == null || end.trim().isEmpty() ? LocalDate.MAX : LocalDate.parse(end.trim());
            return new LocalDate[]{from, to};
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_PARAMS, "参数错误：" + name);
        }
    }

    private static LocalDate[] range(String both, String name) {
        String[] parts = (both == null ? "" : both).split(",", -1);
        return range(parts[0], parts.length > 1 ? parts[1] : "", name);
    }

    private static boolean within(LocalDate day, LocalDate[] range) {
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    private JsonObject signOn(String userId, LocalDate day) {
        for (JsonObject s : rows("signs", s -> text(s, "user_id").equals(userId) && dateOf(s).equals(day))) {
            return s;
        }
        return null;
    }

    // ---- members

    /** {status: "" all, or 0/1/2/3} -> TeamMemberRespModel{list, birth_number} (A-Z letter in pinyin). */
    Object members(Request request) {
        request.user();
        String status = request.param("status");
        int month = today().getMonthValue();
        JsonArray list = new JsonArray();
        int births = 0;
        for (JsonObject m : rows("members", m -> status == null || status.isEmpty() || status.equals(text(m, "status")))) {
            JsonObject row = m.deepCopy();
            boolean birth = LocalDate.parse(text(m, "birthday")).getMonthValue() == month;
            row.addProperty("is_birth", birth ? 1 : 0);
            row.addProperty("name_py", "");
            births += birth ? 1 : 0;
            list.add(row);
        }
        JsonObject model = listOf(list);
        model.addProperty("birth_number", births);
        return model;
    }

    /** {user_ids} -> the members' names and phones (MemberInfoModel). */
    Object nameMobileList(Request request) {
        request.user();
        JsonArray list = new JsonArray();
        for (String id : ids(request.param("user_ids"))) {
            list.add(info(member(id)));
        }
        return list;
    }

    private JsonObject info(JsonObject m) {
        String id = text(m, "id");
        JsonObject model = new JsonObject();
        model.addProperty("id", id);
        model.addProperty("name", text(m, "real_name"));
        model.addProperty("real_name", text(m, "real_name"));
        model.addProperty("mobile", text(m, "mobile"));
        model.addProperty("rank", text(m, "rank"));
        model.addProperty("team_name", text(m, "team_name"));
        model.addProperty("avatar", text(m, "avatar"));
        model.addProperty("is_sign", signOn(id, today()) == null ? 0 : 1);
        model.addProperty("team_member_number", rows("members", s -> text(s, "parent").equals(id)).size());
        return model;
    }

    /** {id} -> MemberInfoModel. */
    Object memberDetail(Request request) {
        request.user();
        return info(member(request.required("id")));
    }

    /** {id, page, page_size} -> TeamMemberInfoRespModel: the member's team name and direct subordinates. */
    Object subordinates(Request request) {
        request.user();
        JsonObject leader = member(request.required("id"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : rows("members", m -> text(m, "parent").equals(text(leader, "id")))) {
            all.add(info(m));
        }
        JsonObject model = listOf(request.page(all, Integer.MAX_VALUE));
        model.addProperty("team_name", text(leader, "team_name"));
        return model;
    }

    /** TeamRelationRespModel: the active members by rank, with their ids. */
    Object relation(Request request) {
        request.user();
        Map<String, List<JsonObject>> byRank = byRank(active());
        JsonArray ranks = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byRank.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("rank_name", e.getKey());
            row.addProperty("number", e.getValue().size());
            row.addProperty("user_ids", joinIds(e.getValue()));
            ranks.add(row);
        }
        JsonObject model = new JsonObject();
        model.add("rank_info", ranks);
        model.addProperty("team_number", active().size());
        return model;
    }

    private static Map<String, List<JsonObject>> byRank(List<JsonObject> members) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject m : members) {
            out.computeIfAbsent(text(m, "rank"), k -> new ArrayList<>()).add(m);
        }
        return out;
    }

    // ---- sign-in

    /** TeamTodayAttendanceModel: today's signed and unsigned counts of the active members. */
    Object todayAttendance(Request request) {
        request.user();
        int signed = 0;
        for (JsonObject m : active()) {
            signed += signOn(text(m, "id"), today()) == null ? 0 : 1;
        }
        JsonObject model = new JsonObject();
        model.addProperty("team_number", active().size());
        model.addProperty("sign_number", signed);
        model.addProperty("not_sign_number", active().size() - signed);
        return model;
    }

    /**
     * {status: 1 today / 0 a range, sign_date_start, sign_date_end} -> TeamAllAttendanceRespModel:
     * today's unsigned and signed members (with the time), or per member the signed and missed days
     * of the range up to today.
     */
    Object signList(Request request) {
        request.user();
        JsonArray notChecked = new JsonArray();
        JsonArray checked = new JsonArray();
        JsonArray situation = new JsonArray();
        if ("1".equals(request.param("status"))) {
            for (JsonObject m : active()) {
                JsonObject sign = signOn(text(m, "id"), today());
                JsonObject row = checked(m, sign == null ? "" : text(sign, "time"), 0, 0);
                (sign == null ? notChecked : checked).add(row);
            }
        } else {
            LocalDate[] range = range(request.required("sign_date_start"), request.required("sign_date_end"), "sign_date");
            LocalDate last = range[1].isAfter(today()) ? today() : range[1];
            int days = last.isBefore(range[0]) ? 0 : (int) ChronoUnit.DAYS.between(range[0], last) + 1;
            for (JsonObject m : active()) {
                int signed = rows("signs", s -> text(s, "user_id").equals(text(m, "id")) && within(dateOf(s), range)).size();
                situation.add(checked(m, "", signed, days - signed));
            }
        }
        JsonObject model = new JsonObject();
        model.add("not_checked_in", notChecked);
        model.add("checked_in", checked);
        model.add("checked_in_situation", situation);
        return model;
    }

    private static JsonObject checked(JsonObject m, String time, int signed, int missed) {
        JsonObject row = new JsonObject();
        row.addProperty("id", text(m, "id"));
        row.addProperty("name", text(m, "real_name"));
        row.addProperty("sign_time", time);
        row.addProperty("sign_times", signed);
        row.addProperty("not_sign_times", missed);
        return row;
    }

    /** {id, sign_date_start, sign_date_end} -> MemberDetailAttendanceModel over the range up to today. */
    Object memberAttendance(Request request) {
        request.user();
        String id = text(member(request.required("id")), "id");
        LocalDate[] range = range(request.required("sign_date_start"), request.required("sign_date_end"), "sign_date");
        LocalDate last = range[1].isAfter(today()) ? today() : range[1];
        int days = last.isBefore(range[0]) ? 0 : (int) ChronoUnit.DAYS.between(range[0], last) + 1;
        int signed = rows("signs", s -> text(s, "user_id").equals(id) && within(dateOf(s), range)).size();
        JsonObject model = new JsonObject();
        model.addProperty("total_day", days);
        model.addProperty("sign_day", signed);
        model.addProperty("not_sign_day", days - signed);
        model.addProperty("absent_ratio", percent(days - signed, days));
        model.addProperty("attendance_ratio", percent(signed, days));
        return model;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }

    // ---- plans

    /** TeamTotalPlanModel: team size, how many members planned today, and per rank the members and their ids. */
    Object planInfo(Request request) {
        request.user();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byRank(active()).entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("rank_name", e.getKey());
            row.addProperty("number", e.getValue().size());
            row.addProperty("user_ids", joinIds(e.getValue()));
            row.addProperty("id", "");
            row.addProperty("name", "");
            row.addProperty("plan_number", planners(e.getValue()));
            row.addProperty("plan_date", today().toString());
            list.add(row);
        }
        JsonObject model = listOf(list);
        model.addProperty("member_number", String.valueOf(active().size()));
        model.addProperty("plan_number", String.valueOf(planners(active())));
        return model;
    }

    /** How many of the members have a plan today. */
    private int planners(List<JsonObject> members) {
        int n = 0;
        for (JsonObject m : members) {
            n += rows("plans", p -> text(p, "user_id").equals(text(m, "id")) && dateOf(p).equals(today())).isEmpty() ? 0 : 1;
        }
        return n;
    }

    /**
     * {plan_date_start, plan_date_end, status, user_ids (team) or user_id (one member), page, page_size}
     * -> per member and day, the number of plans, newest day first. Without dates, status 1 means today.
     */
    Object planList(Request request) {
        request.user();
        String start = request.param("plan_date_start");
        String end = request.param("plan_date_end");
        LocalDate[] range = range(start, end, "plan_date");
        if ((start == null || start.isEmpty()) && (end == null || end.isEmpty()) && "1".equals(request.param("status"))) {
            range = new LocalDate[]{today(), today()};
        }
        List<String> users = request.param("user_id") != null ? ids(request.param("user_id")) : ids(request.param("user_ids"));
        LocalDate[] dates = range;
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        List<JsonObject> plans = rows("plans", p -> within(dateOf(p), dates) && (users.isEmpty() || users.contains(text(p, "user_id"))));
        plans.sort((a, b) -> dateOf(b).compareTo(dateOf(a)));
        for (JsonObject p : plans) {
            JsonObject m = member(text(p, "user_id"));
            JsonObject row = groups.computeIfAbsent(text(m, "id") + "@" + dateOf(p), k -> {
                JsonObject r = new JsonObject();
                r.addProperty("rank_name", text(m, "rank"));
                r.addProperty("number", 0);
                r.addProperty("user_ids", text(m, "id"));
                r.addProperty("id", text(m, "id"));
                r.addProperty("name", text(m, "real_name"));
                r.addProperty("plan_number", 0);
                r.addProperty("plan_date", dateOf(p).toString());
                return r;
            });
            row.addProperty("plan_number", row.get("plan_number").getAsInt() + 1);
            row.addProperty("number", row.get("plan_number").getAsInt());
        }
        return listOf(request.page(groups.values(), Integer.MAX_VALUE));
    }

    /** {id, plan_date} -> the member's plans that day (PlanInfoModel). */
    Object planDetail(Request request) {
        request.user();
        String id = text(member(request.required("id")), "id");
        LocalDate[] day = range(request.required("plan_date"), request.required("plan_date"), "plan_date");
        JsonArray list = new JsonArray();
        for (JsonObject p : rows("plans", p -> text(p, "user_id").equals(id) && within(dateOf(p), day))) {
            JsonObject row = new JsonObject();
            row.addProperty("product", text(p, "product"));
            row.addProperty("amount", text(p, "amount"));
            row.addProperty("fee", text(p, "fee"));
            row.addProperty("agent", text(member(id), "real_name"));
            row.addProperty("holder", text(p, "holder"));
            list.add(row);
        }
        return listOf(list);
    }

    // ---- performance

    /** One TeamPerformanceModel summing the policies. */
    private static JsonObject performance(String title, String rank, List<JsonObject> members, List<JsonObject> policies, String date) {
        double fee = 0;
        double std = 0;
        List<String> sellers = new ArrayList<>();
        for (JsonObject s : policies) {
            fee += Double.parseDouble(text(s, "fee"));
            std += Double.parseDouble(text(s, "std_fee"));
            if (!sellers.contains(text(s, "user_id"))) {
                sellers.add(text(s, "user_id"));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("count", policies.size());
        row.addProperty("fee", String.format("%.2f", fee));
        row.addProperty("std_fee", String.format("%.2f", std));
        row.addProperty("rank_name", rank);
        row.addProperty("user_ids", joinIds(members));
        row.addProperty("date", date);
        row.addProperty("count_user", sellers.size());
        return row;
    }

    private List<JsonObject> policies(List<JsonObject> members, LocalDate[] range) {
        List<String> memberIds = Arrays.asList(joinIds(members).split(","));
        return rows("scores", s -> memberIds.contains(text(s, "user_id")) && within(dateOf(s), range));
    }

    /** TeamScoreDataModel: totals of today and this month, and per rank today's. */
    Object scoreInfo(Request request) {
        request.user();
        LocalDate[] today = {today(), today()};
        LocalDate[] month = {today().withDayOfMonth(1), today()};
        JsonArray total = new JsonArray();
        total.add(performance("今日", "", active(), policies(active(), today), today().toString()));
        total.add(performance("本月", "", active(), policies(active(), month), today().toString()));
        JsonArray score = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byRank(active()).entrySet()) {
            score.add(performance(e.getKey(), e.getKey(), e.getValue(), policies(e.getValue(), today), today().toString()));
        }
        JsonObject model = new JsonObject();
        model.add("total", total);
        model.add("score", score);
        return model;
    }

    /** {score_date: "start,end"} -> per rank the policies, premiums and sellers of the range. */
    Object scoreList(Request request) {
        request.user();
        LocalDate[] range = range(request.required("score_date"), "score_date");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byRank(active()).entrySet()) {
            list.add(performance(e.getKey(), e.getKey(), e.getValue(), policies(e.getValue(), range), ""));
        }
        return listOf(list);
    }

    /** {score_date, user_ids} -> the policies (ScoreDetailModel) of those members in the range. */
    Object scoreDetail(Request request) {
        request.user();
        LocalDate[] range = range(request.required("score_date"), "score_date");
        List<String> users = ids(request.param("user_ids"));
        JsonArray list = new JsonArray();
        for (JsonObject s : rows("scores", s -> users.contains(text(s, "user_id")) && within(dateOf(s), range))) {
            JsonObject row = new JsonObject();
            row.addProperty("policy_sn", text(s, "policy_sn"));
            row.addProperty("product_name", text(s, "product_name"));
            row.addProperty("fee", text(s, "fee"));
            row.addProperty("sales_user", text(member(text(s, "user_id")), "real_name"));
            row.addProperty("amount", text(s, "amount"));
            row.addProperty("holder", text(s, "holder"));
            list.add(row);
        }
        return listOf(list);
    }

    /** {id, score_date} -> the member's performance per day of the range with sales, newest first. */
    Object memberScores(Request request) {
        request.user();
        JsonObject m = member(request.required("id"));
        LocalDate[] range = range(request.required("score_date"), "score_date");
        Map<LocalDate, List<JsonObject>> byDay = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonObject s : policies(java.util.Collections.singletonList(m), range)) {
            byDay.computeIfAbsent(dateOf(s), k -> new ArrayList<>()).add(s);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<LocalDate, List<JsonObject>> e : byDay.entrySet()) {
            list.add(performance(e.getKey().toString(), text(m, "rank"), java.util.Collections.singletonList(m), e.getValue(), e.getKey().toString()));
        }
        return listOf(list);
    }

    /** {id, score_date} -> the member's policies of the range by product category (ProductPerformanceModel). */
    Object productScores(Request request) {
        request.user();
        JsonObject m = member(request.required("id"));
        LocalDate[] range = range(request.required("score_date"), "score_date");
        Map<String, Integer> byCategory = new LinkedHashMap<>();
        for (JsonObject s : policies(java.util.Collections.singletonList(m), range)) {
            byCategory.merge(text(s, "category"), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : byCategory.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", e.getKey());
            row.addProperty("count", e.getValue());
            list.add(row);
        }
        return listOf(list);
    }
}
