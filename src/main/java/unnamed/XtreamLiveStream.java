/*
 * Value holder for one Xtream live stream. It keeps the numeric stream id, the category it belongs
 * to, its icon, its guide channel id, its archive flag and length, and its direct source. equals,
 * hashCode and toString all cover the same eight fields, so two streams differing in any one field
 * are unequal. The final fields are set once in the constructor and never change.
 */
package unnamed;

import java.util.Objects;

public final class XtreamLiveStream {
    public final int streamId;
    public final String name;
    public final String categoryId;
    public final String streamIcon;
    public final String epgChannelId;
    public final boolean tvArchive;
    /**
     * A boxed Integer, so a missing archive length stays null instead of becoming 0.
     */
    public final Integer tvArchiveDuration;
    public final String directSource;

    public XtreamLiveStream(int streamId, String name, String categoryId, String streamIcon, String epgChannelId, boolean tvArchive, Integer tvArchiveDuration, String directSource) {
        this.streamId = streamId;
        this.name = name;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.tvArchive = tvArchive;
        this.tvArchiveDuration = tvArchiveDuration;
        this.directSource = directSource;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XtreamLiveStream)) {
            return false;
        }
        XtreamLiveStream other = (XtreamLiveStream) obj;
        // The primitive streamId and tvArchive are compared with ==; the other fields go through
        // Objects.equals, so null matches null.
        return streamId == other.streamId
                && Objects.equals(name, other.name)
                && Objects.equals(categoryId, other.categoryId)
                && Objects.equals(streamIcon, other.streamIcon)
                && Objects.equals(epgChannelId, other.epgChannelId)
                && tvArchive == other.tvArchive
                && Objects.equals(tvArchiveDuration, other.tvArchiveDuration)
                && Objects.equals(directSource, other.directSource);
    }

    @Override
    public int hashCode() {
        // tvArchive and streamId are boxed by Objects.hash; the field list matches equals, so
        // equal streams hash alike.
        return Objects.hash(streamId, name, categoryId, streamIcon, epgChannelId, tvArchive, tvArchiveDuration, directSource);
    }

    @Override
    public String toString() {
        return "XtreamLiveStream(" + "streamId=" + streamId + ", " + "name=" + name + ", " + "categoryId=" + categoryId + ", " + "streamIcon=" + streamIcon + ", " + "epgChannelId=" + epgChannelId + ", " + "tvArchive=" + tvArchive + ", " + "tvArchiveDuration=" + tvArchiveDuration + ", " + "directSource=" + directSource + ")";
    }
}
