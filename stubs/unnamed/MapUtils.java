// Stand-in for the top-level helpers of the playlist parser and Kotlin's kotlin.collections map helpers
// (MapsKt) that the renamed build folded into one class.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;
import org.json.JSONException;

public final class MapUtils {
    /** The quoted "key": "value" pairs of a JSON header object, as ClearKeyUtils reads them. */
    public static final RegexPattern headerPattern = new RegexPattern(ClearKeyUtils.KEY_VALUE_PATTERN.pattern.pattern());

    /** The stream URL schemes that the players open. */
    public static final Set supportedSchemes = ClearKeyUtils.URL_SCHEMES;

    private MapUtils() {
    }

    public static String nullIfBlank(String s) {
        return s == null || StringsKt.isBlank(s) ? null : s;
    }

    /** Header maps merged by name, case-insensitively, the second winning. */
    public static Map merge(Map first, Map second) {
        return ClearKeyUtils.mergeMaps(first, second);
    }

    /** "name=value" pairs split at & or |. */
    public static Map parseHeaders(String text) {
        return ClearKeyUtils.parseKeyValueQuery(text);
    }

    /** The name and value of "prefix name=value", or null without a usable =. */
    public static ValuePair splitPrefixedOption(String line, String prefix) {
        Pair2 pair = ClearKeyUtils.parsePair(line, prefix);
        return pair != null ? new ValuePair(pair.first, pair.second) : null;
    }

    /** A ClearKey license as key-set JSON, or null when it cannot be read. */
    public static String normalizeClearKey(String license) throws JSONException {
        return ClearKeyUtils.parseLicenseKeys(license);
    }

    public static int mapCapacity(int expectedSize) {
        return CollectionSizes.mapCapacity(expectedSize);
    }

    public static Map mapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(CollectionSizes.mapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static LinkedHashMap toLinkedMap(Map map) {
        return new LinkedHashMap(map);
    }
}
