// Part of the stand-in for the school's backend (see StubServer.java): the routes for the photo gallery and contact us.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stub backend routes for photo gallery and contact us: galleries, a gallery's photos and the school's
 *  contact details from seed-gallery.json; the photos themselves are PNG files in stubs/server/photos/. */
final class GalleryRoutes {
    private GalleryRoutes() {
    }

    static void define(StubServer server) {
        server.route("GET", StubServer.GALLERY + "api/parent/current/photo-gallery", r -> {
            JsonArray galleries = new JsonArray();
            for (JsonElement element : server.seed.getAsJsonArray("galleries")) {
                JsonObject gallery = element.getAsJsonObject().deepCopy();
                gallery.remove("photos");
                galleries.add(gallery);
            }
            return StubServer.ok(galleries);
        });
        // GalleryImagesGetResponse reads its photos at the top level, beside success and message.
        server.route("GET", StubServer.GALLERY + "api/parent/current/photo-gallery/{galleryId}", r -> {
            JsonObject gallery = gallery(server, r.path().get("galleryId"));
            if (gallery == null) {
                return StubServer.error(404, "No such gallery");
            }
            JsonObject json = StubServer.ok(null).json();
            json.add("photos", gallery.get("photos"));
            return new StubServer.Reply(200, json);
        });
        server.route("GET", StubServer.PARENT + "contact-us", r -> StubServer.ok(server.seed.get("contact_us")));
    }

    /** GET /images/{galleryId}/{photoId}: the photo's PNG, its "-full" PNG for ?full_size=true; 404 when the
     *  seed has no such photo in that gallery. Open, as image loaders send no token. */
    static void photo(StubServer server, Path photos, HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        boolean known = false;
        synchronized (server) {
            JsonObject gallery = parts.length == 4 ? gallery(server, parts[2]) : null;
            for (JsonElement photo : gallery == null ? new JsonArray() : gallery.getAsJsonArray("photos")) {
                known |= parts[3].equals(StubServer.text(photo.getAsJsonObject(), "photo_id"));
            }
        }
        String size = "full_size=true".equals(exchange.getRequestURI().getQuery()) ? "-full" : "";
        byte[] png = known ? Files.readAllBytes(photos.resolve(parts[3] + size + ".png")) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(known ? 200 : 404, known ? png.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static JsonObject gallery(StubServer server, String galleryId) {
        for (JsonElement gallery : server.seed.getAsJsonArray("galleries")) {
            if (galleryId.equals(StubServer.text(gallery.getAsJsonObject(), "gallery_id"))) {
                return gallery.getAsJsonObject();
            }
        }
        return null;
    }
}
