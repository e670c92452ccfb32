/*
 * Queue task that, on each run, sends writer.windowUpdate(index, positionUs) over the loader's
 * connection.
 */
package unnamed;

import java.io.IOException;

public final class SeekTask
extends QueueTask {
    public final StreamConnection loader;
    public final int index;
    public final long positionUs;

    public SeekTask(String string, StreamConnection connection, int n, long l) {
        super(string, true);
        this.loader = connection;
        this.index = n;
        this.positionUs = l;
    }

    @Override
    public final long runOnce() {
        StreamConnection connection = this.loader;
        try {
            connection.writer.windowUpdate(this.index, this.positionUs);
        }
        catch (IOException iOException) {
            // An IOException closes the connection with codes 2 and 2 rather than propagating.
            // runOnce returns -1 either way.
            connection.close(2, 2, iOException);
        }
        return -1L;
    }
}
