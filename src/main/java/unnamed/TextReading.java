/*
 * Reads a whole character stream into one string in 8192-character chunks, with a cap on its size.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class TextReading {
    private TextReading() {
    }

    /** All text of the reader; more than maxChars characters is an IOException ("too large"). */
    public static String readLimited(Reader reader, int maxChars) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            // The check runs before appending, so the text never exceeds maxChars, and exactly
            // maxChars is accepted. With maxChars 10000, chunks of 8192 and 1808 pass and one more
            // character throws.
            if (text.length() + read > maxChars) {
                throw new IOException("Playlist is larger than " + maxChars + " characters.");
            }
            text.append(buffer, 0, read);
        }
        // An empty reader gives "", and the reader is left open for the caller.
        return text.toString();
    }
}
