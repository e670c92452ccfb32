// The DRM scheme UUIDs the renamed build names: FIRST is Widevine (the default scheme of a session
// manager), SECOND is ClearKey; Media3's C constants.
package unnamed;

import java.util.UUID;

public final class Uuids {
    public static final UUID FIRST = androidx.media3.common.C.WIDEVINE_UUID;
    public static final UUID SECOND = androidx.media3.common.C.CLEARKEY_UUID;

    private Uuids() {
    }
}
