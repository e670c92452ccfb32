/*
 * Immutable value describing one chosen subtitle track, with equals, hashCode and toString written
 * out field by field. Two selections are equal only when all eight fields match, so any field
 * added later must go into all three methods together.
 */
package unnamed;

public final class PersistedLineSubtitleSelection {
    public final String sourceId;
    public final String streamUrl;
    public final ProgramMode mode;
    public final String trackId;
    public final String language;
    public final String label;
    public final int roleFlags;
    public final String sampleMimeType;

    public PersistedLineSubtitleSelection(String sourceId, String streamUrl, ProgramMode mode, String trackId, String language, String label, int roleFlags, String sampleMimeType) {
        // getClass() on the two required strings throws NullPointerException right away, so
        // sourceId and streamUrl are never null afterwards; every other reference field may be
        // null.
        sourceId.getClass();
        streamUrl.getClass();
        this.sourceId = sourceId;
        this.streamUrl = streamUrl;
        this.mode = mode;
        this.trackId = trackId;
        this.language = language;
        this.label = label;
        this.roleFlags = roleFlags;
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Strings are compared with ObjectsUtil.areEqual, which tolerates null fields; mode is
        // compared by reference and roleFlags as a plain int.
        if (this != obj) {
            if (obj instanceof PersistedLineSubtitleSelection) {
                PersistedLineSubtitleSelection other = (PersistedLineSubtitleSelection) obj;
                if (!ObjectsUtil.areEqual(this.sourceId, other.sourceId) || !ObjectsUtil.areEqual(this.streamUrl, other.streamUrl) || this.mode != other.mode || !ObjectsUtil.areEqual(this.trackId, other.trackId) || !ObjectsUtil.areEqual(this.language, other.language) || !ObjectsUtil.areEqual(this.label, other.label) || this.roleFlags != other.roleFlags || !ObjectsUtil.areEqual(this.sampleMimeType, other.sampleMimeType)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sourceId is hashed without a null check, which relies on the constructor's guard. The
        // result is combined with streamUrl, and mode's hash is then added without a further
        // multiply by 31.
        int hash = StringFormat.hashWithString(this.sourceId.hashCode() * 31, 31, this.streamUrl);
        int modeHash = (this.mode == null ? 0 : this.mode.hashCode()) + hash;
        String trackId = this.trackId;
        // Each nullable field contributes 0 when null, and the running value is multiplied by 31
        // before the next field, so equal objects always produce equal hashes.
        int trackIdHash = ((trackId == null ? 0 : trackId.hashCode()) + (modeHash * 31)) * 31;
        String language = this.language;
        int languageHash = ((language == null ? 0 : language.hashCode()) + trackIdHash) * 31;
        String label = this.label;
        int labelHash = ((((label == null ? 0 : label.hashCode()) + languageHash) * 31) + this.roleFlags) * 31;
        String sampleMimeType = this.sampleMimeType;
        return labelHash + (sampleMimeType != null ? sampleMimeType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The trackId field is printed under the label "id=", not "trackId=".
        StringBuilder builder = StringBuilders.builderOf("PersistedLineSubtitleSelection(sourceId=", this.sourceId, ", streamUrl=", this.streamUrl, ", mode=");
        builder.append(this.mode);
        builder.append(", id=");
        builder.append(this.trackId);
        builder.append(", language=");
        StringBuilders.appendAll(builder, this.language, ", label=", this.label, ", roleFlags=");
        builder.append(this.roleFlags);
        builder.append(", sampleMimeType=");
        builder.append(this.sampleMimeType);
        builder.append(")");
        return builder.toString();
    }
}
