/*
 * Value object identifying an audio track by language, label, role flags, channel count and sample
 * MIME type. equals and hashCode both use all five fields and treat a null field as a valid value,
 * so the object can serve as a map key or set element.
 */
package unnamed;

public final class PlaybackAudioTrackSignature {
    public final String language;

    public final String label;
    public final Integer channelCount;

    public final String sampleMimeType;

    public final int roleFlags;

    /**
     * Folds the fields in the order language, label, roleFlags, channelCount, sampleMimeType with
     * multiplier 31, counting null as 0. Example: with only roleFlags set to 1,
     * ((0*31+0)*31+1)*31*31 gives 961.
     */
    public final int hashCode() {
        String str = this.language;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.label;
        int hashCode2 = (((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.roleFlags) * 31;
        Integer num = this.channelCount;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        String str3 = this.sampleMimeType;

        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        return "PlaybackAudioTrackSignature(language=" + this.language + ", label=" + this.label + ", roleFlags=" + this.roleFlags + ", channelCount=" + this.channelCount + ", sampleMimeType=" + this.sampleMimeType + ")";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlaybackAudioTrackSignature)) {
            return false;
        } else {
            // Fields are checked in the same order hashCode uses, and the check stops at the first
            // difference.
            PlaybackAudioTrackSignature signature = (PlaybackAudioTrackSignature) other;
            if (!ObjectsUtil.areEqual(this.language, signature.language)) {
                return false;
            } else if (!ObjectsUtil.areEqual(this.label, signature.label)) {
                return false;
            } else if (this.roleFlags != signature.roleFlags) {
                return false;
            } else if (!ObjectsUtil.areEqual(this.channelCount, signature.channelCount)) {
                return false;
            } else {
                return ObjectsUtil.areEqual(this.sampleMimeType, signature.sampleMimeType);
            }
        }
    }

    public PlaybackAudioTrackSignature(String language, String label, int roleFlags, Integer channelCount, String sampleMimeType) {
        this.language = language;
        this.label = label;
        this.roleFlags = roleFlags;
        this.channelCount = channelCount;
        this.sampleMimeType = sampleMimeType;
    }
}
