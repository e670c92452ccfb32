/*
 * Builds keys from variants and turns them into JSON text.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** Variant keys: taken from a variant, and written as the text kept in variantIdentityKey. */
public final class VariantKeys {
    private VariantKeys() {
    }

    /** The key of a channel's variant (a PlaylistVariant, whatever type the caller holds it as). */
    public static VariantKey keyOf(Object variant) {
        // Any other type throws ClassCastException; a null variant passes the cast and then throws
        // on the field read.
        PlaylistVariant playlistVariant = (PlaylistVariant) variant;
        return new VariantKey(playlistVariant.url, playlistVariant.name);
    }

    /** The key as a JSON array [url, name], so either part may hold any character. */
    public static String encode(VariantKey key) {
        return new JSONArray().put(key.url).put(key.name == null ? JSONObject.NULL : key.name).toString();
    }
}
