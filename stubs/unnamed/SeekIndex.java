// Stand-in for Media3's SeekMap under the second name the renamed build gives it.
package unnamed;

public interface SeekIndex extends MediaInfo {
}
