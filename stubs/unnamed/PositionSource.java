// Stand-in for Media3's Player interface, as the renamed build calls it where a view holds a
// player (the player views' getPlayer).
package unnamed;

public interface PositionSource {
    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    boolean isPlaying();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);
}
