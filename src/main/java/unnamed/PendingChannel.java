/*
 * An immutable value type. The constructor stores the eight values as given, and equals, hashCode
 * and toString all cover the same eight fields, so two pending channels with the same attributes
 * are interchangeable as keys.
 */
package unnamed;

import java.util.Objects;

/** The #EXTINF attributes waiting for the stream URL line that completes the channel. */
public final class PendingChannel {
    public final String sourceId;
    public final String altName;
    public final String name;
    public final String groupTitle;
    public final String imageUrl;
    public final String previewImageUrl;
    /**
     * Stored by reference and compared with Map.equals, which ignores entry order: {a=1, b=2}
     * equals {b=2, a=1}.
     */
    public final java.util.Map headers;
    /**
     * Compared through CatchupSource's own equals.
     */
    public final CatchupSource catchup;

    public PendingChannel(String sourceId, String altName, String name, String groupTitle, String imageUrl, String previewImageUrl, java.util.Map headers, CatchupSource catchup) {
        // Nothing is checked, so any field, headers included, may be null.
        this.sourceId = sourceId;
        this.altName = altName;
        this.name = name;
        this.groupTitle = groupTitle;
        this.imageUrl = imageUrl;
        this.previewImageUrl = previewImageUrl;
        this.headers = headers;
        this.catchup = catchup;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingChannel)) {
            return false;
        }
        PendingChannel other = (PendingChannel) obj;
        // Objects.equals treats two null parts as equal and a null against a non-null part as
        // unequal.
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(altName, other.altName)
                && Objects.equals(name, other.name)
                && Objects.equals(groupTitle, other.groupTitle)
                && Objects.equals(imageUrl, other.imageUrl)
                && Objects.equals(previewImageUrl, other.previewImageUrl)
                && Objects.equals(headers, other.headers)
                && Objects.equals(catchup, other.catchup);
    }

    @Override
    public int hashCode() {
        // Hashes the fields equals compares. Changing the headers map after the object is in a
        // hash set would move it to another bucket.
        return Objects.hash(sourceId, altName, name, groupTitle, imageUrl, previewImageUrl, headers, catchup);
    }

    @Override
    public String toString() {
        return "PendingChannel(" + "sourceId=" + sourceId + ", " + "altName=" + altName + ", " + "name=" + name + ", " + "groupTitle=" + groupTitle + ", " + "imageUrl=" + imageUrl + ", " + "previewImageUrl=" + previewImageUrl + ", " + "headers=" + headers + ", " + "catchup=" + catchup + ")";
    }
}
