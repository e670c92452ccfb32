// Stand-in for Media3's SectionReader, as the renamed build calls it: the payload reader of one PID
// that gathers whole sections for its section reader.
package unnamed;

public final class SectionReaderAdapter {
    public final Object reader;

    public SectionReaderAdapter(Object reader) {
        this.reader = reader;
    }
}
