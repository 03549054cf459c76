package stubserver;

/** Stub backend routes for leave requests and pickup permissions. */
final class LeaveRoutes {
    private LeaveRoutes() {
    }

    static void define(StubServer server) {
    }
}
