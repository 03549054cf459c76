package stubserver;

/** Stub backend routes for notifications (issue: dashboard, notifications and push). */
final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void define(StubServer server) {
    }
}
