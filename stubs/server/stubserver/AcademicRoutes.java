// Part of the stand-in for the school's backend (see StubServer.java): the routes for academics.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stub backend routes for academics (seed-academics.json): the subjects of a class and section with
 * their staff, the chapters of a subject with the student's status, a chapter's objective test, and
 * the student's answers (PUT, one a question) and results (POST) kept per chapter. A chapter is
 * "complete" once a result is kept, "in-progress" while only answers are, else "yet-to-start".
 */
final class AcademicRoutes {
    private static final String SECTION = "class/{classID}/section/{sectionID}/subject";
    private static final String CHAPTER = StubServer.ACADEMICS + "academic_year/current/" + SECTION + "/{subjectID}/chapter/{chapterID}/";

    private AcademicRoutes() {
    }

    static void define(StubServer server) {
        String year = StubServer.PARENT + "api/parent/academic_year/current/";
        server.route("GET", year + SECTION, r -> StubServer.ok(subjects(server, r)));
        server.route("GET", year + SECTION + "/{subjectID}/chapter", r -> chapters(server, r));
        server.route("GET", year + "class/{classID}/subject/{subjectID}/chapter/{chapterID}/obj_question", r -> test(server, r));
        server.route("GET", CHAPTER + "obj_question/student/{studentID}",
                r -> student(server, r, r.path().get("studentID")) == null ? StubServer.error(404, "Student not found") : test(server, r));
        server.route("GET", CHAPTER + "obj_question_result/student", r -> result(server, r));
        server.route("POST", CHAPTER + "obj_question_result", r -> keep(server, r, "academic_results", StubServer.text(r.body().getAsJsonObject(), "student_id")));
        server.route("PUT", CHAPTER + "obj_question_result/student/{studentID}", r -> keep(server, r, "academic_answers", r.path().get("studentID")));
    }

    private static JsonArray subjects(StubServer server, StubServer.Request r) {
        JsonArray subjects = new JsonArray();
        for (JsonElement subject : server.seed.getAsJsonArray("academic_subjects")) {
            if (inSection(subject.getAsJsonObject(), r)) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    private static StubServer.Reply chapters(StubServer server, StubServer.Request r) {
        JsonObject student = null;
        for (JsonElement own : server.studentsOf(r.parent())) {
            if (student == null && inSection(own.getAsJsonObject(), r)) {
                student = own.getAsJsonObject();
            }
        }
        JsonArray seeded = server.seed.getAsJsonObject("academic_chapters").getAsJsonArray(r.path().get("subjectID"));
        if (student == null || seeded == null) {
            return StubServer.error(404, "No chapters for this subject");
        }
        JsonArray chapters = new JsonArray();
        for (JsonElement element : seeded) {
            JsonObject chapter = element.getAsJsonObject().deepCopy();
            String id = StubServer.text(chapter, "chapter_id");
            String studentId = StubServer.text(student, "id");
            chapter.addProperty("status", kept(server, "academic_results", studentId).has(id) ? "complete"
                    : kept(server, "academic_answers", studentId).has(id) ? "in-progress" : "yet-to-start");
            chapters.add(chapter);
        }
        JsonObject data = new JsonObject();
        data.add("chapters", chapters);
        return StubServer.ok(data);
    }

    private static StubServer.Reply test(StubServer server, StubServer.Request r) {
        JsonElement test = server.seed.getAsJsonObject("academic_tests").get(r.path().get("chapterID"));
        return test == null ? StubServer.error(404, "No objective test for this chapter") : StubServer.ok(test);
    }

    /** The student's kept result as its status line: date and correct answers. */
    private static StubServer.Reply result(StubServer server, StubServer.Request r) {
        String studentId = r.query().get("student_id");
        if (student(server, r, studentId) == null) {
            return StubServer.error(404, "Student not found");
        }
        JsonObject result = kept(server, "academic_results", studentId).getAsJsonObject(r.path().get("chapterID"));
        if (result == null) {
            return StubServer.error(404, "Test not taken yet");
        }
        JsonArray questions = server.seed.getAsJsonObject("academic_tests").getAsJsonObject(r.path().get("chapterID")).getAsJsonArray("questions");
        int correct = 0;
        for (JsonElement answer : result.getAsJsonArray("results")) {
            for (JsonElement question : questions) {
                String id = StubServer.text(question.getAsJsonObject(), "id");
                correct += id.equals(StubServer.text(answer.getAsJsonObject(), "question_id"))
                        && StubServer.text(question.getAsJsonObject(), "answer").equals(StubServer.text(answer.getAsJsonObject(), "chosen_answer")) ? 1 : 0;
            }
        }
        return StubServer.ok(null, "Taken on " + StubServer.text(result, "test_taken_date") + ": " + correct + " of " + questions.size() + " correct");
    }

    /** Keeps a posted result, or one question's answer in place of an earlier answer to it. */
    private static StubServer.Reply keep(StubServer server, StubServer.Request r, String key, String studentId) {
        String chapterId = r.path().get("chapterID");
        if (student(server, r, studentId) == null || !server.seed.getAsJsonObject("academic_tests").has(chapterId)) {
            return StubServer.error(404, "No objective test for this student and chapter");
        }
        JsonObject body = r.body().getAsJsonObject();
        JsonObject perChapter = kept(server, key, studentId);
        if (key.equals("academic_results")) {
            perChapter.add(chapterId, body);
            return StubServer.ok(null, "Result saved");
        }
        JsonArray answers = perChapter.has(chapterId) ? perChapter.getAsJsonArray(chapterId) : new JsonArray();
        answers.asList().removeIf(a -> StubServer.text(a.getAsJsonObject(), "answer_id").equals(StubServer.text(body, "answer_id")));
        answers.add(body);
        perChapter.add(chapterId, answers);
        return StubServer.ok(null, "Answer saved");
    }

    /** The parent's student of that id in the path's class and section, or null. */
    private static JsonObject student(StubServer server, StubServer.Request r, String studentId) {
        for (JsonElement own : server.studentsOf(r.parent())) {
            if (own.getAsJsonObject().get("id").getAsString().equals(studentId) && inSection(own.getAsJsonObject(), r)) {
                return own.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean inSection(JsonObject item, StubServer.Request r) {
        return r.path().get("classID").equals(StubServer.text(item, "class_id")) && r.path().get("sectionID").equals(StubServer.text(item, "section_id"));
    }

    /** The chapter -> answers or result object kept for a student under key, created when missing. */
    private static JsonObject kept(StubServer server, String key, String studentId) {
        JsonObject perStudent = server.seed.getAsJsonObject(key);
        if (!perStudent.has(studentId)) {
            perStudent.add(studentId, new JsonObject());
        }
        return perStudent.getAsJsonObject(studentId);
    }
}
