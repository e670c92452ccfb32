/*
 * Converts libVLC track and statistics objects into app records and classifies codec names.
 * resolveCodec normalises codec strings with trimToNull and lowercasing, matches them against
 * fixed alias groups to get a display label and MIME type, and otherwise falls back to a raw name.
 * toMediaDetails combines resolveCodec with range checks that turn out-of-range numbers into null.
 * toStatsInfo scales the bitrate floats with toFixed8192, and pickDuration chooses between the two
 * scaled values it produces.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.videolan.libvlc.interfaces.IMedia;

public abstract class MediaInfoUtils {
    /**
     * Both codec and originalCodec are tried as lookup keys. A match gives a fixed label and MIME
     * type; with no match the label is the trimmed codec, else the trimmed originalCodec, else the
     * trimmed description, else "unknown", and the MIME type is null.
     */
    public static final CodecInfo resolveCodec(String codec, String originalCodec, String description) {
        String trimmedCodec = trimToNull(codec);
        String codecKey;
        if (trimmedCodec != null) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so "AVC1" always
            // becomes "avc1".
            codecKey = trimmedCodec.toLowerCase(Locale.ROOT);
        } else {
            codecKey = null;
        }
        String trimmedOriginal = trimToNull(originalCodec);
        String originalKey;
        if (trimmedOriginal != null) {
            originalKey = trimmedOriginal.toLowerCase(Locale.ROOT);
        } else {
            originalKey = null;
        }
        // Null keys are dropped and equal keys collapse, so the set holds zero, one or two tokens;
        // with zero, every group is skipped and the fallback runs.
        Set tokens = CollectionsKt.toSet(ArraysKt.filterNotNull(new String[]{codecKey, originalKey}));
        // Groups are checked in this order and the first group containing any token wins: codec
        // "avc1" with originalCodec "aac" yields H.264/AVC, because that group is tested before
        // AAC.
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"h264", "avc1", "avc3"}).contains(token)) {
                    return new CodecInfo("H.264/AVC", "video/avc");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"hevc", "h265", "hvc1", "hev1"}).contains(token)) {
                    return new CodecInfo("H.265/HEVC", "video/hevc");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"mp2v", "mpeg2"}).contains(token)) {
                    return new CodecInfo("MPEG-2 Video", "video/mpeg2");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"mp4v", "mp4v-es"}).contains(token)) {
                    return new CodecInfo("MPEG-4 Video", "video/mp4v-es");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"vp8", "vp80"}).contains(token)) {
                    return new CodecInfo("VP8", "video/x-vnd.on2.vp8");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"vp9", "vp90"}).contains(token)) {
                    return new CodecInfo("VP9", "video/x-vnd.on2.vp9");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"av1", "av01"}).contains(token)) {
                    return new CodecInfo("AV1", "video/av01");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"mp4a", "aac"}).contains(token)) {
                    return new CodecInfo("AAC", "audio/mp4a-latm");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"mp2", "mp2a"}).contains(token)) {
                    return new CodecInfo("MP2 Audio", "audio/mpeg-L2");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"mpga", "mpeg"}).contains(token)) {
                    return new CodecInfo("MPEG Audio", "audio/mpeg");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"ac3", "a52"}).contains(token)) {
                    return new CodecInfo("AC-3", "audio/ac3");
                }
            }
        }
        if (!tokens.isEmpty()) {
            for (String token : (Set<String>) tokens) {
                if (SetsKt.setOf(new String[]{"eac3", "ec-3"}).contains(token)) {
                    return new CodecInfo("E-AC-3", "audio/eac3");
                }
            }
        }
        if (!tokens.isEmpty()) {
            Iterator iterator = tokens.iterator();
            while (iterator.hasNext()) {
                // DTS is the only group tested through StringsKt.startsWith rather than exact token membership.
                if (StringsKt.startsWith((String) iterator.next(), "dts", false)) {
                    return new CodecInfo("DTS", "audio/vnd.dts");
                }
            }
        }

        // No known codec: fall back to the raw codec name or the description.
        String name = trimToNull(codec);
        if (name == null) {
            name = trimToNull(originalCodec);
            if (name == null) {
                // The description is trimmed by StringsKt.trim. If it is missing or empty, "unknown" is
                // used.
                if (description == null || (name = StringsKt.trim(description).toString()) == null || name.length() <= 0) {
                    name = null;
                }
                if (name == null) {
                    name = "unknown";
                }
            }
        }
        // The fallback name keeps its original casing, because it comes from trimToNull rather
        // than from the lowercased keys.
        return new CodecInfo(name, null);
    }

    /**
     * Returns inputBitrate when it is positive, else demuxBitrate when positive, else null. With
     * inputBitrate 0 and demuxBitrate 5000 the result is 5000.
     */
    public static final Long pickDuration(StatsRecord stats) {
        Long inputBitrate = stats.inputBitrate;
        if (inputBitrate != null) {
            if (inputBitrate.longValue() <= 0L) {
                inputBitrate = null;
            }
            if (inputBitrate != null) {
                return inputBitrate;
            }
        }
        Long demuxBitrate = stats.demuxBitrate;
        if (demuxBitrate != null && demuxBitrate.longValue() > 0L) {
            return demuxBitrate;
        }
        return null;
    }

    // Scales a positive finite value by 8192 and rounds it; other values give null.
    public static final Long toFixed8192(float value) {
        Number number = value;
        float floatValue = number.floatValue();
        // The Math.abs test is false for NaN and both infinities, so together with the positivity
        // test only finite values above zero go on; 0, negatives, NaN and infinities give null.
        if (!(Math.abs(floatValue) <= Float.MAX_VALUE) || !(floatValue > 0.0F)) {
            number = null;
        }
        if (number != null) {
            // For 1.5 the product is 12288.0, which Math.round returns as the long 12288.
            double scaled = number.floatValue() * 8192.0F;
            if (!Double.isNaN(scaled)) {
                return Math.round(scaled);
            }
            Failures.fail("Cannot round NaN value.");
        }
        return null;
    }

    public static final TrackDetails toCodecInfo(IMedia.Track track) {
        return new TrackDetails(track.codec, track.originalCodec, track.id, track.profile, track.level, track.bitrate, track.language, track.description);
    }

    /**
     * The two bitrate floats pass through toFixed8192, so zero or invalid rates become null; the
     * counters are copied unchanged.
     */
    public static final StatsRecord toStatsInfo(IMedia.Stats stats) {
        return new StatsRecord(toFixed8192(stats.inputBitrate), toFixed8192(stats.demuxBitrate), stats.demuxCorrupted, stats.demuxDiscontinuity, stats.decodedVideo, stats.displayedPictures, stats.lostPictures, stats.decodedAudio, stats.playedAbuffers, stats.lostAbuffers);
    }

    /**
     * Width, height and bitrate are kept only when above zero, while profile and level are kept
     * when zero or more, so a profile of 0 survives but a width of 0 becomes null.
     */
    public static final MediaDetailsRecord toMediaDetails(MediaRecord record) {
        TrackDetails track = record.track;
        String codec = track.codec;
        CodecInfo codecInfo = resolveCodec(codec, track.originalCodec, track.description);
        String codecName = codecInfo.label;
        String codecMimeType = codecInfo.mimeType;
        // Unlike codecName, this keeps the codec text as given, only trimmed and not lowercased.
        String trimmedCodec = trimToNull(codec);
        int widthValue = record.width;
        Integer width = widthValue > 0 ? widthValue : null;
        int heightValue = record.height;
        Integer height = heightValue > 0 ? heightValue : null;
        int bitrateValue = track.bitrate;
        Integer bitrate = bitrateValue > 0 ? bitrateValue : null;
        int profileValue = track.profile;
        Integer profile = profileValue >= 0 ? profileValue : null;
        int levelValue = track.level;
        Integer level = levelValue >= 0 ? levelValue : null;

        return new MediaDetailsRecord(codecName, codecMimeType, trimmedCodec, null, width, height, null, null, null, null, bitrate, profile, level, 576);
    }

    /**
     * Strips characters matching CharAndProgrammeHelpers.isWhitespace or '\0' from both ends. "\0avc1\0" gives "avc1"; an empty
     * result gives null.
     */
    public static final String trimToNull(String value) {
        if (value == null) {
            return null;
        } else {
            int end = value.length() - 1;
            int start = 0;
            boolean startFound = false;

            // The loop first moves start past matching characters; once a non-matching one is
            // found it moves end backwards instead. For "  ab " start stops at 2 and end at 3,
            // giving "ab"; when every character matches, start passes end and the empty result
            // becomes null.
            while (start <= end) {
                char ch = value.charAt(startFound ? end : start);
                boolean match = CharAndProgrammeHelpers.isWhitespace(ch) || ch == '\0';
                if (startFound) {
                    if (!match) {
                        break;
                    }

                    --end;
                } else if (!match) {
                    startFound = true;
                } else {
                    ++start;
                }
            }

            String trimmed = value.subSequence(start, end + 1).toString();
            if (trimmed.length() > 0) {
                return trimmed;
            }
            return null;
        }
    }
}
