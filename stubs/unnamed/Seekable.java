// Stand-in for the renamed player that a controller binding seeks.
package unnamed;

public interface Seekable {
    void seekTo(long positionMs);
}
