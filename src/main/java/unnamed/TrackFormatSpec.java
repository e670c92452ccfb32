/*
 * Parses one line of the form "<id> <codec>/<timescale>[/<duration>]" into an immutable spec with
 * value equality over its four fields. Malformed numbers are reported as ParserException carrying
 * the text that failed.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TrackFormatSpec {
    public final String codec;
    public final int sampleDuration;
    public final int timescale;
    public final int trackId;

    public TrackFormatSpec(int trackId, int timescale, int sampleDuration, String codec) {
        this.trackId = trackId;
        this.codec = codec;
        this.timescale = timescale;
        this.sampleDuration = sampleDuration;
    }

    /**
     * Example: "96 opus/48000/2" gives trackId 96, codec opus, timescale 48000 and sampleDuration
     * 2; "96 opus/48000" leaves sampleDuration at -1.
     */
    public static TrackFormatSpec parse(String str) throws androidx.media3.common.ParserException {
        String defaultString = BundleKeys.DEFAULT_STRING;
        int sampleDuration;
        // Limit 2 splits only at the first space, so any later spaces stay in the format part,
        // which is trimmed before use.
        String[] parts = str.split(" ", 2);
        Assertions3.check(parts.length == 2);
        String idText = parts[0];
        Pattern pattern = MediaDescriptionPatterns.RTPMAP;
        try {
            int trackId = Integer.parseInt(idText);
            // Limit -1 keeps trailing empty parts, so "opus/48000/" yields three parts and fails
            // while parsing the empty duration.
            String[] formatParts = parts[1].trim().split("/", -1);
            Assertions3.check(formatParts.length >= 2);
            try {
                int timescale = Integer.parseInt(formatParts[1]);
                // Only exactly three parts read a duration; two parts, or four or more, leave -1.
                if (formatParts.length == 3) {
                    String durationText = formatParts[2];
                    try {
                        sampleDuration = Integer.parseInt(durationText);
                    } catch (NumberFormatException e) {
                        throw androidx.media3.common.ParserException.createForMalformedManifest(durationText, e);
                    }
                } else {
                    sampleDuration = -1;
                }
                return new TrackFormatSpec(trackId, timescale, sampleDuration, formatParts[0]);
            } catch (NumberFormatException e2) {
                throw androidx.media3.common.ParserException.createForMalformedManifest(formatParts[1], e2);
            }
        } catch (NumberFormatException e3) {
            throw androidx.media3.common.ParserException.createForMalformedManifest(idText, e3);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackFormatSpec.class == obj.getClass()) {
            TrackFormatSpec trackFormatSpec = (TrackFormatSpec) obj;
            if (this.trackId == trackFormatSpec.trackId && this.codec.equals(trackFormatSpec.codec) && this.timescale == trackFormatSpec.timescale && this.sampleDuration == trackFormatSpec.sampleDuration) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the same four fields equals compares, so equal specs hash equally.
        return ((StringFormat.hashStep((this.trackId + 217) * 31, 31, this.codec) + this.timescale) * 31) + this.sampleDuration;
    }
}
