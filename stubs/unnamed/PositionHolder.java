// Stand-in for Media3's PositionHolder (androidx.media3.extractor): where an extractor asks the
// loader to continue reading from.
package unnamed;

public class PositionHolder {
    public long position;
}
