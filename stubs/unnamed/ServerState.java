// Stand-in for the state of the local source web server as the QR screen shows it.
package unnamed;

public enum ServerState {
    HIDDEN,
    ERROR,
    READY
}
