/*
 * Value key for EPG downloads: two keys are equal when url and headers are equal, either may be
 * null, so equal requests can share one entry in a map.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** Identifies one EPG download: loads of the same URL with the same headers share one request. */
public final class ListingKey {
    public final String url;
    public final Map headers;

    public ListingKey(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListingKey)) {
            return false;
        }
        ListingKey other = (ListingKey) obj;
        // Map equality ignores header order, so the same headers added in another order still
        // match.
        return Objects.equals(url, other.url) && Objects.equals(headers, other.headers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, headers);
    }

    @Override
    public String toString() {
        return "ListingKey(url=" + url + ", headers=" + headers + ")";
    }
}
