/*
 * Artwork source identified by a URL string. Two images are equal exactly when their URLs are
 * equal, and the hash is the URL's hash. The URL must be non-null, since equals and hashCode call
 * methods on it.
 */
package unnamed;

public final class Image implements ArtworkSource {
    public final String url;

    public Image(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Image) {
                Image other = (Image) o;
                if (this.url.equals(other.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Image(url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
