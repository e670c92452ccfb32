// Stand-in for the names the player control view's settings menu shows beside each entry.
package unnamed;

public final class TrackNameProvider {
    public final String[] names;
    /** The same names, as the track lists write the chosen track's name into them. */
    public final String[] trackIds;

    public TrackNameProvider(int count) {
        this.names = new String[count];
        this.trackIds = names;
    }
}
