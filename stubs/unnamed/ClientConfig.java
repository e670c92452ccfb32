// Stand-in for Media3's MediaSource as the renamed playlist holds it: the served media source behind it.
package unnamed;

public interface ClientConfig {
    androidx.media3.exoplayer.source.MediaSource toMedia3();
}
