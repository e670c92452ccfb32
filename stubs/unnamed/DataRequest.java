// Stand-in for Media3's DataSpec (androidx.media3.datasource), under the second name the renamed build gives it; DataSpec is the same request.
package unnamed;

import android.net.Uri;

public final class DataRequest {
    public final DataSpec spec;
    public final Uri uri;
    public final String key;

    public DataRequest(DataSpec spec) {
        this.spec = spec;
        this.uri = spec.uri;
        this.key = spec.key;
    }
}
