// Stand-in for Media3's MediaItem.DrmConfiguration.Builder, as the renamed build calls it.
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public final class DrmBuilder {
    public UUID scheme;
    public Uri licenseUri;
    public Map licenseHeaders = Collections.emptyMap();
    public boolean multiSession;
    public boolean playClearContent;
    public boolean forceDefaultUri;

    public DrmBuilder() {
    }

    /** The build passes a bit mask here that sets nothing; the defaults stay. */
    public DrmBuilder(int unusedMask) {
    }
}
