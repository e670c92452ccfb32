/*
 * Value pair of a manifest url and its text. equals compares url through ObjectsUtil.areEqual and
 * content with String.equals. hashCode is 31 × url hash + content hash, so both fields take part
 * in hashing.
 */
package unnamed;

public final class HlsManifest {
    public final String url;
    public final String content;

    public HlsManifest(String string, String string2) {
        this.url = string;
        this.content = string2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof HlsManifest) {
                HlsManifest other = (HlsManifest) object;
                if (ObjectsUtil.areEqual(this.url, other.url) && this.content.equals(other.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.url.hashCode() * 31;
        int n2 = this.content.hashCode();
        return n2 + n;
    }

    @Override
    public final String toString() {
        return StringFormat.concat("HlsManifest(url=", this.url, ", content=", this.content, ")");
    }
}
