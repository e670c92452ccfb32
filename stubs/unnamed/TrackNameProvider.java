// Stand-in for the names the player control view's settings menu shows beside each entry.
package unnamed;

public final class TrackNameProvider {
    public final String[] names;

    public TrackNameProvider(int count) {
        this.names = new String[count];
    }
}
