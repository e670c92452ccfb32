// Stand-in for Media3's PlayerId, as the renamed build's DRM session managers receive it with the
// playback looper.
package unnamed;

public interface ListenerHandle {
}
