// Stand-in for the school's backend (the seven cloud services APIUtil names), which can't be had:
// a small HTTP server on 127.0.0.1 that serves the app's endpoints from stubs/server/seed.json,
// keeps posted data in memory and maps the sign-in stand-in's token to a parent. Tests start it
// with shared(); main() runs it standalone.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** Base paths of the app's Retrofit clients (see APIUtil), below school.endpoint. */
    static final String PARENT = "/parent-management-vgs-master-parent-management/";
    static final String AUTH = "/auth-vgs-master-auth/";
    static final String ACADEMICS = "/academics-vgs-master-academics/";
    static final String FEES = "/fee-management-vgs-master-fees-management/";
    static final String NOTIFICATION = "/notification-vgs-master-notification-management/";
    static final String GALLERY = "/gallry-mgmt-vgs-master-photo-gallery/";
    static final String PAYMENT = "/api/parent/current/";

    private static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final String TOKEN_PREFIX = "Bearer stub-id-token:";
    private static StubServer shared;

    /** What a handler gets: path placeholders, query values, the JSON body (JsonNull when empty)
     *  and the token's parent (null on routes that need no token). */
    record Request(Map<String, String> path, Map<String, String> query, JsonElement body, JsonObject parent) {
    }

    record Reply(int status, JsonObject json) {
    }

    interface Handler {
        Reply handle(Request request);
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean needsToken, Handler handler) {
    }

    private final Gson gson = new Gson();
    private final Path seedPath;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    JsonObject seed;
    /** Parent mobile -> last FCM token body that parent posted. */
    private final Map<String, JsonElement> fcmTokens = new LinkedHashMap<>();

    public StubServer(Path seedPath, int port) throws IOException {
        this.seedPath = seedPath;
        reset();
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/images/", exchange -> GalleryRoutes.photo(this, seedPath.resolveSibling("photos"), exchange));
        http.createContext(NotificationRoutes.FILES, exchange -> NotificationRoutes.file(seedPath.resolveSibling("files"), exchange));
        http.start();
    }

    /** One line a route: method, path template ({name} matches one segment), handler. */
    private void defineRoutes() {
        NotificationRoutes.define(this);
        AcademicRoutes.define(this);
        SchoolRoutes.define(this);
        ExamRoutes.define(this);
        LeaveRoutes.define(this);
        GalleryRoutes.define(this);
        FeeRoutes.define(this);
        open("GET", PARENT + "api/parent/bootstrap", r -> ok(bootstrapData()));
        open("POST", AUTH + "api/parent/login", this::login);
        route("GET", AUTH + "api/parent/profile", r -> ok(studentsOf(r.parent())));
        route("POST", NOTIFICATION + "api/parent/academic_year/current/token", r -> {
            fcmTokens.put(r.parent().get("mobile_number").getAsString(), r.body());
            return ok(null, "Token saved");
        });
    }

    /** The server of this JVM, started on the first call; sets school.endpoint, school.payment.endpoint and school.media.endpoint. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer(Path.of(System.getProperty("stub.seed", DEFAULT_SEED)), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("school.endpoint", "http://127.0.0.1:" + shared.port() + "/");
            System.setProperty("school.payment.endpoint", "http://127.0.0.1:" + shared.port() + PAYMENT);
            System.setProperty("school.media.endpoint", "http://127.0.0.1:" + shared.port() + "/images/");
        }
        return shared;
    }

    /** Reloads the seed file (and the seed-*.json files beside it, one per area) and forgets everything posted. */
    public synchronized void reset() {
        try (var areas = Files.newDirectoryStream(seedPath.toAbsolutePath().getParent(), "seed-*.json")) {
            seed = JsonParser.parseString(Files.readString(seedPath)).getAsJsonObject();
            for (Path area : areas) {
                JsonParser.parseString(Files.readString(area)).getAsJsonObject().entrySet()
                        .forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        fcmTokens.clear();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Parent mobile (10 digits) -> the FCM token body that parent last posted. */
    public synchronized Map<String, JsonElement> fcmTokens() {
        return new LinkedHashMap<>(fcmTokens);
    }

    /** Replaces the Android version policy that bootstrap sends, until the next reset(). */
    public synchronized void setAndroidVersion(int versionCodeMin, int versionCode, boolean forceUpgrade) {
        JsonObject android = seed.getAsJsonObject("app_version").getAsJsonObject("android");
        android.addProperty("version_code_min", String.valueOf(versionCodeMin));
        android.addProperty("version_code", String.valueOf(versionCode));
        android.addProperty("is_force_upgrade", forceUpgrade);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(Path.of(System.getProperty("stub.seed", DEFAULT_SEED)), port);
        System.out.println("Stub backend on http://127.0.0.1:" + server.port() + "/  (seed " + server.seedPath + ")");
    }

    // ---- handlers

    private JsonObject bootstrapData() {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"school", "academic_year", "bootstrap", "app_version"}) {
            data.add(key, seed.get(key));
        }
        return data;
    }

    private Reply login(Request request) {
        JsonElement number = request.body().isJsonObject() ? request.body().getAsJsonObject().get("mobile_number") : null;
        if (number == null || !number.isJsonPrimitive()) {
            return error(400, "mobile_number is required");
        }
        if (parentByMobile(number.getAsString()) == null) {
            return error(404, "This mobile number is not registered with the school");
        }
        return ok(null, "Mobile number verified");
    }

    /** Students whose father or mother mobile is the parent's. */
    JsonArray studentsOf(JsonObject parent) {
        String mobile = parent.get("mobile_number").getAsString();
        JsonArray students = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (mobile.equals(text(student, "father_mobile")) || mobile.equals(text(student, "mother_mobile"))) {
                students.add(student);
            }
        }
        return students;
    }

    // ---- plumbing

    void open(String method, String template, Handler handler) {
        add(method, template, false, handler);
    }

    void route(String method, String template, Handler handler) {
        add(method, template, true, handler);
    }

    private void add(String method, String template, boolean needsToken, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, needsToken, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (JsonParseException | IllegalStateException e) {
            reply = error(400, "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "Server error: " + e);
        }
        byte[] bytes = gson.toJson(reply.json()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(path);
            if (!route.method().equals(method) || !m.matches()) {
                continue;
            }
            JsonObject parent = parentFor(exchange.getRequestHeaders().getFirst("Authorization"));
            if (route.needsToken() && parent == null) {
                return error(401, "Missing or invalid token");
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < route.names().size(); i++) {
                params.put(route.names().get(i), decode(m.group(i + 1)));
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            return route.handler().handle(new Request(params, query(exchange.getRequestURI().getRawQuery()), body, parent));
        }
        return error(404, "No route for " + method + " " + path);
    }

    private JsonObject parentFor(String authorization) {
        if (authorization == null || !authorization.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        return parentByMobile(authorization.substring(TOKEN_PREFIX.length()));
    }

    /** Compares the last 10 digits of the number, so "+919876543210" finds "9876543210". */
    private JsonObject parentByMobile(String number) {
        String digits = number.replaceAll("\\D", "");
        if (digits.length() < 10) {
            return null;
        }
        String mobile = digits.substring(digits.length() - 10);
        for (JsonElement parent : seed.getAsJsonArray("parents")) {
            if (mobile.equals(text(parent.getAsJsonObject(), "mobile_number"))) {
                return parent.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                values.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return values;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static Reply ok(JsonElement data) {
        return ok(data, "Success");
    }

    static Reply ok(JsonElement data, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("message", message);
        if (data != null) {
            json.add("data", data);
        }
        return new Reply(200, json);
    }

    static Reply error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", false);
        json.addProperty("message", message);
        return new Reply(status, json);
    }
}
