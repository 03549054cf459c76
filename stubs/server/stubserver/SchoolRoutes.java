package stubserver;

/** Stub backend routes for timetable, events and holidays, daily activity, student profile and feedback. */
final class SchoolRoutes {
    private SchoolRoutes() {
    }

    static void define(StubServer server) {
    }
}
