/*
 * Two track nodes and a size; same records once, at construction, whether both fields hold the
 * identical object by reference, not by equals.
 */
package unnamed;

public final class TrackPair {
    public final TrackNode first;
    public final TrackNode second;
    public final int size;
    public final boolean same;

    public TrackPair(TrackNode first, TrackNode second, int size) {
        this.first = first;
        this.second = second;
        this.size = size;
        this.same = first == second;
    }
}
