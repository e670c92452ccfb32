// Stand-in for Media3's SeekMap as the renamed build names it: PositionProvider extends it.
package unnamed;

public interface SeekSource {
}
