// Stand-in for Media3's DataReader (androidx.media3.common), as the renamed build calls it.
package unnamed;

import java.io.IOException;

public interface ReadableInput {
    /** Reads up to length bytes; returns the count read, or -1 at the end of input. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
