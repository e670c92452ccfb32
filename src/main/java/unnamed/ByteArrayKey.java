/*
 * Pairs a Frame id with a byte array and gives the pair value equality. equals requires the exact
 * same class, an equal id and equal array contents by Arrays.equals. hashCode adds Arrays.hashCode
 * of the bytes to a mix of the id, so keys built from separate arrays holding the same bytes match
 * in hash maps.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey
extends Frame {
    public final byte[] bytes;

    public ByteArrayKey(String string, byte[] byArray) {
        super(string);
        this.bytes = byArray;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class clazz = object.getClass();
                if (ByteArrayKey.class == clazz) {
                    ByteArrayKey other = (ByteArrayKey) object;
                    if (this.id.equals(other.id) && Arrays.equals(this.bytes, other.bytes)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = StringFormat.mixHash(527, 31, this.id);
        return Arrays.hashCode(this.bytes) + n;
    }
}
