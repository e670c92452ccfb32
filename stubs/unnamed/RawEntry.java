// An entry as read, before parsing: its type and its bytes.
package unnamed;

public final class RawEntry {
    public final int type;
    public final byte[] data;

    public RawEntry(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
