// Counts what an RTP source received (bytes, drops, reorders, skips, duplicates, timeouts) for its
// periodic stats report; getStatsTag names the source and carries the counts.
package unnamed;

public final class RtpLogger {
    public final String name;
    public long bytes;
    public long droppedPackets;
    public long reorderedPackets;
    public long skippedPackets;
    public long duplicatePackets;
    public long timeouts;

    public RtpLogger(String name) {
        this.name = name;
    }

    public synchronized void reset() {
        bytes = 0;
        droppedPackets = 0;
        reorderedPackets = 0;
        skippedPackets = 0;
        duplicatePackets = 0;
        timeouts = 0;
    }

    public synchronized void recordBytes(int count) {
        bytes += count;
    }

    public synchronized void recordDrop() {
        droppedPackets++;
    }

    public synchronized void recordReorder() {
        reorderedPackets++;
    }

    public synchronized void recordSkipped(int count) {
        skippedPackets += count;
    }

    public synchronized void recordTimeout() {
        timeouts++;
    }

    public synchronized String getStatsTag() {
        return name + " bytes=" + bytes + " dropped=" + droppedPackets + " reordered=" + reorderedPackets
                + " skipped=" + skippedPackets + " duplicate=" + duplicatePackets + " timeouts=" + timeouts;
    }
}
