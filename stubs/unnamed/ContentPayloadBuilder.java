// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat, as the renamed build calls it.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentPayloadBuilder {
    void setUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
