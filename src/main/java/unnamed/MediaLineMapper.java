/*
 * Playlist line mapper given as an ActionCallback; it returns the line as a String.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Trims each line of a media playlist. */
public final class MediaLineMapper implements ActionCallback {
    public static final MediaLineMapper INSTANCE = new MediaLineMapper();

    @Override
    public Object invoke(Object line) {
        // trim yields a CharSequence; toString makes it a String again.
        return StringsKt.trim((String) line).toString();
    }
}
