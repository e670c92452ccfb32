// Stand-in for Okio's RealBufferedSource, as the renamed build calls it.
package unnamed;

public final class RealBufferedSource extends BufferedSource {
    public RealBufferedSource(Source source) {
        super(source);
    }
}
