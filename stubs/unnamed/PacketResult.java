// What the jitter buffer did with a received packet: whether it is a duplicate, arrived out of
// order, and was kept (a packet not kept goes back to the pool).
package unnamed;

public enum PacketResult {
    ACCEPTED(false, false, true),
    DUPLICATE(true, false, false),
    OUT_OF_ORDER(false, true, true),
    LATE(false, true, false),
    RESYNC(false, false, true);

    public final boolean duplicate;
    public final boolean reordered;
    public final boolean retained;

    PacketResult(boolean duplicate, boolean reordered, boolean retained) {
        this.duplicate = duplicate;
        this.reordered = reordered;
        this.retained = retained;
    }
}
