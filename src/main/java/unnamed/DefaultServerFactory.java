/*
 * Creates a local web server for a port and a request handler.
 */
package unnamed;

/**
 * Builds the local source web server: the page's request router on the given port, in front of
 * handler.
 */
public final class DefaultServerFactory implements ServerFactory {
    public final int kind;

    public DefaultServerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(int port, RequestHandler handler) {
        // Every call builds a new server, with the port and handler held together in a
        // RequestHolder.
        return new LocalWebServer(new RequestHolder(port, handler));
    }
}
