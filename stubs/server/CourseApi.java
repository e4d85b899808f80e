// Stand-in for the app's back end (not available here): courses (now only the study-time report).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** The course area's endpoints; reports are kept in course_reports. */
public class CourseApi {

    private final State state;

    public CourseApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("POST", "/api/course/report", this::report);
    }

    /**
     * {id, is_add?, learn_start, learn_end ("yyyy-MM-dd HH:mm:ss"), played ("HH:mm:ss")}: stores
     * the report; the time between learn_start and learn_end adds to the user's study time.
     * Answers {id, study_seconds (this course), total_played (all courses, "HH:mm:ss")}.
     */
    Object report(Request request) {
        JsonObject account = request.user();
        String courseId = request.required("id");
        String start = request.required("learn_start");
        String end = request.required("learn_end");
        long seconds = (time(end) - time(start)) / 1000;
        if (seconds < 0) {
            throw new ApiException(ApiException.BAD_PARAMS, "学习结束时间早于开始时间");
        }
        JsonObject report = new JsonObject();
        report.add("account_id", account.get("id"));
        report.addProperty("course_id", courseId);
        String isAdd = request.param("is_add");
        report.addProperty("is_add", isAdd == null || Boolean.parseBoolean(isAdd));
        report.addProperty("learn_start", start);
        report.addProperty("learn_end", end);
        report.addProperty("played", request.param("played"));
        report.addProperty("seconds", seconds);
        state.list("course_reports").add(report);

        long accountId = account.get("id").getAsLong();
        JsonObject answer = new JsonObject();
        answer.addProperty("id", courseId);
        answer.addProperty("study_seconds", studySeconds(state, accountId, courseId));
        answer.addProperty("total_played", hms(studySeconds(state, accountId, null)));
        return answer;
    }

    /** The account's study seconds on one course, or on all when courseId is null. */
    public static long studySeconds(State state, long accountId, String courseId) {
        synchronized (state) {
            long total = 0;
            for (JsonElement element : state.list("course_reports")) {
                JsonObject report = element.getAsJsonObject();
                if (report.get("account_id").getAsLong() == accountId
                        && (courseId == null || courseId.equals(report.get("course_id").getAsString()))) {
                    total += report.get("seconds").getAsLong();
                }
            }
            return total;
        }
    }

    static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new ApiException(ApiException.BAD_PARAMS, "时间格式错误：" + text);
        }
    }
}
