// Part of the stand-in for the school's backend (see StubServer.java): the routes for notifications and their attachment files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stub backend routes for notifications (seed-notifications.json: student id -> notifications, newest
 * first): pages by start_after (the last notification id the app holds) and limit, and the attachment
 * files of stubs/server/files/, whose urls the seed keeps as paths below this server.
 */
final class NotificationRoutes {
    static final String FILES = "/files/";
    /** The page size when a request names no limit. */
    static final int PAGE_SIZE = 20;

    private NotificationRoutes() {
    }

    static void define(StubServer server) {
        server.route("GET", StubServer.NOTIFICATION + "api/parent/academic_year/current/notification/for/{studentID}",
                r -> page(server, r));
    }

    private static StubServer.Reply page(StubServer server, StubServer.Request r) {
        String studentId = r.path().get("studentID");
        boolean own = false;
        for (JsonElement student : server.studentsOf(r.parent())) {
            own |= studentId.equals(StubServer.text(student.getAsJsonObject(), "id"));
        }
        if (!own) {
            return StubServer.error(404, "Student not found");
        }
        JsonArray all = server.seed.getAsJsonObject("notifications").getAsJsonArray(studentId);
        int from = 0;
        String after = r.query().get("start_after");
        if (after != null) {
            while (from < all.size() && !after.equals(StubServer.text(all.get(from).getAsJsonObject(), "notification_id"))) {
                from++;
            }
            if (from++ == all.size()) {
                return StubServer.error(404, "Notification " + after + " not found");
            }
        }
        int limit = r.query().containsKey("limit") ? Integer.parseInt(r.query().get("limit")) : PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            JsonObject notification = all.get(i).getAsJsonObject().deepCopy();
            for (JsonElement file : notification.getAsJsonArray("file_name")) {
                JsonObject attachment = file.getAsJsonObject();
                attachment.addProperty("url", "http://127.0.0.1:" + server.port() + StubServer.text(attachment, "url"));
            }
            page.add(notification);
        }
        return StubServer.ok(page);
    }

    /** GET /files/{name}: an attachment file as it is; 404 when there is none. Open, as DownloadManager sends no token. */
    static void file(Path files, HttpExchange exchange) throws IOException {
        Path file = files.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
        boolean found = Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".pdf") ? "application/pdf" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
