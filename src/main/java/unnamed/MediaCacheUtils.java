/*
 * Static helpers for a channel preview media cache: building stable cache file names, grabbing a
 * size-limited video frame, estimating frame brightness, mapping MIME types to codec labels and
 * file extensions, reading positive MediaFormat values, turning a finished probe into a summary,
 * and writing escaped key="value" log lines. The methods share no state, so they can be called in
 * any order; memoryStats reads the Java runtime, logEvent writes to the Android log, and the rest
 * depend only on their arguments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public abstract class MediaCacheUtils {

    /**
     * Creates a collision-resistant cache file name for the channel preview image.
     */
    public static final String createCacheFileName(PlaylistChannel channel, String slot, String extension)
            throws IOException, NoSuchAlgorithmException {
        // The source part falls back from playlistSourceId to sourceId and then to the literal
        // "source", so a name can always be built.
        String sourceToken = channel.playlistSourceId;
        if (sourceToken == null) {
            sourceToken = channel.sourceId;
            if (sourceToken == null) {
                sourceToken = "source";
            }
        }
        String[] nameParts = new String[2];
        String[] identityParts = new String[3];
        identityParts[0] = sourceToken;
        String channelId = channel.id;
        identityParts[1] = channelId;
        identityParts[2] = channel.streamUrl;
        nameParts[0] = sourceToken;
        nameParts[1] = channelId;
        // Source, channel id and stream URL are joined by newlines and hashed, so two channels
        // that sanitize to the same readable name still get different file names when their URLs
        // differ.
        String sourceIdentity = CollectionsKt.joinToString(CollectionsKt.arrayListOf(identityParts), "\n", "", "", -1, "...", null);
        String joinedName = CollectionsKt.joinToString(CollectionsKt.arrayListOf(nameParts), "_", "", "", -1, "...", null);
        Locale locale = Locale.US;
        // Example: source "src-1" and id "News 24!" give "src-1_News 24!", then "src-1_news 24!",
        // then "src_1_news_24_" after non-alphanumeric runs become "_", and "src_1_news_24" after
        // trimming.
        String lowerName = Outline.lowerCase(locale, joinedName, locale);
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        String sanitizedName = pattern.matcher(lowerName).replaceAll("_");
        // Trimming underscores again after cutting to 48 characters removes any "_" the cut leaves
        // at the end.
        String trimmedName = StringsKt.trim(StringsKt.take(StringsKt.trim(sanitizedName, '_'), 48), '_');
        // A name made only of punctuation sanitizes to blank and falls back to "channel_preview".
        String baseName = StringsKt.isBlank(trimmedName) ? "channel_preview" : trimmedName;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        Charset charset = StandardCharsets.UTF_8;
        byte[] identityBytes = sourceIdentity.getBytes(charset);
        byte[] sourceHash = digest.digest(identityBytes);
        // Keeps the first 24 characters of the digest as rendered by ArraysExt.joinToString;
        // appending ".jpg" and removing it again leaves the text unchanged, so the result is
        // base_hash_slot.extension, for example "src_1_news_24_<hash>_logo.png" for slot "logo"
        // and extension "png".
        return StringsKt.removeSuffix(
                baseName + "_" + StringsKt.take(ArraysExt.joinToString(sourceHash, new IndexedLambda(26)), 24) + ".jpg",
                ".jpg") + "_" + slot + "." + extension;
    }

    /**
     * Grabs a sync frame scaled so that its longer side is at most 640 pixels.
     */
    public static final Bitmap extractScaledFrame(MediaMetadataRetriever retriever) {
        int sdkInt = Build.VERSION.SDK_INT;
        Integer height = null;
        // getScaledFrameAtTime only exists from API 27, so older devices get null.
        if (sdkInt < 27) {
            return null;
        }
        // METADATA_KEY_VIDEO_WIDTH
        String widthText = retriever.extractMetadata(18);
        Integer width;
        // A missing, unparsable or non-positive width counts as unknown; height is handled the
        // same way below.
        if (widthText == null || (width = StringsKt.toIntOrNull(widthText, 10)) == null || width.intValue() <= 0) {
            width = null;
        }
        // METADATA_KEY_VIDEO_HEIGHT
        String heightText = retriever.extractMetadata(19);
        if (heightText != null) {
            Integer parsedHeight = StringsKt.toIntOrNull(heightText, 10);
            if (parsedHeight != null && parsedHeight.intValue() > 0) {
                height = parsedHeight;
            }
        }
        Pair size;
        // Example: 1920x1080 gives maxSide 1920 and ratio 1/3, so the frame is 640x360; each side
        // is truncated and kept at least 1.
        if (width != null && height != null) {
            int maxSide = Math.max(width.intValue(), height.intValue());
            if (maxSide <= 640) {
                size = new Pair(width, height);
            } else {
                double ratio = 640.0 / maxSide;
                Integer scaledWidth = Math.max(1, (int) (width.intValue() * ratio));
                Integer scaledHeight = Math.max(1, (int) (height.intValue() * ratio));
                size = new Pair(scaledWidth, scaledHeight);
            }
        } else {
            // If either dimension is unknown, a 640x360 frame is requested regardless of the real
            // aspect ratio.
            Integer defaultWidth = 640;
            Integer defaultHeight = 360;
            size = new Pair(defaultWidth, defaultHeight);
        }
        // Option 2 is OPTION_CLOSEST_SYNC
        return retriever.getScaledFrameAtTime(-1L, 2, ((Number) size.first).intValue(), ((Number) size.second).intValue());
    }

    public static final String codecLabel(String mimeType) {
        String normalized = mimeType.toLowerCase(Locale.ROOT);
        // Matching is case-insensitive through Locale.ROOT; both "audio/mp4a-latm" and "audio/aac"
        // break out to the shared "AAC" return, and any unlisted type gives null.
        switch (normalized) {
            case "video/dolby-vision":
                return "Dolby Vision";
            case "video/av01":
                return "AV1";
            case "video/hevc":
                return "H.265/HEVC";
            case "audio/mpeg-l2":
                return "MP2 Audio";
            case "audio/mp4a-latm":
                break;
            case "video/mpeg2":
                return "MPEG-2 Video";
            case "audio/aac":
                break;
            case "audio/ac3":
                return "AC-3";
            case "video/mp4v-es":
                return "MPEG-4 Video";
            case "video/avc":
                return "H.264/AVC";
            case "audio/eac3":
                return "E-AC-3";
            case "audio/mpeg":
                return "MP3 Audio";
            case "audio/opus":
                return "Opus";
            default:
                return null;
        }
        return "AAC";
    }

    /**
     * Average Rec. 601 luma over an evenly spaced grid of at most 8x8 pixels.
     */
    public static final Integer averageLuminance(Bitmap bitmap) {
        // An empty bitmap has nothing to sample and yields null.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            int sampleWidth = Math.min(8, bitmap.getWidth());
            int sampleHeight = Math.min(8, bitmap.getHeight());
            int sampleCount = sampleWidth * sampleHeight;
            int[] pixels = new int[sampleCount];
            int index = 0;
            int pixelIndex = 0;
            for (int sampleY = 0; sampleY < sampleHeight; sampleY++) {
                // Row y = (height - 1) * sampleY / (sampleHeight - 1); for height 100 the eight
                // rows are 0, 14, 28, 42, 56, 70, 84 and 99, so the first and last rows are both
                // sampled.
                int scaledY = (bitmap.getHeight() - 1) * sampleY;
                int yDivisor = sampleHeight - 1;
                // A one-pixel-tall bitmap makes the divisor 0; clamping it to 1 keeps every sample
                // on row 0 instead of dividing by zero.
                if (yDivisor < 1) {
                    yDivisor = 1;
                }
                int y = scaledY / yDivisor;
                for (int sampleX = 0; sampleX < sampleWidth; sampleX++) {
                    int scaledX = (bitmap.getWidth() - 1) * sampleX;
                    int xDivisor = sampleWidth - 1;
                    if (xDivisor < 1) {
                        xDivisor = 1;
                    }
                    pixels[pixelIndex] = bitmap.getPixel(scaledX / xDivisor, y);
                    pixelIndex++;
                }
            }
            if (sampleCount != 0) {
                long totalLuma = 0L;
                for (; index < sampleCount; index++) {
                    int pixel = pixels[index];
                    int red = Color.red(pixel);
                    int green = Color.green(pixel);
                    // Rec. 601 weights in thousandths; each pixel's luma is truncated to a whole
                    // number in 0..255 before being summed, and alpha is ignored.
                    totalLuma += (Color.blue(pixel) * 114L + (green * 587L + red * 299L)) / 1000L;
                }
                // Integer mean of the per-pixel values, so the result also lies in 0..255.
                return (int) (totalLuma / sampleCount);
            }
        }
        return null;
    }

    /**
     * Maps an image MIME type to a file extension suitable for caching.
     */
    public static final String imageExtension(String mimeType) {
        String trimmed;
        String normalized;
        // Parameters after ";" are dropped and the rest is trimmed, so "IMAGE/JPEG; q=0.9" becomes
        // "image/jpeg".
        if (mimeType != null && (trimmed = StringsKt.trim(StringsKt.substringBefore(mimeType, ';', mimeType)).toString()) != null) {
            normalized = trimmed.toLowerCase(Locale.ROOT);
        } else {
            normalized = null;
        }
        if (normalized != null) {
            // "image/jpeg" and "image/jpg" break out to the shared "jpg" return; null and unknown
            // types give "img".
            switch (normalized) {
                case "image/jpeg":
                    break;
                case "image/webp":
                    return "webp";
                case "image/jpg":
                    break;
                case "image/png":
                    return "png";
                default:
                    return "img";
            }
            return "jpg";
        }
        return "img";
    }

    public static MemoryStats memoryStats() {
        Runtime runtime = Runtime.getRuntime();
        // Values come straight from Runtime and are in bytes.
        return new MemoryStats(runtime.maxMemory(), runtime.totalMemory(), runtime.freeMemory());
    }

    public static final void logEvent(String event, String sourceId, PlaylistChannel channel, Pair... extras) {
        // The event name goes in quoted but unescaped; every other value passes through
        // escapeLogValue.
        ArrayList fields = CollectionsKt.arrayListOf(new String[]{Outline.concat("event=\"", event, "\"")});
        if (sourceId != null) {
            fields.add("sourceId=\"" + escapeLogValue(sourceId) + "\"");
        }
        if (channel != null) {
            fields.add("channelId=\"" + escapeLogValue(channel.id) + "\"");
            fields.add("channelName=\"" + escapeLogValue(channel.name) + "\"");
        }
        // Each extra supplies a String key and value; extras whose value is null are left out of
        // the line.
        for (Pair extra : extras) {
            String key = (String) extra.first;
            String value = (String) extra.second;
            if (value != null) {
                fields.add(key + "=\"" + escapeLogValue(value) + "\"");
            }
        }
        // Fields are joined with single spaces and logged at info level under one fixed tag.
        Log.i("XPTVMediaCache", CollectionsKt.joinToString(fields, " ", "", "", -1, "...", null));
    }

    public static final Integer getPositiveInteger(MediaFormat format, String key) {
        // A missing key or a value of zero or less gives null, so callers treat both as unknown.
        if (format.containsKey(key)) {
            int value = format.getInteger(key);
            Integer boxedValue = value;
            if (value > 0) {
                return boxedValue;
            }
        }
        return null;
    }

    public static final String escapeLogValue(String value) {
        // Cuts to 256 characters first, then escapes backslashes before quotes and line breaks, so
        // backslashes added by the later replacements are not doubled again; a"b followed by a
        // newline becomes a\"b\n.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                StringsKt.take(value, 256), "\\", "\\\\", false), "\"", "\\\"", false), "\n", "\\n", false), "\r", "\\r", false);
    }

    public static final MediaSummary toMediaSummary(ProbeResult probe) {
        // Only a finished probe produces a summary.
        if (probe.status != ProbeStatus.COMPLETE) {
            return null;
        }
        Integer width = probe.width;
        Integer height = probe.height;
        String videoCodec = probe.videoCodec;
        String audioCodec = probe.audioCodec;
        HdrType hdrType = probe.hdrType;
        String hdrLabel;
        if (hdrType != null) {
            // Ordinals 0 to 4 map to SDR, HDR10/PQ, HLG, Dolby Vision and UNKNOWN; any other
            // ordinal reaches Assertions.noWhenBranchMatched and then null.
            int ordinal = hdrType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                Assertions.noWhenBranchMatched();
                                return null;
                            }
                            hdrLabel = "UNKNOWN";
                        } else {
                            hdrLabel = "Dolby Vision";
                        }
                    } else {
                        hdrLabel = "HLG";
                    }
                } else {
                    hdrLabel = "HDR10/PQ";
                }
            } else {
                hdrLabel = "SDR";
            }
        } else {
            hdrLabel = null;
        }
        MediaSummary summary = new MediaSummary(width, height, videoCodec, audioCodec, hdrLabel);
        // A summary with every field null carries nothing to show, so null is returned instead.
        if (width == null && height == null && videoCodec == null && audioCodec == null && hdrLabel == null) {
            return null;
        }
        return summary;
    }
}
