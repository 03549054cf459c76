// Part of the stand-in for the school's backend (see StubServer.java): the routes for exams and exam reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stub backend routes for exams and exam reports: the exams of a class (seed-exams.json "exams"), and a
 * student's report card, result analytics and performance analysis, computed from the marks kept per
 * student, subject and exam ("exam_marks") and the grade scale ("exam_grades").
 */
final class ExamRoutes {
    private static final String YEAR = StubServer.PARENT + "api/parent/academic_year/current/";

    private ExamRoutes() {
    }

    static void define(StubServer server) {
        server.route("GET", YEAR + "class/{classID}/exams", r -> StubServer.ok(examsOf(server, r.path().get("classID"))));
        server.route("GET", YEAR + "exam_report/student/{studentID}", r -> report(server, r));
    }

    private static JsonArray examsOf(StubServer server, String classId) {
        JsonArray exams = new JsonArray();
        for (JsonElement exam : server.seed.getAsJsonArray("exams")) {
            if (classId.equals(StubServer.text(exam.getAsJsonObject(), "class_id"))) {
                exams.add(exam);
            }
        }
        return exams;
    }

    /** type=analysis: every exam of the class the student has marks in; report_card and analytics: the exam_id one. */
    private static StubServer.Reply report(StubServer server, StubServer.Request r) {
        JsonObject student = null;
        for (JsonElement own : server.studentsOf(r.parent())) {
            if (r.path().get("studentID").equals(StubServer.text(own.getAsJsonObject(), "id"))) {
                student = own.getAsJsonObject();
            }
        }
        if (student == null) {
            return StubServer.error(404, "Student not found");
        }
        String type = r.query().get("type");
        JsonArray results = new JsonArray();
        for (JsonElement exam : examsOf(server, StubServer.text(student, "class_id"))) {
            boolean wanted = "analysis".equals(type) || StubServer.text(exam.getAsJsonObject(), "exam_id").equals(r.query().get("exam_id"));
            JsonObject result = wanted ? examResult(server, exam.getAsJsonObject(), student) : null;
            if (result != null) {
                results.add(result);
            }
        }
        if ("analysis".equals(type)) {
            return StubServer.ok(results);
        }
        if (!"report_card".equals(type) && !"analytics".equals(type)) {
            return StubServer.error(400, "Unknown report type: " + type);
        }
        return results.isEmpty() ? StubServer.error(404, "Results are not published for this exam yet") : StubServer.ok(results.get(0));
    }

    /** The student's marks in one exam with the totals, class rank and top mark per subject, or null without marks. */
    private static JsonObject examResult(StubServer server, JsonObject exam, JsonObject student) {
        String studentId = StubServer.text(student, "id");
        Map<String, Double> totals = new HashMap<>();
        Map<String, Double> topMarks = new HashMap<>();
        JsonObject marks = null;
        for (JsonElement element : server.seed.getAsJsonArray("exam_marks")) {
            JsonObject row = element.getAsJsonObject();
            if (!StubServer.text(exam, "exam_id").equals(StubServer.text(row, "exam_id"))) {
                continue;
            }
            double total = 0;
            for (Map.Entry<String, JsonElement> mark : row.getAsJsonObject("marks").entrySet()) {
                total += mark.getValue().getAsDouble();
                topMarks.merge(mark.getKey(), mark.getValue().getAsDouble(), Math::max);
            }
            totals.put(StubServer.text(row, "student_id"), total);
            if (studentId.equals(StubServer.text(row, "student_id"))) {
                marks = row.getAsJsonObject("marks");
            }
        }
        if (marks == null) {
            return null;
        }
        double maxMark = exam.get("max_mark").getAsDouble();
        JsonArray subjects = new JsonArray();
        for (Map.Entry<String, JsonElement> mark : marks.entrySet()) {
            JsonObject subject = new JsonObject();
            subject.addProperty("subject_name", mark.getKey());
            subject.add("mark", mark.getValue());
            subject.addProperty("top_mark", topMarks.get(mark.getKey()));
            subject.addProperty("total_mark", maxMark);
            subject.addProperty("grade", grade(server, mark.getValue().getAsDouble() / maxMark));
            subjects.add(subject);
        }
        double scored = totals.get(studentId);
        JsonObject result = new JsonObject();
        result.add("exam", exam);
        result.add("student", student);
        result.add("subject", subjects);
        result.addProperty("total_mark_student_scored", scored);
        result.addProperty("total_mark_per_exam", maxMark * subjects.size());
        result.addProperty("rank", 1 + totals.values().stream().filter(total -> total > scored).count());
        result.addProperty("exam_grade", grade(server, scored / (maxMark * subjects.size())));
        return result;
    }

    /** The first grade of the scale whose minimum percentage the share reaches. */
    private static String grade(StubServer server, double share) {
        for (JsonElement grade : server.seed.getAsJsonArray("exam_grades")) {
            if (share * 100 >= grade.getAsJsonObject().get("min").getAsDouble()) {
                return StubServer.text(grade.getAsJsonObject(), "grade");
            }
        }
        return null;
    }
}
