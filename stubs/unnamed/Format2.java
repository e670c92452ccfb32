// Stand-in for Media3's Format (androidx.media3.common), as the renamed build calls it; toMedia3
// gives the served Media3 Format with the same values.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Format2 {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final String codecs;
    public final Object metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final int maxPictureBuffer;
    public final java.util.List initializationData;
    public final Object drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotation;
    public final float pixelAspectRatio;
    public final Object cropRect;
    public final int temporalLayers;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cueReplacementBehavior;
    public final Object extras;

    public Format2(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        // Media3's Format normalizes the language code here, while this stub keeps it as given.
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.averageBitrate = builder.averageBitrate;
        this.peakBitrate = builder.peakBitrate;
        this.codecs = builder.codecs;
        this.metadata = builder.metadata;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.maxInputSize = builder.maxInputSize;
        this.maxPictureBuffer = builder.maxPictureBuffer;
        List init = builder.initializationData != null ? builder.initializationData : builder.initData;
        this.initializationData = init == null ? Collections.emptyList() : init;
        this.drmInitData = builder.drmInitData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        // Media3 turns a rotation, encoder delay or encoder padding of NO_VALUE into 0, and a
        // pixel ratio of NO_VALUE into 1. This stub copies the builder's values unchanged.
        this.rotation = builder.rotation;
        this.pixelAspectRatio = builder.pixelAspectRatio;
        this.cropRect = builder.cropRect;
        this.temporalLayers = builder.temporalLayers;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
        this.extras = builder.extras;
    }

    public FormatBuilder buildUpon() {
        return new FormatBuilder(this);
    }

    public FormatBuilder toBuilder() {
        return new FormatBuilder(this);
    }

    /**
     * Fills what this format leaves unset from a format of the same track given by a manifest:
     * id, label, language, codecs (when this one has none of the manifest's kind), bitrates,
     * frame rate and the selection and role flags.
     */
    public Format2 mergeWith(Format2 manifestFormat) {
        if (this == manifestFormat) {
            return this;
        }
        FormatBuilder builder = buildUpon();
        builder.id = manifestFormat.id;
        builder.label = manifestFormat.label != null ? manifestFormat.label : label;
        // Media3 takes the manifest's language only for audio and text tracks. Here a non-null
        // manifest language always wins, whatever the sample MIME type.
        builder.language = language != null && (manifestFormat.language == null) ? language
                : manifestFormat.language != null ? manifestFormat.language : language;
        // Media3 keeps only the manifest codecs of this track's type, and only when exactly one is
        // left. This stub copies the manifest's whole codecs string.
        if (codecs == null) {
            builder.codecs = manifestFormat.codecs;
        }
        if (averageBitrate == NO_VALUE) {
            builder.averageBitrate = manifestFormat.averageBitrate;
        }
        if (peakBitrate == NO_VALUE) {
            builder.peakBitrate = manifestFormat.peakBitrate;
        }
        // Media3 copies the manifest frame rate for video tracks only, while here any track takes
        // it.
        if (frameRate == NO_VALUE && manifestFormat.frameRate != NO_VALUE) {
            builder.frameRate = manifestFormat.frameRate;
        }
        builder.selectionFlags = selectionFlags | manifestFormat.selectionFlags;
        builder.roleFlags = roleFlags | manifestFormat.roleFlags;
        // Media3 also merges metadata and DRM init data from the manifest format. This stub keeps
        // this format's own.
        return new Format2(builder);
    }

    public int getBitrate() {
        return peakBitrate != NO_VALUE ? peakBitrate : averageBitrate;
    }

    @SuppressWarnings("unchecked")
    public androidx.media3.common.Format toMedia3() {
        return new androidx.media3.common.Format.Builder()
                .setId(id)
                .setLabel(label)
                .setLanguage(language)
                .setSelectionFlags(selectionFlags)
                .setRoleFlags(roleFlags)
                .setAverageBitrate(averageBitrate)
                .setPeakBitrate(peakBitrate)
                .setCodecs(codecs)
                .setContainerMimeType(containerMimeType)
                .setSampleMimeType(sampleMimeType)
                .setMaxInputSize(maxInputSize)
                .setInitializationData((List<byte[]>) initializationData)
                .setSubsampleOffsetUs(subsampleOffsetUs)
                .setWidth(width)
                .setHeight(height)
                .setFrameRate(frameRate)
                .setRotationDegrees(rotation)
                .setPixelWidthHeightRatio(pixelAspectRatio)
                .setChannelCount(channelCount)
                .setSampleRate(sampleRate)
                .setPcmEncoding(pcmEncoding)
                .setEncoderDelay(encoderDelay)
                .setEncoderPadding(encoderPadding)
                .setAccessibilityChannel(accessibilityChannel)
                .setCueReplacementBehavior(cueReplacementBehavior)
                .build();
    }

    public static Format2 fromMedia3(androidx.media3.common.Format format) {
        FormatBuilder builder = new FormatBuilder();
        builder.id = format.id;
        builder.label = format.label;
        builder.language = format.language;
        builder.selectionFlags = format.selectionFlags;
        builder.roleFlags = format.roleFlags;
        builder.averageBitrate = format.averageBitrate;
        builder.peakBitrate = format.peakBitrate;
        builder.codecs = format.codecs;
        builder.metadata = format.metadata;
        builder.containerMimeType = format.containerMimeType;
        builder.sampleMimeType = format.sampleMimeType;
        builder.maxInputSize = format.maxInputSize;
        builder.initializationData = format.initializationData;
        builder.drmInitData = format.drmInitData;
        builder.subsampleOffsetUs = format.subsampleOffsetUs;
        builder.width = format.width;
        builder.height = format.height;
        builder.frameRate = format.frameRate;
        builder.rotation = format.rotationDegrees;
        builder.pixelAspectRatio = format.pixelWidthHeightRatio;
        builder.cropRect = format.colorInfo;
        builder.channelCount = format.channelCount;
        builder.sampleRate = format.sampleRate;
        builder.pcmEncoding = format.pcmEncoding;
        builder.encoderDelay = format.encoderDelay;
        builder.encoderPadding = format.encoderPadding;
        builder.accessibilityChannel = format.accessibilityChannel;
        builder.cueReplacementBehavior = format.cueReplacementBehavior;
        return new Format2(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Format2)) {
            return false;
        }
        Format2 o = (Format2) obj;
        return Objects.equals(id, o.id) && Objects.equals(extras, o.extras)
                && Objects.equals(label, o.label) && Objects.equals(language, o.language) && selectionFlags == o.selectionFlags && roleFlags == o.roleFlags && averageBitrate == o.averageBitrate && peakBitrate == o.peakBitrate && Objects.equals(codecs, o.codecs) && Objects.equals(metadata, o.metadata) && Objects.equals(containerMimeType, o.containerMimeType) && Objects.equals(sampleMimeType, o.sampleMimeType) && maxInputSize == o.maxInputSize && maxPictureBuffer == o.maxPictureBuffer && Objects.equals(initializationData, o.initializationData) && Objects.equals(drmInitData, o.drmInitData) && subsampleOffsetUs == o.subsampleOffsetUs && width == o.width && height == o.height && Float.compare(frameRate, o.frameRate) == 0 && rotation == o.rotation && Float.compare(pixelAspectRatio, o.pixelAspectRatio) == 0 && Objects.equals(cropRect, o.cropRect) && temporalLayers == o.temporalLayers && channelCount == o.channelCount && sampleRate == o.sampleRate && pcmEncoding == o.pcmEncoding && encoderDelay == o.encoderDelay && encoderPadding == o.encoderPadding && accessibilityChannel == o.accessibilityChannel && cueReplacementBehavior == o.cueReplacementBehavior;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, language, sampleMimeType, containerMimeType, codecs, width, height, channelCount, sampleRate);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + label + ", " + containerMimeType + ", " + sampleMimeType + ", " + codecs + ", "
                + width + "x" + height + ", " + channelCount + "ch, " + sampleRate + "Hz, " + language + ")";
    }
}
