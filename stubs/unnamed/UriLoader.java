// Stand-in for a renamed loader of one URI at a time.
package unnamed;

import android.net.Uri;

public abstract class UriLoader {
    public boolean loading;

    public abstract void load(Uri uri);
}
