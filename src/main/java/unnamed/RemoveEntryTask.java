/*
 * Queued task that resets one stream on a connection, then drops that stream's entry from the
 * connection's pending push streams. The constructors store owner and index and set kind to 0 and
 * 1 respectively. execute dispatches on kind, and each branch writes the reset through the owner's
 * frame writer, removes the entry under the owner's lock and returns -1. An IOException from the
 * write is swallowed and skips the removal.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class RemoveEntryTask extends QueuedTask {
    public final int entryIndex;
    public final StreamConnection owner;
    public final int kind; // 0 or 1, selects the branch taken in execute()

    public RemoveEntryTask(String name, StreamConnection owner, int entryIndex, List unused, boolean active) {
        super(name, true);
        this.kind = 0;
        this.owner = owner;
        this.entryIndex = entryIndex;
    }

    public RemoveEntryTask(String name, StreamConnection owner, int entryIndex, List unused) {
        super(name, true);
        this.kind = 1;
        this.owner = owner;
        this.entryIndex = entryIndex;
    }

    private long executeLong() {
        // A null pushListener throws NullPointerException here, outside the try, so it is not
        // swallowed.
        this.owner.pushListener.getClass();
        try {
            FrameWriter writer = this.owner.writer;
            int index = this.entryIndex;
            int flags = 9;
            writer.resetStream(index, flags);
            StreamConnection sharedOwner = this.owner;
            // The removal holds the owner's monitor, so it does not interleave with other code
            // locking the same connection.
            synchronized (sharedOwner) {
                sharedOwner.pendingPushStreams.remove(this.entryIndex);
            }
        } catch (IOException ignored) {}
        return -1L;
    }

    @Override
    public final long execute() {
        // Kind 0 runs executeLong; any other value runs the inline branch below.
        switch (this.kind) {
            case 0:
                return executeLong();
            default:
                {
                    this.owner.pushListener.getClass();
                    try {
                        FrameWriter writer = this.owner.writer;
                        int index = this.entryIndex;
                        int flags = 9;
                        writer.resetStream(index, flags);
                        StreamConnection sharedOwner = this.owner;
                        synchronized (sharedOwner) {
                            sharedOwner.pendingPushStreams.remove(this.entryIndex);
                        }
                    } catch (IOException ignored) {}
                    return -1L;
                }
        }
    }
}
