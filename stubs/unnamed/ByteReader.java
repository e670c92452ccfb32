// Stand-in for Media3's DataReader, as the renamed build calls it.
package unnamed;

public interface ByteReader {
    /**
     * Declares no IOException, unlike Media3's DataReader.
     */
    int read(byte[] buffer, int offset, int length);
}
