// Part of the stand-in for the school's backend (see StubServer.java): the routes for timetable, events and holidays, daily activity, student profile and feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;

/**
 * Stub backend routes for timetable, events and holidays, daily activity, student profile and
 * feedback (seed-school.json). Event, holiday and daily-activity dates are kept as days from today
 * ("from_today") and become dd-MM-yyyy dates when served, so "upcoming" and "today" stay true.
 */
public final class SchoolRoutes {
    private static final String CURRENT = StubServer.PARENT + "api/parent/academic_year/current/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-uuuu");

    private SchoolRoutes() {
    }

    static void define(StubServer server) {
        server.route("GET", CURRENT + "class/{classID}/section/{sectionID}/time_table", r -> timetable(server, r));
        server.route("GET", CURRENT + "event", r -> dated(server.seed.getAsJsonArray("events"), r));
        server.route("GET", CURRENT + "holiday", r -> dated(server.seed.getAsJsonArray("holidays"), r));
        server.route("GET", StubServer.ACADEMICS + "academic_year/current/daily-activity/class/{classID}/section/{sectionID}/date/{date}",
                r -> dailyActivities(server, r));
        server.route("GET", StubServer.ACADEMICS + "student/{studentID}", r -> {
            JsonObject student = ownStudent(server, r.parent(), r.path().get("studentID"));
            if (student == null) {
                return StubServer.error(404, "Student not found");
            }
            JsonObject data = student.deepCopy();
            // The seed keeps ISO dates; this service sends dd-MM-yyyy like the others.
            data.addProperty("dob", LocalDate.parse(StubServer.text(student, "dob")).format(DATE));
            return StubServer.ok(data);
        });
        server.route("POST", CURRENT + "feedback", r -> {
            JsonObject posted = r.body().getAsJsonObject().deepCopy();
            if (ownStudent(server, r.parent(), StubServer.text(posted, "student_id")) == null) {
                return StubServer.error(404, "Student not found");
            }
            String feedback = StubServer.text(posted, "feedback");
            if (feedback == null || feedback.isBlank()) {
                return StubServer.error(400, "Feedback is required");
            }
            posted.addProperty("parent_mobile", StubServer.text(r.parent(), "mobile_number"));
            posted.addProperty("date", LocalDate.now().format(DATE));
            server.seed.getAsJsonArray("feedback").add(posted);
            return StubServer.ok(null, "Thank you for your feedback");
        });
    }

    /** The feedback posted since the last reset(), for tests. */
    public static JsonArray feedback() {
        synchronized (StubServer.shared()) {
            return StubServer.shared().seed.getAsJsonArray("feedback").deepCopy();
        }
    }

    private static JsonObject ownStudent(StubServer server, JsonObject parent, String studentId) {
        for (JsonElement student : server.studentsOf(parent)) {
            if (student.getAsJsonObject().get("id").getAsString().equals(studentId)) {
                return student.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean sameClass(JsonObject item, StubServer.Request r) {
        return r.path().get("classID").equals(StubServer.text(item, "class_id"))
                && r.path().get("sectionID").equals(StubServer.text(item, "section_id"));
    }

    /** Each day's division list: the class's time slots, with the day's next subject (and its staff) in each non-break slot. */
    private static StubServer.Reply timetable(StubServer server, StubServer.Request r) {
        for (JsonElement element : server.seed.getAsJsonArray("timetables")) {
            JsonObject table = element.getAsJsonObject();
            if (!sameClass(table, r)) {
                continue;
            }
            JsonArray slots = table.getAsJsonArray("divisions");
            JsonArray days = new JsonArray();
            for (JsonElement d : table.getAsJsonArray("days")) {
                JsonObject day = d.getAsJsonObject().deepCopy();
                Iterator<JsonElement> periods = day.remove("periods").getAsJsonArray().iterator();
                JsonArray divisions = new JsonArray();
                for (JsonElement slot : slots) {
                    JsonObject division = slot.getAsJsonObject().deepCopy();
                    boolean isBreak = division.has("is_break") && division.get("is_break").getAsBoolean();
                    division.addProperty("is_break", isBreak);
                    JsonElement subjectId = isBreak || !periods.hasNext() ? null : periods.next();
                    if (subjectId != null && !subjectId.isJsonNull()) {
                        JsonObject subject = table.getAsJsonObject("subjects").getAsJsonObject(subjectId.getAsString()).deepCopy();
                        subject.addProperty("subject_id", subjectId.getAsString());
                        division.add("subject", subject);
                        division.add("staff", subject.get("staff"));
                    }
                    divisions.add(division);
                }
                day.add("division", divisions);
                day.addProperty("deleted", false);
                days.add(day);
            }
            JsonObject data = new JsonObject();
            data.addProperty("day_count", days.size());
            data.addProperty("division_count", slots.size());
            data.add("days", days);
            return StubServer.ok(data);
        }
        return StubServer.error(404, "No timetable for this class and section");
    }

    /** Items with start and end dates from today on; with is_upcoming=true only those not yet over. */
    private static StubServer.Reply dated(JsonArray items, StubServer.Request r) {
        LocalDate today = LocalDate.now();
        boolean upcomingOnly = Boolean.parseBoolean(r.query().get("is_upcoming"));
        JsonArray data = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            LocalDate start = today.plusDays(item.remove("from_today").getAsLong());
            LocalDate end = start.plusDays(item.remove("days").getAsLong() - 1);
            if (!upcomingOnly || !end.isBefore(today)) {
                item.addProperty("start_date", start.format(DATE));
                item.addProperty("end_date", end.format(DATE));
                data.add(item);
            }
        }
        return StubServer.ok(data);
    }

    private static StubServer.Reply dailyActivities(StubServer server, StubServer.Request r) {
        long fromToday;
        try {
            fromToday = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(r.path().get("date"), DATE));
        } catch (DateTimeParseException e) {
            return StubServer.error(400, "date must be dd-MM-yyyy");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : server.seed.getAsJsonArray("daily_activities")) {
            JsonObject day = element.getAsJsonObject();
            if (sameClass(day, r) && day.get("from_today").getAsLong() == fromToday) {
                for (JsonElement activity : day.getAsJsonArray("activities")) {
                    JsonObject item = activity.getAsJsonObject().deepCopy();
                    item.addProperty("dateString", r.path().get("date"));
                    data.add(item);
                }
            }
        }
        return StubServer.ok(data);
    }
}
