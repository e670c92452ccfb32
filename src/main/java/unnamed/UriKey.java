/*
 * Value key pairing a Uri with an enabled flag. Keys are equal only when both fields match.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {
    public final Uri uri;
    public final boolean enabled;

    public UriKey(Uri uri, boolean enabled) {
        this.uri = uri;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared first so the cast below cannot fail.
        return UriKey.class.equals(obj != null ? obj.getClass() : null) && this.uri.equals(((UriKey) obj).uri) && this.enabled == ((UriKey) obj).enabled;
    }

    @Override
    public final int hashCode() {
        int hash = this.uri.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (hash * 31) + (this.enabled ? 1231 : 1237);
    }
}
