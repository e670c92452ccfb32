/*
 * Immutable pair of a URI and a select flag for one extra input.
 */
package unnamed;

/** An extra input played with a libVLC media (an external subtitle), and whether to select it. */
public final class MediaSlave {
    public final String uri;
    public final boolean select;

    public MediaSlave(String uri, boolean select) {
        this.uri = uri;
        this.select = select;
    }
}
