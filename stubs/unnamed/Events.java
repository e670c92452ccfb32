// Stand-in for Media3's Player.Events, as the renamed build calls it: the EVENT_* codes that
// changed together.
package unnamed;

public final class Events {
    public final androidx.media3.common.Player.Events media3;

    public Events(androidx.media3.common.Player.Events media3) {
        this.media3 = media3;
    }

    public boolean contains(int event) {
        return media3.contains(event);
    }

    public boolean containsAny(int... events) {
        return media3.containsAny(events);
    }
}
