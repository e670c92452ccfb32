// Stand-in for a renamed consumer of track changes.
package unnamed;

public interface TracksConsumer {
    void accept(TracksUpdate update);
}
