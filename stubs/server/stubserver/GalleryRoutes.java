package stubserver;

/** Stub backend routes for photo gallery and contact us. */
final class GalleryRoutes {
    private GalleryRoutes() {
    }

    static void define(StubServer server) {
    }
}
