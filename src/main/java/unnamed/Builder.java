/*
 * Collects a URI, an extras bundle and flags, then builds a MediaItem from them.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface Builder {
    void setUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    MediaItem build();
}
