/*
 * The record of one viewing session. Every field is fixed at construction except endMs, which is
 * volatile so that a close written on one thread is seen by readers on others.
 */
package unnamed;

/**
 * One watch of a content from startMs on: live, or the programme it plays when catching up.
 * origin is the channel the user picked. endMs is set once when the session is closed.
 */
public final class TrackingSession {
    public final long id;
    public final ContentRef content;
    public final Object program;
    public final PlaylistChannel origin;
    public final boolean live;
    public final Object extra;
    public final long startMs;
    public volatile Long endMs;

    // Mask bits 32 and 64 replace extra and startMs by their defaults: none, and now.
    public TrackingSession(long id, ContentRef content, Object program, PlaylistChannel origin, boolean live, Object extra, long startMs, int mask) {
        this.id = id;
        this.content = content;
        this.program = program;
        this.origin = origin;
        this.live = live;
        // Example: mask 96 sets both bits, so extra becomes null and startMs becomes the current
        // time, whatever values were passed.
        this.extra = (mask & 32) != 0 ? null : extra;
        // Reads the wall clock, which can jump if the device time is changed.
        this.startMs = (mask & 64) != 0 ? System.currentTimeMillis() : startMs;
    }
}
