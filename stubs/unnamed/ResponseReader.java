// Stand-in for the text reader of a response body that the playlist loaders hand back; closing it releases the connection.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public class ResponseReader extends Reader {
    public final Reader reader;
    public final Closeable resource;

    public ResponseReader(Reader reader, Closeable resource) {
        this.reader = reader;
        this.resource = resource;
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        if (reader == null) {
            return -1;
        }
        return reader.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        try {
            if (reader != null) {
                reader.close();
            }
        } finally {
            if (resource != null) {
                resource.close();
            }
        }
    }
}
