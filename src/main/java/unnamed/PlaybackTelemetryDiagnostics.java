/*
 * Immutable value record of a playback failure: the cause, renderer and audio track details,
 * decoder modes and name, player state, positions, and the video and audio formats. Equality,
 * hashing and text all cover the same nineteen fields in declaration order. Three further names,
 * always null, are folded in after decoderName. Intrinsics.areEqual gives null-aware comparison,
 * so two records with null in the same field match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackTelemetryDiagnostics {
    public final String causeClass;
    public final String causeMessage;
    public final String rendererName;
    public final Integer rendererIndex;
    public final Integer rendererFormatSupport;
    public final Integer audioTrackState;
    public final Boolean audioTrackRecoverable;
    public final String requestedDecoderMode;
    public final String effectiveDecoderMode;
    public final String candidateVariant;
    public final String decoderName;
    public final Integer playbackState;
    public final Boolean playWhenReady;
    public final Boolean isPlaying;
    public final Long currentPositionMs;
    public final Long bufferedPositionMs;
    public final Boolean hasRenderedFirstFrame;
    public final FormatInfo videoFormat;
    public final FormatInfo audioFormat;

    // Each set bit in defaultsMask replaces the matching argument with null
    public PlaybackTelemetryDiagnostics(String causeClass, String causeMessage, String rendererName, Integer rendererIndex, Integer rendererFormatSupport, Integer audioTrackState, Boolean audioTrackRecoverable, String requestedDecoderMode, String effectiveDecoderMode, String candidateVariant, String decoderName, Integer playbackState, Boolean playWhenReady, Boolean isPlaying, Long currentPositionMs, Long bufferedPositionMs, Boolean hasRenderedFirstFrame, FormatInfo videoFormat, FormatInfo audioFormat, int defaultsMask) {
        // Only bits 0x1 to 0x40, 0x400 and 0x4000 to 0x80000 are tested. requestedDecoderMode,
        // effectiveDecoderMode, candidateVariant and both formats are stored unchanged. For
        // example, mask 0x402 sets causeMessage and decoderName to null and keeps every other
        // argument.
        this.causeClass = (defaultsMask & 1) != 0 ? null : causeClass;
        this.causeMessage = (defaultsMask & 2) != 0 ? null : causeMessage;
        this.rendererName = (defaultsMask & 4) != 0 ? null : rendererName;
        this.rendererIndex = (defaultsMask & 8) != 0 ? null : rendererIndex;
        this.rendererFormatSupport = (defaultsMask & 0x10) != 0 ? null : rendererFormatSupport;
        this.audioTrackState = (defaultsMask & 0x20) != 0 ? null : audioTrackState;
        this.audioTrackRecoverable = (defaultsMask & 0x40) != 0 ? null : audioTrackRecoverable;
        this.requestedDecoderMode = requestedDecoderMode;
        this.effectiveDecoderMode = effectiveDecoderMode;
        this.candidateVariant = candidateVariant;
        // No field reads bits 0x800 to 0x2000, so setting them changes nothing.
        this.decoderName = (defaultsMask & 0x400) != 0 ? null : decoderName;
        this.playbackState = (defaultsMask & 0x4000) != 0 ? null : playbackState;
        this.playWhenReady = (defaultsMask & 0x8000) != 0 ? null : playWhenReady;
        this.isPlaying = (defaultsMask & 0x10000) != 0 ? null : isPlaying;
        this.currentPositionMs = (defaultsMask & 0x20000) != 0 ? null : currentPositionMs;
        this.bufferedPositionMs = (defaultsMask & 0x40000) != 0 ? null : bufferedPositionMs;
        this.hasRenderedFirstFrame = (defaultsMask & 0x80000) != 0 ? null : hasRenderedFirstFrame;
        this.videoFormat = videoFormat;
        this.audioFormat = audioFormat;
    }

    @Override
    public final int hashCode() {
        // Each step folds a field as hash = (hash + fieldHash) * 31, with null counting as 0; if
        // every field is null the result is 0.
        String str = this.causeClass;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.causeMessage;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.rendererName;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.rendererIndex;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.rendererFormatSupport;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.audioTrackState;
        int hashCode6 = (hashCode5 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Boolean bool = this.audioTrackRecoverable;
        int hashCode7 = (hashCode6 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str4 = this.requestedDecoderMode;
        int hashCode8 = (hashCode7 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.effectiveDecoderMode;
        int hashCode9 = (hashCode8 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.candidateVariant;
        int hashCode10 = (hashCode9 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.decoderName;
        // decoderPath, codecDiagnosticInfo and codecErrorCode are always null and only add factors of 31
        int hashCode11 = (hashCode10 + (str7 == null ? 0 : str7.hashCode())) * 923521;
        // 923521 is 31 to the fourth power: one factor for decoderName's own step and three for
        // the null steps, each of which is (hash + 0) * 31.
        Integer num4 = this.playbackState;
        int hashCode12 = (hashCode11 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Boolean bool2 = this.playWhenReady;
        int hashCode13 = (hashCode12 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.isPlaying;
        int hashCode14 = (hashCode13 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Long l = this.currentPositionMs;
        int hashCode15 = (hashCode14 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.bufferedPositionMs;
        int hashCode16 = (hashCode15 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Boolean bool4 = this.hasRenderedFirstFrame;
        int hashCode17 = (hashCode16 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        FormatInfo innerTubeFormatInfo = this.videoFormat;
        int hashCode18 = (hashCode17 + (innerTubeFormatInfo == null ? 0 : innerTubeFormatInfo.hashCode())) * 31;
        FormatInfo innerTubeFormatInfo2 = this.audioFormat;
        // The last field is added without a final multiply by 31.
        return hashCode18 + (innerTubeFormatInfo2 != null ? innerTubeFormatInfo2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, then type; because the class is final, instanceof only
        // accepts this exact class.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackTelemetryDiagnostics)) {
            return false;
        }
        PlaybackTelemetryDiagnostics playbackTelemetryDiagnostics = (PlaybackTelemetryDiagnostics) obj;
        // Compares the same nineteen fields that hashCode folds, so equal records always get the
        // same hash.
        return Intrinsics.areEqual(this.causeClass, playbackTelemetryDiagnostics.causeClass) && Intrinsics.areEqual(this.causeMessage, playbackTelemetryDiagnostics.causeMessage) && Intrinsics.areEqual(this.rendererName, playbackTelemetryDiagnostics.rendererName) && Intrinsics.areEqual(this.rendererIndex, playbackTelemetryDiagnostics.rendererIndex) && Intrinsics.areEqual(this.rendererFormatSupport, playbackTelemetryDiagnostics.rendererFormatSupport) && Intrinsics.areEqual(this.audioTrackState, playbackTelemetryDiagnostics.audioTrackState) && Intrinsics.areEqual(this.audioTrackRecoverable, playbackTelemetryDiagnostics.audioTrackRecoverable) && Intrinsics.areEqual(this.requestedDecoderMode, playbackTelemetryDiagnostics.requestedDecoderMode) && Intrinsics.areEqual(this.effectiveDecoderMode, playbackTelemetryDiagnostics.effectiveDecoderMode) && Intrinsics.areEqual(this.candidateVariant, playbackTelemetryDiagnostics.candidateVariant) && Intrinsics.areEqual(this.decoderName, playbackTelemetryDiagnostics.decoderName) && Intrinsics.areEqual(this.playbackState, playbackTelemetryDiagnostics.playbackState) && Intrinsics.areEqual(this.playWhenReady, playbackTelemetryDiagnostics.playWhenReady) && Intrinsics.areEqual(this.isPlaying, playbackTelemetryDiagnostics.isPlaying) && Intrinsics.areEqual(this.currentPositionMs, playbackTelemetryDiagnostics.currentPositionMs) && Intrinsics.areEqual(this.bufferedPositionMs, playbackTelemetryDiagnostics.bufferedPositionMs) && Intrinsics.areEqual(this.hasRenderedFirstFrame, playbackTelemetryDiagnostics.hasRenderedFirstFrame) && Intrinsics.areEqual(this.videoFormat, playbackTelemetryDiagnostics.videoFormat) && Intrinsics.areEqual(this.audioFormat, playbackTelemetryDiagnostics.audioFormat);
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, with decoderPath, codecDiagnosticInfo and
        // codecErrorCode inserted as literal null after decoderName.
        return "PlaybackTelemetryDiagnostics(causeClass=" + this.causeClass + ", causeMessage=" + this.causeMessage + ", rendererName=" + this.rendererName + ", rendererIndex=" + this.rendererIndex + ", rendererFormatSupport=" + this.rendererFormatSupport + ", audioTrackState=" + this.audioTrackState + ", audioTrackRecoverable=" + this.audioTrackRecoverable + ", requestedDecoderMode=" + this.requestedDecoderMode + ", effectiveDecoderMode=" + this.effectiveDecoderMode + ", candidateVariant=" + this.candidateVariant + ", decoderName=" + this.decoderName + ", decoderPath=" + ((Object) null) + ", codecDiagnosticInfo=" + ((Object) null) + ", codecErrorCode=" + ((Object) null) + ", playbackState=" + this.playbackState + ", playWhenReady=" + this.playWhenReady + ", isPlaying=" + this.isPlaying + ", currentPositionMs=" + this.currentPositionMs + ", bufferedPositionMs=" + this.bufferedPositionMs + ", hasRenderedFirstFrame=" + this.hasRenderedFirstFrame + ", videoFormat=" + this.videoFormat + ", audioFormat=" + this.audioFormat + ')';
    }
}
