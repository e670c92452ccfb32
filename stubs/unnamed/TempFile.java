// Stand-in for NanoHTTPD's DefaultTempFile, as the renamed build calls it: a temporary file and the
// stream open on it.
package unnamed;

import java.io.File;
import java.io.OutputStream;

/**
 * NanoHTTPD's DefaultTempFile also creates and deletes its own file; this stub only holds both.
 */
public final class TempFile {
    public final File file;
    public final OutputStream stream;

    public TempFile(File file, OutputStream stream) {
        this.file = file;
        this.stream = stream;
    }
}
