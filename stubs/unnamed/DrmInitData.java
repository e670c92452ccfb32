// Stand-in for Media3's DrmInitData as the renamed HLS playlists carry it: the scheme type and the
// scheme data (one per DRM system) of a key tag.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DrmInitData {
    public final String schemeType;
    public final List schemeDatas;

    public DrmInitData(String schemeType, Object... schemeDatas) {
        this.schemeType = schemeType;
        // Keeps the order given, unlike Media3, which sorts a copy of the scheme data.
        this.schemeDatas = Arrays.asList(schemeDatas);
    }
}
