package unnamed;

/**
 * The result of starting the local source web server. READY carries the page URL; a message
 * without a URL is an error; neither means the QR screen is closed.
 */
public final class ServerStatus extends LocalSourceWeb {
    public ServerStatus(ServerState state, String url, String message) {
        super(state, url, message);
    }

    /** A status without a URL: an error with message, or a closed screen when message is null. */
    public ServerStatus(String message, int flags) {
        super(message != null ? ServerState.ERROR : ServerState.HIDDEN, null, message);
    }
}
