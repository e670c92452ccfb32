/*
 * Builds a short media label such as "1080P / H.264 / AAC" for a channel, and formats bitrate,
 * delay, frame rate and profile/level values for display. buildMediaTags first fills in missing
 * probe data from the channel's mediaInfo override. It then picks a resolution tag from the
 * channel's text, dimensions or resolution string, and adds codec and HDR parts in a fixed order.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public abstract class MediaFormatUtils {
    /**
     * The lookarounds stop a tag from matching inside a longer token: "14k" does not match 4K
     * because a digit comes before it, and "hdr" does not match HD because a letter follows.
     * Whitespace is allowed between the digit and the k, as in "4 k".
     */
    public static final List RESOLUTION_TAGS = ListExt.listOf(new LabelPattern[]{new LabelPattern("8K", new TextPattern("(?<![0-9])8\\s*k(?![A-Za-z0-9])", 0)), new LabelPattern("4K", new TextPattern("(?<![0-9])4\\s*k(?![A-Za-z0-9])", 0)), new LabelPattern("UHD", new TextPattern("(?<![A-Za-z0-9])uhd(?![A-Za-z0-9])", 0)), new LabelPattern("2K", new TextPattern("(?<![0-9])2\\s*k(?![A-Za-z0-9])", 0)), new LabelPattern("FHD", new TextPattern("(?<![A-Za-z0-9])fhd(?![A-Za-z0-9])", 0)), new LabelPattern("HD", new TextPattern("(?<![A-Za-z0-9])hd(?![A-Za-z0-9])", 0))});

    public static final String buildMediaTags(PlaylistChannel playlistChannel, ProgramFilter programFilter, ProgressSource progressSource) {
        ChannelOverride channelOverride = playlistChannel.mediaInfo;
        // The dimensions from the override are used only when the caller passed no filter and the
        // override has both width and height.
        if (programFilter == null) {
            if (channelOverride != null && channelOverride.videoWidth != null && channelOverride.videoHeight != null) {
                programFilter = new ProgramFilter(channelOverride.videoWidth, channelOverride.videoHeight);
            }
        }
        if (progressSource == null) {
            if (channelOverride != null) {
                // A video record is made when any of codec, width, height or dynamic range is
                // present. A missing codec becomes "unknown", which codecName later drops. The
                // resolution is set only when both sides are positive: 1920 and 1080 give
                // "1920x1080".
                MediaDetailsRecord videoRecord = channelOverride.videoCodecLabel == null && channelOverride.videoWidth == null && channelOverride.videoHeight == null && channelOverride.dynamicRange == null ? null : new MediaDetailsRecord(channelOverride.videoCodecLabel == null ? "unknown" : channelOverride.videoCodecLabel, null, null, (channelOverride.videoWidth == null || channelOverride.videoHeight == null || channelOverride.videoWidth.intValue() <= 0 || channelOverride.videoHeight.intValue() <= 0) ? null : channelOverride.videoWidth + "x" + channelOverride.videoHeight, null, null, null, null, channelOverride.dynamicRange, null, null, null, null, 5744);
                MediaDetailsRecord audioRecord = channelOverride.audioCodecLabel == null ? null : new MediaDetailsRecord(channelOverride.audioCodecLabel, null, null, null, null, null, null, null, null, null, null, null, null, 7792);
                if (videoRecord != null || audioRecord != null) {
                    progressSource = new ProgressSource(videoRecord, audioRecord);
                }
            }
        }
        MediaDetailsRecord mediaDetailsRecord = progressSource != null ? progressSource.video : null;
        SectionList newSectionList = ListBuilders.newSectionList();
        // Takes the first non-null RESOLUTION_TAG result from the candidate strings, in this
        // order: name, group title, selected variant URL, stream URL. A tag found in text wins
        // over any dimension data.
        String str = (String) SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(new FilterSequence(ArrayUtils.toIterable(new String[]{playlistChannel.name, playlistChannel.groupTitle, playlistChannel.getSelectedVariant().url, playlistChannel.streamUrl}), false, new SizeLimit(3)), LabelFunctions.RESOLUTION_TAG));
        // Falls back to the dimensions, using only the height: 1920x1080 gives "1080P".
        if (str == null && programFilter != null && programFilter.width > 0 && programFilter.height > 0) {
            str = programFilter.height + "P";
        }
        // Fall back to a "WIDTHxHEIGHT" resolution string.
        if (str == null && mediaDetailsRecord != null && mediaDetailsRecord.resolution != null) {
            // " 3840X2160 " is trimmed and split on x or X into "3840" and "2160", giving "2160P".
            // "1920x1080x2" gives three parts and is ignored. A part that is not a number, or is
            // zero or less, also yields no tag.
            String trim = StringsKt.trim(mediaDetailsRecord.resolution).toString();
            List split = StringsKt.split(trim, new char[]{'x', 'X'}, false, 0);
            if (split.size() != 2) {
                split = null;
            }
            if (split != null) {
                Integer k0 = StringsKt.toIntOrNull((String) split.get(0), 10);
                if (k0 != null) {
                    int intValue = k0.intValue();
                    Integer k02 = StringsKt.toIntOrNull((String) split.get(1), 10);
                    if (k02 != null) {
                        int intValue2 = k02.intValue();
                        if (intValue > 0 && intValue2 > 0) {
                            str = intValue2 + "P";
                        }
                    }
                }
            }
        }
        // Parts are added in a fixed order: resolution, video codec, audio codec, HDR.
        if (str != null) {
            newSectionList.add(str);
        }
        String codecName = codecName(mediaDetailsRecord);
        if (codecName != null) {
            newSectionList.add(codecName);
        }
        String codecName2 = codecName(progressSource != null ? progressSource.audio : null);
        if (codecName2 != null) {
            newSectionList.add(codecName2);
        }
        String str2 = mediaDetailsRecord != null ? mediaDetailsRecord.hdrFormat : null;
        if (str2 != null) {
            String trim2 = StringsKt.trim(str2).toString();
            // A blank value or "SDR" in any case counts as no HDR. "HDR10/PQ" is shortened to
            // "HDR10", and any other value is kept after trimming.
            str2 = (trim2.length() <= 0 || trim2.equalsIgnoreCase("SDR")) ? null : trim2;
            if (str2 != null && str2.equalsIgnoreCase("HDR10/PQ")) {
                str2 = "HDR10";
            }
        }
        if (str2 != null) {
            newSectionList.add(str2);
        }
        SectionList copyOf = ListBuilders.copyOf(newSectionList);
        // An empty list gives null rather than an empty string, so callers can tell that there is
        // nothing to show.
        if (copyOf.isEmpty()) {
            copyOf = null;
        }
        if (copyOf != null) {
            return ListUtils.joinToString(copyOf, " / ", null, null, null, 62);
        }
        return null;
    }

    /**
     * Trims the codec and treats a blank value or "unknown" in any case as absent. The switch is
     * case-sensitive, so only these exact long labels are shortened: "H.264/AVC" becomes "H.264",
     * but "h.264/avc" is returned unchanged.
     */
    public static final String codecName(MediaDetailsRecord mediaDetailsRecord) {
        String str3 = mediaDetailsRecord != null ? mediaDetailsRecord.codec : null;
        if (str3 != null) {
            String trim = StringsKt.trim(str3).toString();
            String str4 = (trim.length() <= 0 || trim.equalsIgnoreCase("unknown")) ? null : trim;
            if (str4 != null) {
                switch (str4) {
                    case "MP2 Audio":
                        return "MP2";
                    case "MP3 Audio":
                        return "MP3";
                    case "H.264/AVC":
                        return "H.264";
                    case "H.265/HEVC":
                        return "HEVC";
                    default:
                        return str4;
                }
            }
        }
        return null;
    }

    /**
     * Null or a value of zero or less gives "--". Values below 1,000,000 are divided by 1000 with
     * integer division and shown as at least 1, so 500 gives "1 Kbps" and 256000 gives "256 Kbps".
     * Larger values are shown in Mbps with one decimal and a US locale, so 3200000 gives "3.2
     * Mbps".
     */
    public static final String formatBitrate(Long l) {
        if (l != null) {
            long longValue = l.longValue();
            String str = null;
            if (!(longValue > 0)) {
                l = null;
            }
            if (l != null) {
                long longValue2 = l.longValue();
                if (longValue2 < 1000000) {
                    long j = longValue2 / 1000;
                    if (j < 1) {
                        j = 1;
                    }
                    str = j + " Kbps";
                } else {
                    str = String.format(Locale.US, "%.1f", Double.valueOf(longValue2 / 1000000.0d)).concat(" Mbps");
                }
            }
            return str == null ? "--" : str;
        }
        return "--";
    }

    /**
     * Unlike formatBitrate, this returns null rather than "--" for null or a value of zero or
     * less; 120 gives "120ms".
     */
    public static final String formatDelay(Long l) {
        if (l != null) {
            long longValue = l.longValue();
            String str = null;
            if (!(longValue > 0)) {
                l = null;
            }
            if (l != null) {
                str = l.longValue() + "ms";
            }
            if (str != null) {
                return str;
            }
        }
        return null;
    }

    public static final String formatFrameRate(Float f) {
        if (f != null) {
            float floatValue = f.floatValue();
            String str = null;
            // The abs check fails for NaN and for infinity, so those values are rejected along
            // with values of zero or less.
            if (!(Math.abs(floatValue) <= Float.MAX_VALUE) || !(floatValue > 0.0f)) {
                f = null;
            }
            if (f != null) {
                // Formats the value with two decimals, then strips trailing zeros and then a
                // trailing dot. So 25.0 becomes "25.00", then "25.", then "25fps", while 23.5
                // gives "23.5fps" and 29.97 gives "29.97fps".
                str = StringsKt.trimEnd(StringsKt.trimEnd(String.format(Locale.US, "%.2f", Float.valueOf(f.floatValue())), '0'), '.') + "fps";
            }
            return str;
        }
        return null;
    }

    public static final String formatProfileLevel(MediaDetailsRecord mediaDetailsRecord) {
        Number number = mediaDetailsRecord != null ? mediaDetailsRecord.profile : null;
        // intValue cuts off any fraction before formatting.
        String str = number != null ? PrefixFormatter.formatWithPrefix(number.intValue(), "Profile ") : null;
        Number number2 = mediaDetailsRecord != null ? mediaDetailsRecord.level : null;
        String str2 = number2 != null ? PrefixFormatter.formatWithPrefix(number2.intValue(), "Level ") : null;
        String joinToString = ListUtils.joinToString(ArrayUtils.nonNullList(new String[]{str, str2}), " ", null, null, null, 62);
        // Whichever of the profile and level parts exist are joined with a space. If neither
        // exists, the method returns null instead of a blank string.
        if (!StringsKt.isBlank(joinToString)) {
            return joinToString;
        }
        return null;
    }
}
