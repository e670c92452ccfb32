// A RawEntry once parsed: its type and a copy of its bytes. An entry without bytes cannot be parsed.
package unnamed;

public final class ParsedEntry {
    public final int type;
    public final byte[] data;

    public ParsedEntry(RawEntry entry) throws EntryFormatException {
        if (entry.data == null) {
            throw new EntryFormatException("entry of type " + entry.type + " has no data");
        }
        this.type = entry.type;
        this.data = entry.data.clone();
    }
}
