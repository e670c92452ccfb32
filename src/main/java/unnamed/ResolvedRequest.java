/*
 * An immutable pair of a playlist URL and the headers sent with it, with value equality over both.
 */
package unnamed;

import java.util.Objects;

/** The URL a playlist is fetched from and the headers sent with it, after credentials in the URL moved into a header. */
public final class ResolvedRequest {
    public final java.net.URL url;
    public final java.util.Map headers;

    public ResolvedRequest(java.net.URL url, java.util.Map headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedRequest)) {
            return false;
        }
        ResolvedRequest other = (ResolvedRequest) obj;
        // Both fields are compared with Objects.equals, so either may be null. hashCode mixes the
        // same two fields, so equal requests hash alike.
        return Objects.equals(url, other.url)
                && Objects.equals(headers, other.headers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, headers);
    }

    @Override
    public String toString() {
        return "ResolvedRequest(" + "url=" + url + ", " + "headers=" + headers + ")";
    }
}
