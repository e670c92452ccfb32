/*
 * The success side of a catch-up URL result, holding the URL; equality and hash use only the URL.
 */
package unnamed;

public final class CatchupSuccess implements CatchupResult {
    public final String url;

    public CatchupSuccess(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        // Assumes a non-null url, because equals and hashCode dereference it.
        return obj instanceof CatchupSuccess && url.equals(((CatchupSuccess) obj).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "CatchupSuccess(url=" + url + ")";
    }
}
