// Stand-in for Media3's PsshAtomUtil.PsshAtom, as the renamed build calls it.
package unnamed;

import java.util.UUID;

public final class PsshAtom {
    public final UUID uuid;
    public final int version;
    public final byte[] data;
    public final UUID[] keyIds;

    public PsshAtom(UUID uuid, int version, byte[] data, UUID[] keyIds) {
        this.uuid = uuid;
        this.version = version;
        this.data = data;
        this.keyIds = keyIds;
    }
}
