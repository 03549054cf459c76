package stubserver;

/** Stub backend routes for academics: subjects, chapters, objective tests and results. */
final class AcademicRoutes {
    private AcademicRoutes() {
    }

    static void define(StubServer server) {
    }
}
