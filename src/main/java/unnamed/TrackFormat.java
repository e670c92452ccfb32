/*
 * Holds a media format description whose fields come from a MediaMetadataBuilder, and can turn
 * back into a builder through buildUpon. The constructor reconciles three linked builder values
 * before storing them: enabled, sampleRate and rotation, filling in what is missing from the
 * others. equals and hashCode cover the stored fields by content, including the initData bytes.
 * EMPTY is one shared instance, built in the static block.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import java.util.Arrays;

public final class TrackFormat {
    /**
     * Built once in the static block from a fresh builder whose extras is ListConstants.DEFAULT.
     */
    public static final TrackFormat EMPTY;
    public final CharSequence id;
    public final CharSequence label;
    public final CharSequence language;
    public final CharSequence description;
    public final CharSequence roleFlags;
    public final byte[] initData;
    public final Integer width;
    public final Integer height;
    public final Integer channelCount;
    /**
     * After construction this is -1 exactly when enabled is false; when enabled is true it is
     * never null or -1.
     */
    public final Integer sampleRate;
    public final Boolean enabled;
    public final Integer bitrate;
    public final Integer averageBitrate;
    public final Integer maxInputSize;
    public final Integer pcmEncoding;
    public final Integer encoderDelay;
    public final Integer encoderPadding;
    public final Integer maxSubLayers;
    public final CharSequence sampleMimeType;
    public final CharSequence containerMimeType;
    public final CharSequence codecs;
    public final Integer accessibilityChannel;
    public final Integer cueFlags;
    public final CharSequence metadataLabel;
    public final CharSequence comment;
    public final Integer rotation;
    public final ImmutableArrayList extras;

    static {
        final MediaMetadataBuilder builder = new MediaMetadataBuilder();
        final ListMarker marker = ImmutableArrayList.MARKER;
        builder.extras = ListConstants.DEFAULT;
        EMPTY = new TrackFormat(builder);
        StringFormat.intsOf(0, 1, 2, 3, 4);
        StringFormat.intsOf(5, 6, 8, 9, 10);
        StringFormat.intsOf(11, 12, 13, 14, 15);
        StringFormat.intsOf(16, 17, 18, 19, 20);
        StringFormat.intsOf(21, 22, 23, 24, 25);
        StringFormat.intsOf(26, 27, 28, 29, 30);
        StringFormat.intsOf(31, 32, 33, 34, 1000);
    }

    /**
     * Reconciliation works in four cases. enabled false forces sampleRate to -1. enabled true with
     * sampleRate null or -1 derives sampleRate from rotation. enabled null with a sampleRate
     * derives enabled, and possibly rotation, from it. With enabled and sampleRate both null,
     * nothing changes.
     */
    public TrackFormat(final MediaMetadataBuilder p1) {
        Boolean enabled = p1.enabled;
        Integer albumType = p1.sampleRate;
        Integer recordingYear = p1.rotation;
        int n = 1;
        int n2 = 0;
        if (enabled != null) {
            if (!enabled) {
                // Disabled always wins: any given sampleRate becomes -1, and rotation is kept as
                // given.
                albumType = -1;
            }
            else if (albumType == null || albumType == -1) {
                // A missing rotation leaves n2 at 0, so sampleRate becomes 0.
                if (recordingYear != null) {
                    // Rotations 1 to 19 and 31 to 35 map to 1, rotations 21 to 25 map to 2 to 6,
                    // and any other value, including 20, maps to 0. For example, rotation 22 gives
                    // sampleRate 3.
                    switch (recordingYear) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            break;
                        case 21:
                            n = 2;
                            break;
                        case 22:
                            n = 3;
                            break;
                        case 23:
                            n = 4;
                            break;
                        case 24:
                            n = 5;
                            break;
                        case 25:
                            n = 6;
                            break;
                        default:
                            n = 0;
                            break;
                    }
                    n2 = n;
                }
                albumType = n2;
            }
        }
        else if (albumType != null) {
            // enabled becomes false only for sampleRate -1; any other value, including 0, makes it
            // true.
            if (albumType == -1) {
                n = 0;
            }
            enabled = n != 0;
            // Rotation is derived only when the format is enabled and no rotation was given.
            // sampleRate 1 gives 0, 2 to 6 give 21 to 25, and anything else gives 20; for example,
            // sampleRate 4 yields rotation 23.
            if (n != 0 && recordingYear == null) {
                switch (albumType) {
                    case 1:
                        break;
                    case 2:
                        n2 = 21;
                        break;
                    case 3:
                        n2 = 22;
                        break;
                    case 4:
                        n2 = 23;
                        break;
                    case 5:
                        n2 = 24;
                        break;
                    case 6:
                        n2 = 25;
                        break;
                    default:
                        n2 = 20;
                        break;
                }
                recordingYear = n2;
            }
        }
        this.id = p1.id;
        this.label = p1.label;
        this.language = p1.language;
        this.description = p1.description;
        this.roleFlags = p1.roleFlags;
        // Stores the builder's array reference without copying it, so later writes to that array
        // show through.
        this.initData = p1.initData;
        this.width = p1.width;
        this.height = p1.height;
        this.channelCount = p1.channelCount;
        this.sampleRate = albumType;
        this.enabled = enabled;
        // bitrate and averageBitrate always hold the same builder value.
        this.averageBitrate = (this.bitrate = p1.bitrate);
        this.maxInputSize = p1.maxInputSize;
        this.pcmEncoding = p1.pcmEncoding;
        this.encoderDelay = p1.encoderDelay;
        this.encoderPadding = p1.encoderPadding;
        this.maxSubLayers = p1.maxSubLayers;
        this.sampleMimeType = p1.sampleMimeType;
        this.containerMimeType = p1.containerMimeType;
        this.codecs = p1.codecs;
        this.accessibilityChannel = p1.accessibilityChannel;
        this.cueFlags = p1.cueFlags;
        this.metadataLabel = p1.metadataLabel;
        this.comment = p1.comment;
        this.rotation = recordingYear;
        this.extras = p1.extras;
    }

    /**
     * Copies every stored field into a new builder, with averageBitrate feeding bitrate. The
     * stored enabled, sampleRate and rotation already satisfy the constructor's rules, so building
     * from the result gives an equal format.
     */
    public final MediaMetadataBuilder buildUpon() {
        final MediaMetadataBuilder mediaMetadataBuilder = new MediaMetadataBuilder();
        mediaMetadataBuilder.id = this.id;
        mediaMetadataBuilder.label = this.label;
        mediaMetadataBuilder.language = this.language;
        mediaMetadataBuilder.description = this.description;
        mediaMetadataBuilder.roleFlags = this.roleFlags;
        mediaMetadataBuilder.initData = this.initData;
        mediaMetadataBuilder.width = this.width;
        mediaMetadataBuilder.height = this.height;
        mediaMetadataBuilder.channelCount = this.channelCount;
        mediaMetadataBuilder.sampleRate = this.sampleRate;
        mediaMetadataBuilder.enabled = this.enabled;
        mediaMetadataBuilder.bitrate = this.averageBitrate;
        mediaMetadataBuilder.maxInputSize = this.maxInputSize;
        mediaMetadataBuilder.pcmEncoding = this.pcmEncoding;
        mediaMetadataBuilder.encoderDelay = this.encoderDelay;
        mediaMetadataBuilder.encoderPadding = this.encoderPadding;
        mediaMetadataBuilder.maxSubLayers = this.maxSubLayers;
        mediaMetadataBuilder.sampleMimeType = this.sampleMimeType;
        mediaMetadataBuilder.containerMimeType = this.containerMimeType;
        mediaMetadataBuilder.codecs = this.codecs;
        mediaMetadataBuilder.accessibilityChannel = this.accessibilityChannel;
        mediaMetadataBuilder.cueFlags = this.cueFlags;
        mediaMetadataBuilder.metadataLabel = this.metadataLabel;
        mediaMetadataBuilder.comment = this.comment;
        mediaMetadataBuilder.rotation = this.rotation;
        mediaMetadataBuilder.extras = this.extras;
        return mediaMetadataBuilder;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // An exact class match is required before fields are compared. CharSequence fields are
            // compared by characters through TextUtils.equals, initData by array content, and
            // numbers and enabled through Objects.equals. bitrate is not compared separately
            // because it always equals averageBitrate.
            if (TrackFormat.class == o.getClass()) {
                final TrackFormat trackFormat = (TrackFormat)o;
                if (TextUtils.equals(this.id, trackFormat.id) && TextUtils.equals(this.label, trackFormat.label) && TextUtils.equals(this.language, trackFormat.language) && TextUtils.equals(this.description, trackFormat.description) && TextUtils.equals((CharSequence)null, (CharSequence)null) && TextUtils.equals((CharSequence)null, (CharSequence)null) && TextUtils.equals(this.roleFlags, trackFormat.roleFlags) && Arrays.equals(this.initData, trackFormat.initData) && Objects.equals(this.width, trackFormat.width) && Objects.equals(this.height, trackFormat.height) && Objects.equals(this.channelCount, trackFormat.channelCount) && Objects.equals(this.sampleRate, trackFormat.sampleRate) && Objects.equals(this.enabled, trackFormat.enabled) && Objects.equals(this.averageBitrate, trackFormat.averageBitrate) && Objects.equals(this.maxInputSize, trackFormat.maxInputSize) && Objects.equals(this.pcmEncoding, trackFormat.pcmEncoding) && Objects.equals(this.encoderDelay, trackFormat.encoderDelay) && Objects.equals(this.encoderPadding, trackFormat.encoderPadding) && Objects.equals(this.maxSubLayers, trackFormat.maxSubLayers) && TextUtils.equals(this.sampleMimeType, trackFormat.sampleMimeType) && TextUtils.equals(this.containerMimeType, trackFormat.containerMimeType) && TextUtils.equals(this.codecs, trackFormat.codecs) && Objects.equals(this.accessibilityChannel, trackFormat.accessibilityChannel) && Objects.equals(this.cueFlags, trackFormat.cueFlags) && TextUtils.equals(this.metadataLabel, trackFormat.metadataLabel) && TextUtils.equals((CharSequence)null, (CharSequence)null) && TextUtils.equals(this.comment, trackFormat.comment) && Objects.equals(this.rotation, trackFormat.rotation) && Objects.equals(this.extras, trackFormat.extras)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, plus fixed null and true entries in set
        // positions. initData goes through Arrays.hashCode, so arrays with equal bytes hash alike.
        return Objects.hash(this.id, this.label, this.language, this.description, null, null, this.roleFlags, null, null, null, Arrays.hashCode(this.initData), this.width, null, this.height, this.channelCount, this.sampleRate, this.enabled, null, this.averageBitrate, this.maxInputSize, this.pcmEncoding, this.encoderDelay, this.encoderPadding, this.maxSubLayers, this.sampleMimeType, this.containerMimeType, this.codecs, this.accessibilityChannel, this.cueFlags, this.metadataLabel, null, this.comment, this.rotation, true, this.extras);
    }
}
