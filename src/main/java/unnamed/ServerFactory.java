package unnamed;

/**
 * Creates the local source web server (a LocalWebServer) for a port and the handler of its
 * requests.
 */
public interface ServerFactory {
    Object create(int port, RequestHandler handler);
}
