package stubserver;

/** Stub backend routes for exams and exam reports. */
final class ExamRoutes {
    private ExamRoutes() {
    }

    static void define(StubServer server) {
    }
}
