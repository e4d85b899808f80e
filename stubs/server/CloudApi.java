// Stand-in for the app's back end (not available here): the cloud classroom (courses, news, team share, exams).
package server;

import static server.State.listOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Starting data under "cloud" (courses, categories, news, exam types and exams with their
 * answers); what users do is stored in course_check_ins, course_shares, exam_records, and read
 * back (favourites: MineApi's store). Study time comes from CourseApi's course_reports.
 */
public class CloudApi {

    private final State state;

    public CloudApi(State state) {
        this.state = state;
        // Courses and news dated "days_ago" are published that many days before today.
        for (String list : new String[]{"courses", "news"}) {
            for (JsonElement element : cloud().getAsJsonArray(list)) {
                JsonObject item = element.getAsJsonObject();
                if (item.has("days_ago")) {
                    item.addProperty("publish_at", stamp(state.now() - item.get("days_ago").getAsLong() * 86_400_000L));
                }
            }
        }
    }

    public void register(Router router) {
        router.api("GET", "/api/course", this::home);
        router.api("GET", "/api/course/knowledge-category", r -> listOf(cloud().getAsJsonArray("course_categories")));
        router.api("GET", "/api/course/knowledge", this::knowledge);
        router.api("GET", "/api/course/daily-lesson", this::dailyLessons);
        router.api("GET", "/api/course/recommend", this::recommend);
        router.api("GET", "/api/course/total-played", this::totalPlayed);
        router.api("GET", "/api/course/history", this::history);
        router.api("POST", "/api/course/check-in", this::checkIn);
        router.api("POST", "/api/course/share-my-team", this::share);
        router.api("GET", "/api/news/category", r -> listOf(cloud().getAsJsonArray("news_categories")));
        router.api("GET", "/api/news", this::news);
        router.api("GET", "/api/news/content", r -> find("news", r.required("id")));
        router.api("GET", "/api/exam/center", this::examCenter);
        router.api("GET", "/api/exam/list", this::examList);
        router.api("GET", "/api/exam/info", this::examInfo);
        router.api("GET", "/api/exam/questions", this::questions);
        router.api("POST", "/api/exam/answer", this::answer);
        router.api("POST", "/api/exam/finish", this::finish);
        router.api("GET", "/api/exam/result", this::result);
        router.api("GET", "/api/exam/records", this::records);
    }

    // ---- courses -----------------------------------------------------------------------------

    /** CourseStudyModel: today's study record, the daily lesson, recommendations, categories. */
    Object home(Request request) {
        JsonObject account = request.user();
        long accountId = account.get("id").getAsLong();
        List<JsonObject> daily = filter("courses", c -> c.has("daily") && c.get("daily").getAsBoolean());
        daily.sort((a, b) -> b.get("publish_at").getAsString().compareTo(a.get("publish_at").getAsString()));
        JsonObject lesson = daily.isEmpty() ? null : daily.get(0);
        int others = 0;
        for (int i = 1; i < daily.size(); i++) {
            if (CourseApi.studySeconds(state, accountId, daily.get(i).get("id").getAsString()) == 0) {
                others++;
            }
        }
        JsonObject records = new JsonObject();
        records.addProperty("is_daily_lesson", lesson != null
                && CourseApi.studySeconds(state, accountId, lesson.get("id").getAsString()) > 0);
        records.addProperty("other_lesson", others);
        records.addProperty("total_played", CourseApi.hms(CourseApi.studySeconds(state, accountId, null)));
        JsonObject home = new JsonObject();
        home.add("daily_records", records);
        home.add("daily_lesson", lesson == null ? null : course(lesson, accountId));
        JsonArray recommend = new JsonArray();
        for (JsonObject c : filter("courses", c -> c.has("recommend") && c.get("recommend").getAsBoolean())) {
            recommend.add(course(c, accountId));
        }
        home.add("home_recommend", recommend);
        home.add("knowledge_category", cloud().getAsJsonArray("course_categories"));
        home.addProperty("is_visitor", account.has("is_visitor") && account.get("is_visitor").getAsBoolean());
        return home;
    }

    /** Courses of one category, with optional publish range and title, paged when page is given. */
    Object knowledge(Request request) {
        long accountId = request.user().get("id").getAsLong();
        String cat = request.required("cat_id");
        return courses(request, accountId, c -> cat.equals(c.get("cat_id").getAsString()), "publish_at");
    }

    /** Daily lessons, newest first, filtered by publish range and title, paged. */
    Object dailyLessons(Request request) {
        long accountId = request.user().get("id").getAsLong();
        return courses(request, accountId, c -> c.has("daily") && c.get("daily").getAsBoolean(), "publish_at");
    }

    Object recommend(Request request) {
        long accountId = request.user().get("id").getAsLong();
        String cat = request.required("cat_id");
        JsonArray list = new JsonArray();
        for (JsonObject c : filter("courses", c -> cat.equals(c.get("cat_id").getAsString()))) {
            list.add(course(c, accountId));
        }
        return listOf(list);
    }

    /** CourseDetailModel; each read counts a view and becomes the account's current course. */
    Object content(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonObject c = find("courses", request.required("id"));
        c.addProperty("views", c.get("views").getAsLong() + 1);
        state.object("course_current").addProperty(String.valueOf(accountId), c.get("id").getAsString());
        JsonObject detail = course(c, accountId);
        detail.add("thumb", c.get("cover"));
        detail.add("content", c.get("content"));
        detail.add("is_share", c.get("is_share"));
        detail.add("share", c.get("share"));
        detail.add("cat_id", c.get("cat_id"));
        detail.add("check_in", c.get("check_in"));
        int starred = 0;
        for (java.util.Map.Entry<String, JsonElement> user : state.object("mine").getAsJsonObject("users").entrySet()) {
            JsonElement ids = user.getValue().getAsJsonObject().get("favorite_courses");
            starred += ids != null && ids.getAsJsonArray().contains(c.get("id")) ? 1 : 0;
        }
        detail.addProperty("favorite_num", starred);
        detail.addProperty("is_check_in", count("course_check_ins", k -> k.get("account_id").getAsLong() == accountId
                && k.get("course_id").getAsString().equals(c.get("id").getAsString())) > 0);
        return detail;
    }

    /** Study time of the account's reports whose learn_start falls in the optional date range. */
    Object totalPlayed(Request request) {
        long accountId = request.user().get("id").getAsLong();
        long seconds = 0;
        for (JsonObject r : reports(request, accountId)) {
            seconds += r.get("seconds").getAsLong();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_played", CourseApi.hms(seconds));
        return answer;
    }

    /** The courses the account studied in the date range, latest first, one row each, paged. */
    Object history(Request request) {
        long accountId = request.user().get("id").getAsLong();
        List<JsonObject> reports = reports(request, accountId);
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (int i = reports.size() - 1; i >= 0; i--) {
            String id = reports.get(i).get("course_id").getAsString();
            if (!seen.contains(id) && findOrNull("courses", id) != null) {
                seen.add(id);
                JsonObject row = course(findOrNull("courses", id), accountId);
                row.addProperty("played", CourseApi.hms(CourseApi.studySeconds(state, accountId, id)));
                list.add(row);
            }
        }
        return listOf(page(list, request));
    }

    /** Clocks the account in on its current course (the last one opened). */
    Object checkIn(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonElement current = state.object("course_current").get(String.valueOf(accountId));
        if (current == null) {
            throw new ApiException(ApiException.BAD_PARAMS, "没有正在学习的课程");
        }
        JsonObject record = new JsonObject();
        record.addProperty("account_id", accountId);
        record.add("course_id", current);
        record.addProperty("at", stamp(state.now()));
        state.list("course_check_ins").add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("data", "打卡成功");
        return answer;
    }

    /** Shares a course with team members: {course_id, user_id: [ids]}. */
    Object share(Request request) {
        long accountId = request.user().get("id").getAsLong();
        String courseId = request.required("course_id");
        find("courses", courseId);
        JsonElement users = request.body.get("user_id");
        if (users == null || !users.isJsonArray() || users.getAsJsonArray().size() == 0) {
            throw new ApiException(ApiException.BAD_PARAMS, "请选择要分享的成员");
        }
        JsonObject record = new JsonObject();
        record.addProperty("account_id", accountId);
        record.addProperty("course_id", courseId);
        record.add("user_id", users);
        state.list("course_shares").add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", users.getAsJsonArray().size());
        return answer;
    }

    // ---- news --------------------------------------------------------------------------------

    Object news(Request request) {
        request.user();
        String cat = request.required("cat_id");
        JsonArray list = new JsonArray();
        for (JsonObject n : filter("news", n -> cat.equals(n.get("cat_id").getAsString()))) {
            list.add(n);
        }
        return listOf(page(list, request));
    }

    // ---- exams -------------------------------------------------------------------------------

    /** ExamCenterModel: the exam types grouped by the account's standing in them. */
    Object examCenter(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonArray pre = new JsonArray();
        JsonArray pass = new JsonArray();
        JsonArray fail = new JsonArray();
        for (JsonElement element : cloud().getAsJsonArray("exam_types")) {
            JsonObject type = element.getAsJsonObject().deepCopy();
            List<JsonObject> exams = filter("exams", e -> e.get("exam_type_id").getAsString().equals(type.get("id").getAsString()));
            int status = typeStatus(accountId, exams);
            type.addProperty("status", status);
            type.addProperty("examCount", exams.size());
            (status == 1 ? pass : status == 2 ? fail : pre).add(type);
        }
        JsonObject center = new JsonObject();
        center.add("preExamList", pre);
        center.add("passExamList", pass);
        center.add("failExamList", fail);
        return center;
    }

    /** ExamListRespModel: one exam type with its exams and the account's status in each. */
    Object examList(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonObject type = find("exam_types", request.required("exam_type_id"));
        List<JsonObject> exams = filter("exams", e -> e.get("exam_type_id").getAsString().equals(type.get("id").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject exam : exams) {
            JsonObject row = new JsonObject();
            row.add("id", exam.get("id"));
            row.add("examSetId", exam.get("id"));
            row.add("examName", exam.get("examName"));
            row.addProperty("examTime", exam.get("examTime").getAsString());
            row.addProperty("status", examStatus(accountId, exam));
            row.add("isLock", exam.get("isLock"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("typeName", type.get("typeName"));
        answer.add("introduction", type.get("introduction"));
        answer.add("endAt", type.get("endAt"));
        answer.addProperty("status", typeStatus(accountId, exams));
        answer.add("list", list);
        return answer;
    }

    /** ExamInfoRespModel: the exam's rules and how many attempts the account has used. */
    Object examInfo(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonObject exam = find("exams", request.required("id"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"examName", "passGrade", "totalGrade", "examNum", "examTime", "isLock", "courseId", "courseName"}) {
            info.add(key, exam.get(key));
        }
        info.addProperty("topicCount", exam.getAsJsonArray("topics").size());
        info.addProperty("alreExamNum", records(accountId, exam.get("id").getAsString()).size());
        boolean hasCourse = exam.has("courseId") && !exam.get("courseId").isJsonNull();
        long studied = hasCourse ? CourseApi.studySeconds(state, accountId, exam.get("courseId").getAsString()) / 60 : 0;
        info.addProperty("isStudy", hasCourse ? 1 : 0);
        info.addProperty("studyTime", exam.has("studyTime") ? exam.get("studyTime").getAsInt() : 0);
        info.addProperty("unStudyTime", studied);
        return info;
    }

    /**
     * AnswerRespModel: the account's attempt in progress on the exam (a new one when none), with
     * the questions (answers hidden) and what was already answered; the id of a finished attempt
     * is also accepted and answers its questions.
     */
    Object questions(Request request) {
        long accountId = request.user().get("id").getAsLong();
        String id = request.required("id");
        JsonObject record = recordOrNull(accountId, id);
        JsonObject exam;
        if (record != null) {
            exam = find("exams", record.get("exam_id").getAsString());
        } else {
            exam = find("exams", id);
            if (exam.get("isLock").getAsInt() == 1) {
                throw new ApiException(ApiException.BAD_PARAMS, "该考试尚未解锁");
            }
            for (JsonObject r : records(accountId, id)) {
                if (r.get("status").getAsInt() == 0) {
                    record = r;
                }
            }
            if (record == null) {
                int max = exam.get("examNum").getAsInt();
                if (max > 0 && records(accountId, id).size() >= max) {
                    throw new ApiException(ApiException.BAD_PARAMS, "考试次数已用完");
                }
                record = new JsonObject();
                record.addProperty("id", "R" + (state.list("exam_records").size() + 1));
                record.addProperty("account_id", accountId);
                record.addProperty("exam_id", id);
                record.addProperty("status", 0);
                record.addProperty("beginAt", stamp(state.now()));
                record.add("answers", new JsonObject());
                state.list("exam_records").add(record);
            }
        }
        JsonObject answers = record.getAsJsonObject("answers");
        JsonArray topics = new JsonArray();
        for (JsonElement element : exam.getAsJsonArray("topics")) {
            JsonObject topic = question(element.getAsJsonObject(), false);
            String given = answers.has(topic.get("id").getAsString()) ? answers.get(topic.get("id").getAsString()).getAsString() : null;
            topic.addProperty("userAnswer", given);
            topic.addProperty("isAnswer", given != null && !given.isEmpty());
            topics.add(topic);
        }
        long left = exam.get("examTime").getAsLong() * 60 - (state.now() - time(record.get("beginAt").getAsString())) / 1000;
        JsonObject answer = new JsonObject();
        answer.add("id", record.get("id"));
        answer.addProperty("examTime", Math.max(left, 0));
        answer.addProperty("topicCount", topics.size());
        answer.add("topicList", topics);
        return answer;
    }

    /** Stores the answer {record_id, topic_id, answer} of an attempt in progress. */
    Object answer(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonObject record = openRecord(accountId, request.required("record_id"));
        String topicId = request.required("topic_id");
        JsonObject exam = find("exams", record.get("exam_id").getAsString());
        if (topicOrNull(exam, topicId) == null) {
            throw new ApiException(ApiException.BAD_PARAMS, "试题不存在");
        }
        String given = request.param("answer");
        record.getAsJsonObject("answers").addProperty(topicId, given == null ? "" : given);
        return new JsonObject();
    }

    /** Scores the attempt against the exam's answers and closes it -> ExamScoreModel {id}. */
    Object finish(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonObject record = openRecord(accountId, request.required("record_id"));
        JsonObject exam = find("exams", record.get("exam_id").getAsString());
        JsonObject answers = record.getAsJsonObject("answers");
        int score = 0;
        int right = 0;
        for (JsonElement element : exam.getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject();
            String id = topic.get("id").getAsString();
            if (answers.has(id) && answers.get(id).getAsString().equals(topic.get("answer").getAsString())) {
                score += topic.get("score").getAsInt();
                right++;
            }
        }
        record.addProperty("score", score);
        record.addProperty("rightCount", right);
        record.addProperty("status", score >= exam.get("passGrade").getAsInt() ? 1 : 2);
        record.addProperty("commitAt", stamp(state.now()));
        JsonObject answer = new JsonObject();
        answer.add("id", record.get("id"));
        return answer;
    }

    /** TestQuestionResultModel: the scored attempt with every question, its answer and the user's. */
    Object result(Request request) {
        long accountId = request.user().get("id").getAsLong();
        JsonObject record = recordOrNull(accountId, request.required("record_id"));
        if (record == null) {
            throw new ApiException(ApiException.BAD_PARAMS, "考试记录不存在");
        }
        JsonObject exam = find("exams", record.get("exam_id").getAsString());
        JsonObject answers = record.getAsJsonObject("answers");
        JsonArray topics = new JsonArray();
        for (JsonElement element : exam.getAsJsonArray("topics")) {
            JsonObject topic = question(element.getAsJsonObject(), true);
            String id = topic.get("id").getAsString();
            topic.addProperty("userAnswer", answers.has(id) ? answers.get(id).getAsString() : "");
            topics.add(topic);
        }
        JsonObject answer = recordRow(record, exam);
        answer.add("totalScore", exam.get("totalGrade"));
        answer.addProperty("totalTopicCount", topics.size());
        answer.add("topicList", page(topics, request));
        return answer;
    }

    /** CommonRespModel<TestRecordModel>: the account's attempts (of one exam when given), newest first, paged. */
    Object records(Request request) {
        long accountId = request.user().get("id").getAsLong();
        String examId = request.param("exam_type_user_list_id");
        JsonArray list = new JsonArray();
        List<JsonObject> mine = records(accountId, examId == null || examId.isEmpty() ? null : examId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            list.add(recordRow(mine.get(i), find("exams", mine.get(i).get("exam_id").getAsString())));
        }
        return listOf(page(list, request));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private JsonObject cloud() {
        return state.object("cloud");
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : cloud().getAsJsonArray(list)) {
            if (keep.test(element.getAsJsonObject())) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject findOrNull(String list, String id) {
        List<JsonObject> found = filter(list, o -> o.get("id").getAsString().equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject find(String list, String id) {
        JsonObject found = findOrNull(list, id);
        if (found == null) {
            throw new ApiException(ApiException.BAD_PARAMS, "内容不存在");
        }
        return found;
    }

    private int count(String list, Predicate<JsonObject> keep) {
        int n = 0;
        for (JsonElement element : state.list(list)) {
            if (keep.test(element.getAsJsonObject())) {
                n++;
            }
        }
        return n;
    }

    /** CourseModel of a stored course for the account. */
    JsonObject course(JsonObject c, long accountId) {
        JsonObject model = new JsonObject();
        for (String key : new String[]{"id", "cover", "content_type", "title", "views", "publish_at", "description"}) {
            model.add(key, c.get(key));
        }
        String id = c.get("id").getAsString();
        model.addProperty("is_favorite", MineApi.favorites(state, String.valueOf(accountId), "courses").contains(c.get("id")));
        model.addProperty("played", CourseApi.hms(CourseApi.studySeconds(state, accountId, id)));
        model.addProperty("status", 1);
        return model;
    }

    private Object courses(Request request, long accountId, Predicate<JsonObject> keep, String dateKey) {
        String from = request.param("publish_start");
        String to = request.param("publish_end");
        String title = request.param("title");
        List<JsonObject> found = filter("courses", c -> keep.test(c)
                && inRange(c.get(dateKey).getAsString(), from, to)
                && (title == null || title.isEmpty() || c.get("title").getAsString().contains(title)));
        found.sort((a, b) -> b.get(dateKey).getAsString().compareTo(a.get(dateKey).getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject c : found) {
            list.add(course(c, accountId));
        }
        return listOf(page(list, request));
    }

    private List<JsonObject> reports(Request request, long accountId) {
        String from = request.param("created_start");
        String to = request.param("created_end");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.list("course_reports")) {
            JsonObject r = element.getAsJsonObject();
            if (r.get("account_id").getAsLong() == accountId && inRange(r.get("learn_start").getAsString(), from, to)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A date-time's day against an optional [from, to] range of yyyy-MM-dd days. */
    private static boolean inRange(String dateTime, String from, String to) {
        String day = dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
        return (from == null || from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to == null || to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    /** The page of a list when page is given (page_size default 10), else the whole list. */
    private static JsonArray page(JsonArray list, Request request) {
        return request.intParam("page", 0) <= 0 ? list : request.page(list, 10);
    }

    private List<JsonObject> records(long accountId, String examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.list("exam_records")) {
            JsonObject r = element.getAsJsonObject();
            if (r.get("account_id").getAsLong() == accountId && (examId == null || examId.equals(r.get("exam_id").getAsString()))) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject recordOrNull(long accountId, String recordId) {
        for (JsonObject r : records(accountId, null)) {
            if (r.get("id").getAsString().equals(recordId)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject openRecord(long accountId, String recordId) {
        JsonObject record = recordOrNull(accountId, recordId);
        if (record == null || record.get("status").getAsInt() != 0) {
            throw new ApiException(ApiException.BAD_PARAMS, "考试已结束");
        }
        return record;
    }

    /** 1 passed, 2 failed (last finished attempt), 0 not taken or in progress. */
    private int examStatus(long accountId, JsonObject exam) {
        int status = 0;
        for (JsonObject r : records(accountId, exam.get("id").getAsString())) {
            if (r.get("status").getAsInt() != 0) {
                status = r.get("status").getAsInt();
            }
        }
        return status;
    }

    /** A type is passed when every exam is passed, failed when one failed, else still to take. */
    private int typeStatus(long accountId, List<JsonObject> exams) {
        boolean all = !exams.isEmpty();
        for (JsonObject exam : exams) {
            int status = examStatus(accountId, exam);
            if (status == 2) {
                return 2;
            }
            all &= status == 1;
        }
        return all ? 1 : 0;
    }

    private static JsonObject recordRow(JsonObject record, JsonObject exam) {
        JsonObject row = new JsonObject();
        row.add("id", record.get("id"));
        row.add("examName", exam.get("examName"));
        row.add("examSetId", exam.get("id"));
        row.add("examTypeUserListId", record.get("id"));
        row.add("status", record.get("status"));
        row.addProperty("score", record.has("score") ? record.get("score").getAsInt() : 0);
        row.addProperty("rightCount", record.has("rightCount") ? record.get("rightCount").getAsInt() : 0);
        row.add("beginAt", record.get("beginAt"));
        row.add("commitAt", record.get("commitAt"));
        return row;
    }

    private static JsonObject topicOrNull(JsonObject exam, String topicId) {
        for (JsonElement element : exam.getAsJsonArray("topics")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(topicId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** TestQuestionModel; option isRight and the analysis only once the attempt is scored. */
    private static JsonObject question(JsonObject topic, boolean scored) {
        JsonObject q = new JsonObject();
        for (String key : new String[]{"id", "content", "score", "topicType"}) {
            q.add(key, topic.get(key));
        }
        q.addProperty("score", topic.get("score").getAsString());
        q.addProperty("examSetId", 0);
        q.add("analysis", scored ? topic.get("analysis") : null);
        JsonArray items = new JsonArray();
        int sort = 0;
        for (JsonElement element : topic.getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("examSetTopicId", topic.get("id"));
            item.add("topicLabel", option.get("label"));
            item.add("optionContent", option.get("text"));
            item.addProperty("sort", sort++);
            item.addProperty("isRight", scored && topic.get("answer").getAsString().contains(option.get("label").getAsString()) ? 1 : 0);
            items.add(item);
        }
        q.add("itemList", items);
        return q;
    }

    private static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
