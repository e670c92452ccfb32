/*
 * Parses and normalizes ClearKey license material. A license string can be a base64 JSON data URI,
 * a JSON object (either a keys array or a flat map from key id to key) or a single kid:key pair.
 * Each form is reduced to (kid, key) pairs, each passed through normalizeToBase64Url, and
 * toClearKeyJson renders them as a keys array marked temporary. normalizeToBase64Url turns
 * 32-digit hex into unpadded base64url and otherwise maps standard base64 to the URL-safe set. The
 * other helpers split query strings on & or |, URL-decode with a fallback, parse key=value lines
 * and merge maps case-insensitively, all static and stateless.
 */
package unnamed;

import java.util.Base64;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ClearKeyUtils {

    /**
     * Captures a double-quoted name and a double-quoted value separated by a colon; the value may
     * be empty, and neither part may contain a quote.
     */
    public static final Regex KEY_VALUE_PATTERN = new Regex("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");

    /**
     * Exactly 32 hex digits, which is a 16-byte id written in hex; normalizeToBase64Url re-encodes
     * input matching this.
     */
    public static final Regex HEX_KEY_ID_PATTERN = new Regex("^[0-9A-Fa-f]{32}$");

    public static final Set URL_SCHEMES = OrderedSets.setOf(new String[]{"http", "https", "rtsp", "rtsps", "rtmp", "rtp", "udp", "mms", "mmsh"});

    /**
     * At least 16 characters from the URL-safe base64 alphabet, with no padding;
     * normalizeToBase64Url checks against this only on its non-hex path.
     */
    public static final Regex BASE64_KEY_PATTERN = new Regex("^[A-Za-z0-9_-]{16,}$");

    /**
     * Both & and | act as separators, and segments are trimmed with empty ones dropped before the
     * = test. Example: "a=1| b=%20 &=x&c" yields only a -> 1, because b's decoded value is blank,
     * "=x" has an empty key and "c" has no =.
     */
    public static final MapBuilder parseKeyValueQuery(String str) {
        MapBuilder result = new MapBuilder();
        Iterable segments = StringsKt.split(str, new char[]{'&', '|'}, false, 0);
        ArrayList<String> trimmedSegments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(segments, 10));
        for (String segment : (Iterable<String>) segments) {
            trimmedSegments.add(StringsKt.trim(segment).toString());
        }
        ArrayList<String> nonEmptySegments = new ArrayList<>();
        for (String segment : trimmedSegments) {
            if (segment.length() > 0) {
                nonEmptySegments.add(segment);
            }
        }
        for (String segment : nonEmptySegments) {
            int index = StringsKt.indexOf(segment, '=', 0, false);
            // index > 0 rejects both a missing = (index -1) and an empty key; the second test
            // rejects an empty value such as "a=".
            if (index > 0 && index != segment.length() - 1) {
                String key = safeUrlDecode(segment.substring(0, index));
                String value = safeUrlDecode(segment.substring(index + 1));
                if (!StringsKt.isBlank(key) && !StringsKt.isBlank(value)) {
                    result.put(key, value);
                }
            }
        }
        return result.build();
    }

    public static final String safeUrlDecode(String str) {
        // Falls back to the raw input when it cannot be URL-decoded.
        String decoded = str;
        try {
            // + becomes a space and %xx escapes are read as UTF-8 bytes; a malformed escape such
            // as "%zz" throws, and the undecoded text is trimmed and returned instead.
            decoded = URLDecoder.decode(str, "UTF-8");
        } catch (Throwable ignored) {
        }
        return StringsKt.trim(decoded).toString();
    }

    /**
     * Returns the ClearKey JSON string, or null on failure. Failure covers undecodable base64, any
     * entry whose kid or key fails normalization, any JSON error and an input that yields no
     * pairs, since toClearKeyJson returns null for an empty list.
     */
    public static final String parseLicenseKeys(String str) throws JSONException {
        SectionList keys;
        String trimmed = StringsKt.trim(str).toString();
        if (StringsKt.startsWith(trimmed, "data:application/json;base64,", true)) {
            // 29 is the length of the data URI prefix, which was matched case-insensitively above.
            String substring = trimmed.substring(29);
            byte[] bytes = null;
            try {
                // Standard base64 is tried first and the URL-safe alphabet only if that throws.
                // The decoded text goes through this method again, so it may itself be JSON,
                // kid:key or another data URI.
                bytes = Base64.getDecoder().decode(substring);
            } catch (Throwable ignored) {
            }
            if (bytes == null) {
                try {
                    bytes = Base64.getUrlDecoder().decode(substring);
                } catch (Throwable ignored2) {
                }
            }
            if (bytes != null) {
                return parseLicenseKeys(new String(bytes, Charsets.UTF_8));
            }
            return null;
        } else if (StringsKt.startsWith(trimmed, "{", false)) {
            try {
                JSONObject json = new JSONObject(trimmed);
                // Each element of a keys array must be an object with kid and k; a single
                // non-object element or bad value makes the whole result null.
                JSONArray keysArray = json.optJSONArray("keys");
                if (keysArray != null) {
                    keys = Executors.createListBuilder();
                    int length = keysArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject keyObject = keysArray.optJSONObject(i);
                        if (keyObject == null) {
                            return null;
                        }
                        // optString gives an empty string for a missing member, and that fails
                        // normalization, so a missing kid or k also ends in null.
                        String kid = keyObject.optString("kid");
                        kid.getClass();
                        String keyId = normalizeToBase64Url(kid);
                        if (keyId == null) {
                            return null;
                        }
                        String key = normalizeToBase64Url(keyObject.optString("k"));
                        if (key == null) {
                            return null;
                        }
                        keys.add(new Pair2(keyId, key));
                    }
                } else {
                    // Without a keys array, each member except type is read as key id -> key, and
                    // output order follows json.keys().
                    keys = Executors.createListBuilder();
                    Iterator<String> names = json.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        if (!ObjectsUtil.areEqual(name, "type")) {
                            String rawKey = json.optString(name);
                            name.getClass();
                            String keyId = normalizeToBase64Url(name);
                            if (keyId == null) {
                                return null;
                            }
                            rawKey.getClass();
                            String key = normalizeToBase64Url(rawKey);
                            if (key == null) {
                                return null;
                            }
                            keys.add(new Pair2(keyId, key));
                        }
                    }
                }
                return toClearKeyJson(Executors.buildList(keys));
            } catch (Throwable ignored3) {
                return null;
            }
        } else {
            // Anything else is split at the first colon into kid and key. For example,
            // "00112233445566778899aabbccddeeff:ABCDEFGHIJKLMNOPqrstuv" gives one pair whose hex
            // kid is re-encoded as base64url. A key containing another colon fails the base64
            // pattern.
            int index = StringsKt.indexOf(trimmed, ':', 0, false);
            String key = null;
            String keyId = (index <= 0 || index == trimmed.length() + -1) ? null : normalizeToBase64Url(trimmed.substring(0, index));
            if (keyId != null) {
                String rest = trimmed.substring(index + 1);
                rest.getClass();
                key = normalizeToBase64Url(rest);
            }
            if (key != null) {
                return toClearKeyJson(Executors.listOf(new Pair2(keyId, key)));
            }
            return null;
        }
    }

    /**
     * Builds {"keys":[{"kty":"oct","kid":...,"k":...}],"type":"temporary"} from the pairs in list
     * order. An empty list gives null, which parseLicenseKeys passes on as failure.
     */
    public static final String toClearKeyJson(List list) throws JSONException {
        if (list.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (Pair2 pair2 : (List<Pair2>) list) {
            String first = (String) pair2.first;
            String second = (String) pair2.second;
            jsonArray.put(new JSONObject().put("kty", "oct").put("kid", first).put("k", second));
        }
        return json.put("keys", jsonArray).put("type", "temporary").toString();
    }

    /**
     * Strips one pair of surrounding double quotes, then takes either the hex path or the base64
     * path. Returns null when the base64 path does not end with at least 16 URL-safe characters.
     */
    public static final String normalizeToBase64Url(String str) {
        String trimmed = StringsKt.trim(str).toString();
        trimmed.getClass();
        if (trimmed.length() >= 2 && StringsKt.startsWith(trimmed, "\"", false) && StringsKt.endsWith(trimmed, "\"", false)) {
            trimmed = trimmed.substring(1, trimmed.length() - 1);
        }
        // Hex key ids are re-encoded as unpadded base64url.
        if (HEX_KEY_ID_PATTERN.matches(trimmed)) {
            int length = trimmed.length();
            byte[] bytes = new byte[length / 2];
            int i = 0;
            // Each two hex digits become one byte, so 32 digits give 16 bytes.
            for (int i2 = 0; i2 < length; i2 += 2) {
                String substring = trimmed.substring(i2, i2 + 2);
                AppUtils2.checkRadix(16);
                bytes[i] = (byte) Integer.parseInt(substring, 16);
                i++;
            }
            // Capacity is the unpadded output length: 16 bytes give (64 + 2) / 3 = 22 characters.
            StringBuilder sb = new StringBuilder(((bytes.length * 4) + 2) / 3);
            int byteCount = bytes.length;
            int offset = 0;
            // Each step packs up to three bytes into four 6-bit indices. In a final group of one
            // or two bytes the missing bits are zero and no = is written. With 16 bytes, five full
            // groups give 20 characters and the last single byte adds 2.
            while (offset < byteCount) {
                byte b = bytes[offset];
                int secondIndex = offset + 1;
                Byte second = (secondIndex >= 0 && secondIndex < bytes.length) ? Byte.valueOf(bytes[secondIndex]) : null;
                int thirdIndex = offset + 2;
                Byte third = (thirdIndex >= 0 && thirdIndex < bytes.length) ? Byte.valueOf(bytes[thirdIndex]) : null;
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt((b & 255) >>> 2));
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt(((b & 3) << 4) | ((second != null ? second.byteValue() & 255 : 0) >>> 4)));
                if (second != null) {
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt(((second.byteValue() & 15) << 2) | ((third != null ? third.byteValue() & 255 : 0) >>> 6)));
                }
                if (third != null) {
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt(third.byteValue() & 63));
                }
                offset += 3;
            }
            return sb.toString();
        }
        // A standard 24-character value ending in == becomes 22 URL-safe characters and passes. A
        // value containing other characters, or one shorter than 16 characters after the at most
        // two = are stripped, returns null.
        String urlSafe = trimmed.replace('+', '-');
        urlSafe.getClass();
        String urlSafe2 = urlSafe.replace('/', '_');
        urlSafe2.getClass();
        String unpadded = StringsKt.removeSuffix(StringsKt.removeSuffix(urlSafe2, "="), "=");
        if (BASE64_KEY_PATTERN.matches(unpadded)) {
            return unpadded;
        }
        return null;
    }

    /**
     * Null for null, empty or whitespace-only input; otherwise the trimmed text.
     */
    public static final String trimToNull(String str) {
        if (str != null) {
            String trimmed = StringsKt.trim(str).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * The caller must pass a line that begins with prefix, because only its length is skipped. The
     * rest is trimmed and split at the first =, and since the trimmed text neither starts nor ends
     * with a space, both key and value come out non-empty. Example: "#KEY: a = b" with prefix
     * "#KEY:" gives (a, b); "a =" gives null.
     */
    public static final Pair2 parsePair(String line, String prefix) {
        String remainder = StringsKt.trim(StringsKt.drop(line, prefix.length())).toString();
        int index = StringsKt.indexOf(remainder, '=', 0, false);
        if (index <= 0 || index == remainder.length() - 1) {
            return null;
        }
        String key = StringsKt.trim(remainder.substring(0, index)).toString();
        String value = StringsKt.trim(remainder.substring(index + 1)).toString();
        return new Pair2(key, value);
    }

    /**
     * If either map is empty, the other map itself is returned, not a copy. Otherwise {Accept: a}
     * merged with {accept: b} gives {accept: b}, in the position where the first spelling was
     * inserted.
     */
    public static final Map<String, String> mergeMaps(Map<String, String> map, Map<String, String> map2) {
        if (map.isEmpty()) {
            return map2;
        }
        if (map2.isEmpty()) {
            return map;
        }
        // Keys are matched case-insensitively; later entries win.
        LinkedHashMap<String, Pair2> linkedHashMap = new LinkedHashMap<>();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            String key = next.getKey();
            String value = next.getValue();
            Locale locale = Locale.US;
            linkedHashMap.put(StringFormat.toLowerCase(locale, key, locale), new Pair2(key, value));
        }
        Iterator<Map.Entry<String, String>> it2 = map2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry<String, String> next2 = it2.next();
            String key2 = next2.getKey();
            String value2 = next2.getValue();
            Locale locale2 = Locale.US;
            linkedHashMap.put(StringFormat.toLowerCase(locale2, key2, locale2), new Pair2(key2, value2));
        }
        // Each kept pair carries the original spelling of the last key seen, and that spelling
        // becomes the output key.
        Iterable<Pair2> values = linkedHashMap.values();
        Map<String, String> merged = new LinkedHashMap<>();
        for (Pair2 entry : values) {
            merged.put((String) entry.first, (String) entry.second);
        }
        return merged;
    }

}
