/*
 * Playlist line predicate given as an ActionCallback; it returns a Boolean.
 */
package unnamed;

/** Keeps the non-empty lines of a media playlist. */
public final class MediaLineFilter implements ActionCallback {
    public static final MediaLineFilter INSTANCE = new MediaLineFilter();

    @Override
    public Object invoke(Object line) {
        // Whitespace-only lines pass, since only the length is checked.
        return ((String) line).length() > 0;
    }
}
