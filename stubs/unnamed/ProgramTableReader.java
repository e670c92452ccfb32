// Stand-in for Media3's TsExtractor.PmtReader, as the renamed build calls it: the reader of the
// program map table on pid, registered with its extractor.
package unnamed;

public final class ProgramTableReader {
    public final TransportExtractor extractor;
    public final int pid;

    public ProgramTableReader(TransportExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
