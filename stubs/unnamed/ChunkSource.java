// Stand-in for the chunk times of Media3's MediaChunkIterator under the names the renamed build's
// empty iterator gives them: the start and end time of the current chunk.
package unnamed;

public interface ChunkSource {
    long unsupportedLong();

    long unsupportedLength();
}
