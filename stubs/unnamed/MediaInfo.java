// Stand-in for Media3's SeekMap under a third name the renamed build gives it (what an Ogg seeker hands out).
package unnamed;

public interface MediaInfo extends SeekMap {
}
