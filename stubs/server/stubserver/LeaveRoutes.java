// Part of the stand-in for the school's backend (see StubServer.java): the routes for leave requests and pickup permissions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stub backend routes for leave requests and pickup permissions (seed-leave.json): list a student's
 * records by student_id, add a posted one with a new id and the status "Pending", delete one by id.
 */
final class LeaveRoutes {
    private static final String BASE = StubServer.PARENT + "api/parent/academic_year/current/student/";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100);

    private LeaveRoutes() {
    }

    static void define(StubServer server) {
        records(server, "leave", "leave_requests", "Leave request");
        records(server, "permission", "permissions", "Permission");
    }

    /** GET and POST on BASE + path, DELETE on BASE + path/{id}, over the seed array under key. */
    private static void records(StubServer server, String path, String key, String noun) {
        server.route("GET", BASE + path, r -> {
            String studentId = r.query().get("student_id");
            if (studentId == null) {
                return StubServer.error(400, "student_id is required");
            }
            JsonArray list = new JsonArray();
            for (JsonElement record : server.seed.getAsJsonArray(key)) {
                if (studentId.equals(StubServer.text(record.getAsJsonObject().getAsJsonObject("student"), "student_id"))) {
                    list.add(record);
                }
            }
            StubServer.Reply reply = StubServer.ok(list);
            reply.json().addProperty("count", list.size());
            return reply;
        });
        server.route("POST", BASE + path, r -> {
            JsonObject record = r.body().getAsJsonObject().deepCopy();
            JsonObject student = record.getAsJsonObject("student");
            if (student == null || StubServer.text(student, "student_id") == null) {
                return StubServer.error(400, "student.student_id is required");
            }
            // The list shows class and section from the record's student; the app posts them beside it.
            student.addProperty("class_name", StubServer.text(record, "class_name"));
            student.addProperty("section_name", StubServer.text(record, "section_name"));
            record.addProperty("id", path + "-" + NEXT_ID.getAndIncrement());
            record.addProperty("status", "Pending");
            server.seed.getAsJsonArray(key).add(record);
            return StubServer.ok(record, noun + " submitted");
        });
        server.route("DELETE", BASE + path + "/{id}", r -> {
            JsonArray records = server.seed.getAsJsonArray(key);
            for (int i = 0; i < records.size(); i++) {
                if (r.path().get("id").equals(StubServer.text(records.get(i).getAsJsonObject(), "id"))) {
                    records.remove(i);
                    return StubServer.ok(null, noun + " deleted");
                }
            }
            return StubServer.error(404, noun + " not found");
        });
    }
}
