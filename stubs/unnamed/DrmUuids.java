// Stand-in for Media3's C.*_UUID DRM scheme ids, as the renamed build reads them.
package unnamed;

import java.util.UUID;

public final class DrmUuids {
    public static final UUID COMMON_PSSH_UUID = androidx.media3.common.C.COMMON_PSSH_UUID;
    public static final UUID CLEARKEY_UUID = androidx.media3.common.C.CLEARKEY_UUID;
    public static final UUID WIDEVINE_UUID = androidx.media3.common.C.WIDEVINE_UUID;
    public static final UUID PLAYREADY_UUID = androidx.media3.common.C.PLAYREADY_UUID;

    private DrmUuids() {
    }
}
