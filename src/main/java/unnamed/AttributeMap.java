/*
 * A raw insertion-ordered map whose build returns itself, so attributes keep their parse order.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The attributes of one #EXTINF or #EXTM3U line, by lower-cased name; a repeated name keeps the last value. */
public final class AttributeMap extends LinkedHashMap {
    public AttributeMap build() {
        return this;
    }
}
