package stubserver;

/** Stub backend routes for fees, payments and receipts. */
final class FeeRoutes {
    private FeeRoutes() {
    }

    static void define(StubServer server) {
    }
}
