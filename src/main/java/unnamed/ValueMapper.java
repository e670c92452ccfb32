/*
 * Maps one input object to one result, and the kind chosen at construction fixes which mapping
 * runs. Kinds 0 to 18 each run a single SQL statement on a database connection: selects turn every
 * row into a row object and return them as a list, while deletes empty a whole table and return
 * the unit value. Kinds 19 to 27 convert a map entry, a byte, a programme row, a string or a regex
 * match, and kind 28 and every other value log the string. Each statement is closed in a finally
 * block, and any throwable leaves invoke unchecked through sneakyThrow.
 */
package unnamed;

import android.util.Log;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Each instance performs exactly one mapping, so a caller creates one instance per kind and passes
 * it wherever an ActionCallback is expected.
 */
public final class ValueMapper implements ActionCallback {
    /**
     * Read on every invoke call to pick the branch; any value outside 0 to 28 reaches the default
     * branch.
     */
    public final int kind;

    /**
     * Accepts any int without a range check; an unknown kind is handled by the default branch of
     * invoke.
     */
    public ValueMapper(int i) {
        this.kind = i;
    }

    /**
     * The input's required type depends on kind: SqliteConnection for 0 to 18, Map.Entry for 19,
     * Byte for 20 and 26, EpgProgramRow for 21, RegexMatcher for 23 and String for the rest. Any
     * other type fails the cast with ClassCastException, and where a getClass call follows the
     * cast it turns a null input into NullPointerException before any work is done.
     */
    @Override
    public final Object invoke(Object obj) {
        // A single try around the whole switch sends every branch's failure, checked or not,
        // through the same rethrow.
        try {
            switch (kind) {
                case 0: {
                    // The cast and the getClass call make a wrong or null input fail before any
                    // SQL is prepared.
                    final SqliteConnection connection = (SqliteConnection) obj;
                    connection.getClass();
                    // The statement is prepared before the try, so the finally below only closes a
                    // statement that exists; if prepare throws, there is nothing to close.
                    final SqliteStatement statement = connection.prepare("SELECT * FROM selected_line_audio_tracks");
                    ArrayList arrayList;
                    try {
                        // Column positions are looked up by name once, before stepping, so the
                        // reads do not depend on the column order SELECT * produces, and no lookup
                        // is repeated for each row.
                        final int sourceIdIndex = SqliteUtils.columnIndexOrThrow(statement, "sourceId");
                        final int streamUrlIndex = SqliteUtils.columnIndexOrThrow(statement, "streamUrl");
                        final int languageIndex = SqliteUtils.columnIndexOrThrow(statement, "language");
                        final int labelIndex = SqliteUtils.columnIndexOrThrow(statement, "label");
                        final int roleFlagsIndex = SqliteUtils.columnIndexOrThrow(statement, "roleFlags");
                        final int channelCountIndex = SqliteUtils.columnIndexOrThrow(statement, "channelCount");
                        final int sampleMimeTypeIndex = SqliteUtils.columnIndexOrThrow(statement, "sampleMimeType");
                        final ArrayList<ScheduleRecord> list = new ArrayList<ScheduleRecord>();
                        // Each true result from step yields one record; if the first step returns
                        // false, the method returns an empty list rather than null.
                        while (statement.step()) {
                            final String sourceId = statement.getText(sourceIdIndex);
                            final String streamUrl = statement.getText(streamUrlIndex);
                            // language, label, channelCount and sampleMimeType are tested with
                            // isNull so that SQL NULL becomes Java null; sourceId, streamUrl and
                            // roleFlags are read without the test.
                            final String s = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                            final String s2 = statement.isNull(labelIndex) ? null : statement.getText(labelIndex);
                            // The long is narrowed to int, which keeps only its low 32 bits, so
                            // 2147483648 would read as -2147483648.
                            final int n = (int) statement.getLong(roleFlagsIndex);
                            // Boxed as Integer so that an absent channel count stays null instead
                            // of reading as 0.
                            final Integer n2 = statement.isNull(channelCountIndex) ? null : Integer.valueOf((int) statement.getLong(channelCountIndex));
                            final String s3 = statement.isNull(sampleMimeTypeIndex) ? null : statement.getText(sampleMimeTypeIndex);
                            // The arguments follow the order in which the columns were looked up
                            // above.
                            list.add(new ScheduleRecord(sourceId, streamUrl, s, s2, n, n2, s3));
                        }
                        arrayList = list;
                    } finally {
                        // Runs whether the loop ends normally or a read throws, so the statement
                        // is always closed and any exception still propagates after the close.
                        statement.close();
                    }
                    return arrayList;
                }
                case 1: {
                    final SqliteConnection connection2 = (SqliteConnection) obj;
                    connection2.getClass();
                    // ORDER BY position returns the channels in stored position order, so the list
                    // order matches each ExtraStreamDto's position value.
                    final SqliteStatement statement = connection2.prepare("SELECT * FROM hidden_channels ORDER BY position");
                    ArrayList arrayList2;
                    try {
                        // As in kind 0, each column index is resolved by name once, before any row
                        // is read.
                        final int sourceIdIndex2 = SqliteUtils.columnIndexOrThrow(statement, "sourceId");
                        final int streamUrlIndex2 = SqliteUtils.columnIndexOrThrow(statement, "streamUrl");
                        final int channelIdIndex = SqliteUtils.columnIndexOrThrow(statement, "channelId");
                        final int nameIndex = SqliteUtils.columnIndexOrThrow(statement, "name");
                        final int positionIndex = SqliteUtils.columnIndexOrThrow(statement, "position");
                        final ArrayList<ExtraStreamDto> list2 = new ArrayList<ExtraStreamDto>();
                        while (statement.step()) {
                            // All five columns are read without an isNull test.
                            final String sourceId2 = statement.getText(sourceIdIndex2);
                            final String streamUrl2 = statement.getText(streamUrlIndex2);
                            final String channelId = statement.getText(channelIdIndex);
                            final String name = statement.getText(nameIndex);
                            final int n3 = (int) statement.getLong(positionIndex);
                            // ExtraStreamDto takes the position first, ahead of the four text
                            // columns, which differs from the column lookup order.
                            list2.add(new ExtraStreamDto(n3, sourceId2, streamUrl2, channelId, name));
                        }
                        arrayList2 = list2;
                    } finally {
                        statement.close();
                    }
                    return arrayList2;
                }
                case 2: {
                    final SqliteConnection connection3 = (SqliteConnection) obj;
                    connection3.getClass();
                    // With no ORDER BY, the rows come back in whatever order SQLite returns them.
                    final SqliteStatement statement2 = connection3.prepare("SELECT * FROM selected_channel_video_scale_modes");
                    ArrayList arrayList3;
                    try {
                        final int sourceIdIndex3 = SqliteUtils.columnIndexOrThrow(statement2, "sourceId");
                        final int channelIdIndex2 = SqliteUtils.columnIndexOrThrow(statement2, "channelId");
                        final int scaleModeIndex = SqliteUtils.columnIndexOrThrow(statement2, "scaleMode");
                        final ArrayList<ScheduleDto> list3 = new ArrayList<ScheduleDto>();
                        while (statement2.step()) {
                            final String sourceId3 = statement2.getText(sourceIdIndex3);
                            final String channelId2 = statement2.getText(channelIdIndex2);
                            final String scaleMode = statement2.getText(scaleModeIndex);
                            // All three columns are read as text with no isNull test.
                            list3.add(new ScheduleDto(sourceId3, channelId2, scaleMode));
                        }
                        arrayList3 = list3;
                    } finally {
                        statement2.close();
                    }
                    return arrayList3;
                }
                case 3: {
                    final SqliteConnection connection4 = (SqliteConnection) obj;
                    connection4.getClass();
                    // A DELETE returns no rows, so one step runs it and the result of step is
                    // ignored; the unit value tells the caller the table is now empty. This clears
                    // the hidden_channels rows that kind 1 lists.
                    final SqliteStatement o = connection4.prepare("DELETE FROM hidden_channels");
                    try {
                        o.step();
                    } finally {
                        o.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    final SqliteConnection connection5 = (SqliteConnection) obj;
                    connection5.getClass();
                    // Empties selected_line_audio_tracks, the table kind 0 reads, using the same
                    // single-step pattern.
                    final SqliteStatement o = connection5.prepare("DELETE FROM selected_line_audio_tracks");
                    try {
                        o.step();
                    } finally {
                        o.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    final SqliteConnection connection6 = (SqliteConnection) obj;
                    connection6.getClass();
                    // Empties selected_channel_variants, which kind 15 reads.
                    final SqliteStatement o = connection6.prepare("DELETE FROM selected_channel_variants");
                    try {
                        o.step();
                    } finally {
                        o.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    final SqliteConnection connection7 = (SqliteConnection) obj;
                    connection7.getClass();
                    // DISTINCT returns each sourceId once. With only one selected column, the
                    // value is read at index 0, so no lookup by name is needed; with no ORDER BY,
                    // the list is unsorted.
                    final SqliteStatement statement3 = connection7.prepare("SELECT DISTINCT sourceId FROM capability_scan_staging_channels");
                    ArrayList arrayList4;
                    try {
                        final ArrayList<String> list4 = new ArrayList<String>();
                        while (statement3.step()) {
                            list4.add(statement3.getText(0));
                        }
                        arrayList4 = list4;
                    } finally {
                        statement3.close();
                    }
                    return arrayList4;
                }
                case 7: {
                    final SqliteConnection connection8 = (SqliteConnection) obj;
                    connection8.getClass();
                    // Sorting by ownerSourceId and then by position groups each owner's channels
                    // together, in position order within the group.
                    final SqliteStatement o2 = connection8.prepare("SELECT * FROM playlist_channels ORDER BY ownerSourceId, position");
                    ArrayList arrayList5;
                    try {
                        // Nineteen columns are resolved here, and the constructor call below takes
                        // them in the same order.
                        final int ownerSourceIdIndex = SqliteUtils.columnIndexOrThrow(o2, "ownerSourceId");
                        final int idIndex = SqliteUtils.columnIndexOrThrow(o2, "id");
                        final int sourceIdIndex4 = SqliteUtils.columnIndexOrThrow(o2, "sourceId");
                        final int tvgNameIndex = SqliteUtils.columnIndexOrThrow(o2, "tvgName");
                        final int nameIndex2 = SqliteUtils.columnIndexOrThrow(o2, "name");
                        final int streamUrlIndex3 = SqliteUtils.columnIndexOrThrow(o2, "streamUrl");
                        final int groupTitleIndex = SqliteUtils.columnIndexOrThrow(o2, "groupTitle");
                        final int logoUrlIndex = SqliteUtils.columnIndexOrThrow(o2, "logoUrl");
                        final int previewImageUrlIndex = SqliteUtils.columnIndexOrThrow(o2, "previewImageUrl");
                        final int currentProgramTitleIndex = SqliteUtils.columnIndexOrThrow(o2, "currentProgramTitle");
                        final int nextProgramTitleIndex = SqliteUtils.columnIndexOrThrow(o2, "nextProgramTitle");
                        final int playlistSourceIdIndex = SqliteUtils.columnIndexOrThrow(o2, "playlistSourceId");
                        final int playlistSourceNameIndex = SqliteUtils.columnIndexOrThrow(o2, "playlistSourceName");
                        final int playlistSourceUrlIndex = SqliteUtils.columnIndexOrThrow(o2, "playlistSourceUrl");
                        final int detectedPlaybackSourceTypeIndex = SqliteUtils.columnIndexOrThrow(o2, "detectedPlaybackSourceType");
                        final int selectedVariantIndexIndex = SqliteUtils.columnIndexOrThrow(o2, "selectedVariantIndex");
                        final int streamVariantsJsonIndex = SqliteUtils.columnIndexOrThrow(o2, "streamVariantsJson");
                        final int mediaInfoJsonIndex = SqliteUtils.columnIndexOrThrow(o2, "mediaInfoJson");
                        final int positionIndex2 = SqliteUtils.columnIndexOrThrow(o2, "position");
                        final ArrayList<PlaylistChannelEntity> list5 = new ArrayList<PlaylistChannelEntity>();
                        while (o2.step()) {
                            // ownerSourceId, id, name and streamUrl are read directly; sourceId,
                            // tvgName and the other descriptive columns may be NULL, so they are
                            // tested first.
                            final String ownerSourceId = o2.getText(ownerSourceIdIndex);
                            final String id = o2.getText(idIndex);
                            final String s4 = o2.isNull(sourceIdIndex4) ? null : o2.getText(sourceIdIndex4);
                            final String s5 = o2.isNull(tvgNameIndex) ? null : o2.getText(tvgNameIndex);
                            final String name2 = o2.getText(nameIndex2);
                            final String streamUrl3 = o2.getText(streamUrlIndex3);
                            final String s6 = o2.isNull(groupTitleIndex) ? null : o2.getText(groupTitleIndex);
                            final String s7 = o2.isNull(logoUrlIndex) ? null : o2.getText(logoUrlIndex);
                            final String s8 = o2.isNull(previewImageUrlIndex) ? null : o2.getText(previewImageUrlIndex);
                            final String s9 = o2.isNull(currentProgramTitleIndex) ? null : o2.getText(currentProgramTitleIndex);
                            final String s10 = o2.isNull(nextProgramTitleIndex) ? null : o2.getText(nextProgramTitleIndex);
                            final String s11 = o2.isNull(playlistSourceIdIndex) ? null : o2.getText(playlistSourceIdIndex);
                            final String s12 = o2.isNull(playlistSourceNameIndex) ? null : o2.getText(playlistSourceNameIndex);
                            final String s13 = o2.isNull(playlistSourceUrlIndex) ? null : o2.getText(playlistSourceUrlIndex);
                            final String s14 = o2.isNull(detectedPlaybackSourceTypeIndex) ? null : o2.getText(detectedPlaybackSourceTypeIndex);
                            Integer n4;
                            // selectedVariantIndex stays null when no variant is stored, which
                            // keeps "no choice" apart from index 0.
                            if (o2.isNull(selectedVariantIndexIndex)) {
                                n4 = null;
                            }
                            else {
                                n4 = (int)o2.getLong(selectedVariantIndexIndex);
                            }
                            // Both JSON columns are returned as raw text; nothing is parsed here.
                            final String s15 = o2.isNull(streamVariantsJsonIndex) ? null : o2.getText(streamVariantsJsonIndex);
                            final String s16 = o2.isNull(mediaInfoJsonIndex) ? null : o2.getText(mediaInfoJsonIndex);
                            final int n5 = (int)o2.getLong(positionIndex2);
                            // The arguments go in column lookup order, with the nullable Integer
                            // variant index in sixteenth place.
                            list5.add(new PlaylistChannelEntity(ownerSourceId, id, s4, s5, name2, streamUrl3, s6, s7, s8, s9, s10, s11, s12, s13, s14, n4, s15, s16, n5));
                        }
                        arrayList5 = list5;
                    } finally {
                        o2.close();
                    }
                    return arrayList5;
                }
                case 8: {
                    final SqliteConnection connection9 = (SqliteConnection) obj;
                    connection9.getClass();
                    // Empties source_runtime_states, the table kind 14 reads.
                    final SqliteStatement o3 = connection9.prepare("DELETE FROM source_runtime_states");
                    try {
                        o3.step();
                    } finally {
                        o3.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    final SqliteConnection connection10 = (SqliteConnection) obj;
                    connection10.getClass();
                    // Returns each owner in playlist_channels once, read from column 0 as in kind
                    // 6. Unlike kind 7, there is no ORDER BY, so the order is unspecified.
                    final SqliteStatement statement5 = connection10.prepare("SELECT DISTINCT ownerSourceId FROM playlist_channels");
                    ArrayList arrayList6;
                    try {
                        final ArrayList<String> list7 = new ArrayList<String>();
                        while (statement5.step()) {
                            list7.add(statement5.getText(0));
                        }
                        arrayList6 = list7;
                    } finally {
                        statement5.close();
                    }
                    return arrayList6;
                }
                case 10: {
                    final SqliteConnection connection11 = (SqliteConnection) obj;
                    connection11.getClass();
                    // Empties favorite_channels, which kind 18 lists.
                    final SqliteStatement o4 = connection11.prepare("DELETE FROM favorite_channels");
                    try {
                        o4.step();
                    } finally {
                        o4.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    final SqliteConnection connection12 = (SqliteConnection) obj;
                    connection12.getClass();
                    // Empties selected_line_subtitles, which kind 16 reads.
                    final SqliteStatement o5 = connection12.prepare("DELETE FROM selected_line_subtitles");
                    try {
                        o5.step();
                    } finally {
                        o5.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    final SqliteConnection connection13 = (SqliteConnection) obj;
                    connection13.getClass();
                    // Empties default_epg_configs, which kind 17 lists.
                    final SqliteStatement o6 = connection13.prepare("DELETE FROM default_epg_configs");
                    try {
                        o6.step();
                    } finally {
                        o6.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    final SqliteConnection connection14 = (SqliteConnection) obj;
                    connection14.getClass();
                    // Empties selected_channel_video_scale_modes, the table kind 2 reads.
                    final SqliteStatement o7 = connection14.prepare("DELETE FROM selected_channel_video_scale_modes");
                    try {
                        o7.step();
                    } finally {
                        o7.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    final SqliteConnection connection15 = (SqliteConnection) obj;
                    connection15.getClass();
                    // Reads one runtime-state record per source. Counts are plain ints, while the
                    // epoch-millisecond times and averageLatencyMs are boxed Longs that stay null
                    // when unset; capabilityScanState, importStage and epgImportState are read as
                    // text with no isNull test.
                    final SqliteStatement statement6 = connection15.prepare("SELECT * FROM source_runtime_states");
                    ArrayList arrayList7;
                    try {
                        // Twenty-seven columns are resolved before the loop, and ChannelDto
                        // receives the values in this same order.
                        final int sourceIdIndex5 = SqliteUtils.columnIndexOrThrow(statement6, "sourceId");
                        final int lastRefreshEpochMsIndex = SqliteUtils.columnIndexOrThrow(statement6, "lastRefreshEpochMs");
                        final int lastRefreshChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "lastRefreshChannelCount");
                        final int lastRefreshErrorIndex = SqliteUtils.columnIndexOrThrow(statement6, "lastRefreshError");
                        final int lastDetectionEpochMsIndex = SqliteUtils.columnIndexOrThrow(statement6, "lastDetectionEpochMs");
                        final int detectedChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "detectedChannelCount");
                        final int reachableChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "reachableChannelCount");
                        final int averageLatencyMsIndex = SqliteUtils.columnIndexOrThrow(statement6, "averageLatencyMs");
                        final int lastEpgRefreshEpochMsIndex = SqliteUtils.columnIndexOrThrow(statement6, "lastEpgRefreshEpochMs");
                        final int lastEpgRefreshErrorIndex = SqliteUtils.columnIndexOrThrow(statement6, "lastEpgRefreshError");
                        final int lastEpgRefreshOriginIndex = SqliteUtils.columnIndexOrThrow(statement6, "lastEpgRefreshOrigin");
                        final int capabilityScanRevisionIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilityScanRevision");
                        final int capabilityScanStateIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilityScanState");
                        final int capabilityTotalChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilityTotalChannelCount");
                        final int capabilityScannedChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilityScannedChannelCount");
                        final int capabilitySuccessfulChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilitySuccessfulChannelCount");
                        final int capabilityFailedChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilityFailedChannelCount");
                        final int capabilityProgressEpochMsIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilityProgressEpochMs");
                        final int capabilityScanErrorIndex = SqliteUtils.columnIndexOrThrow(statement6, "capabilityScanError");
                        final int importStageIndex = SqliteUtils.columnIndexOrThrow(statement6, "importStage");
                        final int epgImportStateIndex = SqliteUtils.columnIndexOrThrow(statement6, "epgImportState");
                        final int epgImportMessageIndex = SqliteUtils.columnIndexOrThrow(statement6, "epgImportMessage");
                        final int previewTotalChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "previewTotalChannelCount");
                        final int previewProcessedChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "previewProcessedChannelCount");
                        final int previewSuccessfulChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "previewSuccessfulChannelCount");
                        final int previewFailedChannelCountIndex = SqliteUtils.columnIndexOrThrow(statement6, "previewFailedChannelCount");
                        final int previewProgressEpochMsIndex = SqliteUtils.columnIndexOrThrow(statement6, "previewProgressEpochMs");
                        final ArrayList<ChannelDto> list8 = new ArrayList<ChannelDto>();
                        while (statement6.step()) {
                            final String sourceId4 = statement6.getText(sourceIdIndex5);
                            // Long.valueOf boxes the time only when it is present, so a missing
                            // refresh time is null rather than 0.
                            final Long longOrNull = statement6.isNull(lastRefreshEpochMsIndex) ? null : Long.valueOf(statement6.getLong(lastRefreshEpochMsIndex));
                            // The count columns are read as long and narrowed to int with no null
                            // test.
                            final int n6 = (int)statement6.getLong(lastRefreshChannelCountIndex);
                            final String s17 = statement6.isNull(lastRefreshErrorIndex) ? null : statement6.getText(lastRefreshErrorIndex);
                            Long longOrNull2;
                            if (statement6.isNull(lastDetectionEpochMsIndex)) {
                                longOrNull2 = null;
                            }
                            else {
                                // Here autoboxing converts the long to Long instead of an explicit
                                // Long.valueOf, with the same null-when-absent result.
                                longOrNull2 = statement6.getLong(lastDetectionEpochMsIndex);
                            }
                            final int n7 = (int)statement6.getLong(detectedChannelCountIndex);
                            final int n8 = (int)statement6.getLong(reachableChannelCountIndex);
                            final Long longOrNull3 = statement6.isNull(averageLatencyMsIndex) ? null : Long.valueOf(statement6.getLong(averageLatencyMsIndex));
                            final Long longOrNull4 = statement6.isNull(lastEpgRefreshEpochMsIndex) ? null : Long.valueOf(statement6.getLong(lastEpgRefreshEpochMsIndex));
                            final String s18 = statement6.isNull(lastEpgRefreshErrorIndex) ? null : statement6.getText(lastEpgRefreshErrorIndex);
                            final String s19 = statement6.isNull(lastEpgRefreshOriginIndex) ? null : statement6.getText(lastEpgRefreshOriginIndex);
                            final String s20 = statement6.isNull(capabilityScanRevisionIndex) ? null : statement6.getText(capabilityScanRevisionIndex);
                            // capabilityScanState is read directly, unlike the nullable
                            // capabilityScanRevision just before it.
                            final String s21 = statement6.getText(capabilityScanStateIndex);
                            final int n9 = (int)statement6.getLong(capabilityTotalChannelCountIndex);
                            final int n10 = (int)statement6.getLong(capabilityScannedChannelCountIndex);
                            final int n11 = (int)statement6.getLong(capabilitySuccessfulChannelCountIndex);
                            final int n12 = (int)statement6.getLong(capabilityFailedChannelCountIndex);
                            final Long longOrNull5 = statement6.isNull(capabilityProgressEpochMsIndex) ? null : Long.valueOf(statement6.getLong(capabilityProgressEpochMsIndex));
                            final String i2 = statement6.isNull(capabilityScanErrorIndex) ? null : statement6.getText(capabilityScanErrorIndex);
                            final String s22 = statement6.getText(importStageIndex);
                            final String s23 = statement6.getText(epgImportStateIndex);
                            String i3;
                            if (statement6.isNull(epgImportMessageIndex)) {
                                i3 = null;
                            }
                            else {
                                i3 = statement6.getText(epgImportMessageIndex);
                            }
                            final int n14 = (int)statement6.getLong(previewTotalChannelCountIndex);
                            final int n15 = (int)statement6.getLong(previewProcessedChannelCountIndex);
                            final int n16 = (int)statement6.getLong(previewSuccessfulChannelCountIndex);
                            final int n17 = (int)statement6.getLong(previewFailedChannelCountIndex);
                            // previewProgressEpochMs is the last of the 27 values and, like the
                            // other times, is nullable.
                            final Long previewProgress = statement6.isNull(previewProgressEpochMsIndex) ? null : Long.valueOf(statement6.getLong(previewProgressEpochMsIndex));
                            list8.add(new ChannelDto(sourceId4, longOrNull, n6, s17, longOrNull2, n7, n8, longOrNull3, longOrNull4, s18, s19, s20, s21, n9, n10, n11, n12, longOrNull5, i2, s22, s23, i3, n14, n15, n16, n17, previewProgress));
                        }
                        arrayList7 = list8;
                    } finally {
                        statement6.close();
                    }
                    return arrayList7;
                }
                case 15: {
                    final SqliteConnection connection16 = (SqliteConnection) obj;
                    connection16.getClass();
                    final SqliteStatement statement10 = connection16.prepare("SELECT * FROM selected_channel_variants");
                    ArrayList arrayList8;
                    try {
                        // Of these five columns, only the last two may be NULL.
                        final int sourceIdIndex8 = SqliteUtils.columnIndexOrThrow(statement10, "sourceId");
                        final int channelIdIndex4 = SqliteUtils.columnIndexOrThrow(statement10, "channelId");
                        final int streamUrlIndex6 = SqliteUtils.columnIndexOrThrow(statement10, "streamUrl");
                        final int selectedVariantIndexIndex2 = SqliteUtils.columnIndexOrThrow(statement10, "selectedVariantIndex");
                        final int variantIdentityKeyIndex = SqliteUtils.columnIndexOrThrow(statement10, "variantIdentityKey");
                        final ArrayList<SelectedChannelVariant> list12 = new ArrayList<SelectedChannelVariant>();
                        while (statement10.step()) {
                            final String sourceId7 = statement10.getText(sourceIdIndex8);
                            final String channelId4 = statement10.getText(channelIdIndex4);
                            final String streamUrl6 = statement10.getText(streamUrlIndex6);
                            // The index and the identity key are tested separately, so either one
                            // can be absent without the other.
                            final Integer variantIndex = statement10.isNull(selectedVariantIndexIndex2) ? null : Integer.valueOf((int) statement10.getLong(selectedVariantIndexIndex2));
                            final String variantIdentityKey = statement10.isNull(variantIdentityKeyIndex) ? null : statement10.getText(variantIdentityKeyIndex);
                            list12.add(new SelectedChannelVariant(sourceId7, channelId4, streamUrl6, variantIndex, variantIdentityKey));
                        }
                        arrayList8 = list12;
                    } finally {
                        statement10.close();
                    }
                    return arrayList8;
                }
                case 16: {
                    final SqliteConnection connection17 = (SqliteConnection) obj;
                    connection17.getClass();
                    final SqliteStatement statement7 = connection17.prepare("SELECT * FROM selected_line_subtitles");
                    ArrayList arrayList9;
                    try {
                        // Of these eight columns, sourceId, streamUrl, mode and roleFlags are read
                        // directly and the other four are tested for NULL.
                        final int sourceIdIndex6 = SqliteUtils.columnIndexOrThrow(statement7, "sourceId");
                        final int streamUrlIndex4 = SqliteUtils.columnIndexOrThrow(statement7, "streamUrl");
                        final int modeIndex = SqliteUtils.columnIndexOrThrow(statement7, "mode");
                        final int idIndex2 = SqliteUtils.columnIndexOrThrow(statement7, "id");
                        final int languageIndex2 = SqliteUtils.columnIndexOrThrow(statement7, "language");
                        final int labelIndex2 = SqliteUtils.columnIndexOrThrow(statement7, "label");
                        final int roleFlagsIndex2 = SqliteUtils.columnIndexOrThrow(statement7, "roleFlags");
                        final int sampleMimeTypeIndex2 = SqliteUtils.columnIndexOrThrow(statement7, "sampleMimeType");
                        final ArrayList<ProgramRecord> list9 = new ArrayList<ProgramRecord>();
                        while (statement7.step()) {
                            final String sourceId5 = statement7.getText(sourceIdIndex6);
                            final String streamUrl4 = statement7.getText(streamUrlIndex4);
                            final String mode = statement7.getText(modeIndex);
                            final String s24 = statement7.isNull(idIndex2) ? null : statement7.getText(idIndex2);
                            final String s25 = statement7.isNull(languageIndex2) ? null : statement7.getText(languageIndex2);
                            final String s26 = statement7.isNull(labelIndex2) ? null : statement7.getText(labelIndex2);
                            // roleFlags is narrowed to int, as in kind 0.
                            final int n21 = (int)statement7.getLong(roleFlagsIndex2);
                            final String s27 = statement7.isNull(sampleMimeTypeIndex2) ? null : statement7.getText(sampleMimeTypeIndex2);
                            // ProgramRecord receives the eight values in lookup order.
                            list9.add(new ProgramRecord(sourceId5, streamUrl4, mode, s24, s25, s26, n21, s27));
                        }
                        arrayList9 = list9;
                    } finally {
                        statement7.close();
                    }
                    return arrayList9;
                }
                case 17: {
                    final SqliteConnection connection18 = (SqliteConnection) obj;
                    connection18.getClass();
                    // Orders by position and then by id, so configs that share a position still
                    // come back in a fixed order.
                    final SqliteStatement statement8 = connection18.prepare("SELECT * FROM default_epg_configs ORDER BY position, id");
                    ArrayList arrayList10;
                    try {
                        // Nine columns are resolved, matching the nine constructor arguments
                        // below.
                        final int idIndex3 = SqliteUtils.columnIndexOrThrow(statement8, "id");
                        final int nameIndex3 = SqliteUtils.columnIndexOrThrow(statement8, "name");
                        final int urlIndex = SqliteUtils.columnIndexOrThrow(statement8, "url");
                        final int typeIndex = SqliteUtils.columnIndexOrThrow(statement8, "type");
                        final int enabledIndex = SqliteUtils.columnIndexOrThrow(statement8, "enabled");
                        final int userAgentIndex = SqliteUtils.columnIndexOrThrow(statement8, "userAgent");
                        final int customHeadersRawIndex = SqliteUtils.columnIndexOrThrow(statement8, "customHeadersRaw");
                        final int autoRefreshIntervalMsIndex = SqliteUtils.columnIndexOrThrow(statement8, "autoRefreshIntervalMs");
                        final int positionIndex3 = SqliteUtils.columnIndexOrThrow(statement8, "position");
                        final ArrayList<EpgSourceDto> list10 = new ArrayList<EpgSourceDto>();
                        while (statement8.step()) {
                            final String id2 = statement8.getText(idIndex3);
                            final String name3 = statement8.getText(nameIndex3);
                            final String url = statement8.getText(urlIndex);
                            final String type = statement8.getText(typeIndex);
                            // enabled is stored as an integer: 0 maps to false and any other value
                            // to true, so both 1 and 2 read as enabled.
                            final boolean b = (int) statement8.getLong(enabledIndex) != 0;
                            final String userAgent = statement8.getText(userAgentIndex);
                            final String customHeadersRaw = statement8.getText(customHeadersRawIndex);
                            // The refresh interval keeps its full long range; only position is
                            // narrowed to int.
                            final long long1 = statement8.getLong(autoRefreshIntervalMsIndex);
                            final int n22 = (int)statement8.getLong(positionIndex3);
                            // The EpgSourceDto arguments follow the column lookup order, with
                            // enabled already converted to a boolean.
                            list10.add(new EpgSourceDto(id2, name3, url, type, b, userAgent, customHeadersRaw, long1, n22));
                        }
                        arrayList10 = list10;
                    } finally {
                        statement8.close();
                    }
                    return arrayList10;
                }
                case 18: {
                    final SqliteConnection connection19 = (SqliteConnection) obj;
                    connection19.getClass();
                    // Favourites come back sorted by the position column.
                    final SqliteStatement statement9 = connection19.prepare("SELECT * FROM favorite_channels ORDER BY position");
                    ArrayList arrayList11;
                    try {
                        // These are the same five columns kind 1 reads from hidden_channels,
                        // handled the same way.
                        final int sourceIdIndex7 = SqliteUtils.columnIndexOrThrow(statement9, "sourceId");
                        final int streamUrlIndex5 = SqliteUtils.columnIndexOrThrow(statement9, "streamUrl");
                        final int channelIdIndex3 = SqliteUtils.columnIndexOrThrow(statement9, "channelId");
                        final int nameIndex4 = SqliteUtils.columnIndexOrThrow(statement9, "name");
                        final int positionIndex4 = SqliteUtils.columnIndexOrThrow(statement9, "position");
                        final ArrayList<StreamDto> list11 = new ArrayList<StreamDto>();
                        while (statement9.step()) {
                            final String sourceId6 = statement9.getText(sourceIdIndex7);
                            final String streamUrl5 = statement9.getText(streamUrlIndex5);
                            final String channelId3 = statement9.getText(channelIdIndex3);
                            final String name4 = statement9.getText(nameIndex4);
                            final int n23 = (int)statement9.getLong(positionIndex4);
                            // StreamDto, like ExtraStreamDto in kind 1, takes the position as its
                            // first argument.
                            list11.add(new StreamDto(n23, sourceId6, streamUrl5, channelId3, name4));
                        }
                        arrayList11 = list11;
                    } finally {
                        statement9.close();
                    }
                    return arrayList11;
                }
                case 19: {
                    // Joins a map entry into key:value text and lowercases only the key. A key or
                    // value that is not a String throws ClassCastException. Locale.ROOT keeps the
                    // lowercasing independent of the device language; for example, key
                    // Accept-Language with value en gives accept-language:en.
                    final Map.Entry entry = (Map.Entry)obj;
                    entry.getClass();
                    final String s28 = (String)entry.getKey();
                    final String s29 = (String)entry.getValue();
                    final String lowerCase = s28.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    return lowerCase + ":" + s29;
                }
                case 20: {
                    // Unboxing the Byte throws NullPointerException on a null input.
                    final byte byteValue = (Byte)obj;
                    // Masking with 0xFF turns the signed byte into 0 to 255 before formatting, and
                    // %02x pads the result to two lowercase digits: byte -1 becomes 255 and prints
                    // ff, and byte 10 prints 0a. Without the mask, -1 would print as ffffffff.
                    // Arrays.copyOf only builds the one-element argument array.
                    final String format = String.format("%02x", Arrays.copyOf(new Object[] { Integer.valueOf(byteValue & 0xFF) }, 1));
                    return format;
                }
                case 21: {
                    final EpgProgramRow epgProgramRow = (EpgProgramRow)obj;
                    epgProgramRow.getClass();
                    // Both epoch-millisecond bounds become date-times in the system default zone,
                    // so the same row gives different wall-clock times under different zone
                    // settings.
                    final ZonedDateTime ofInstant = ZonedDateTime.ofInstant(Instant.ofEpochMilli(epgProgramRow.startMs), ZoneId.systemDefault());
                    ofInstant.getClass();
                    final ZonedDateTime ofInstant2 = ZonedDateTime.ofInstant(Instant.ofEpochMilli(epgProgramRow.endMs), ZoneId.systemDefault());
                    ofInstant2.getClass();
                    return new GuideProgramme(epgProgramRow.title, ofInstant, ofInstant2);
                }
                case 22: {
                    final String s = (String)obj;
                    s.getClass();
                    // Trims both ends first, then replaces every match of TextPatterns.WHITESPACE
                    // with a single space. Because trimming comes first, edge whitespace is
                    // removed rather than turned into a leading or trailing space.
                    final String s30 = StringsKt.trim(s).toString();
                    final String c = TextPatterns.WHITESPACE.replaceAll(s30, " ");
                    return c;
                }
                case 23: {
                    final RegexMatcher matcher = (RegexMatcher)obj;
                    matcher.getClass();
                    // Group 1 of the match holds the number text, with an optional x or X in front
                    // that marks hexadecimal.
                    final String value4 = (String) ((MatchList)matcher.getMatches()).get(1);
                    // The true argument makes the test ignore case, so both x41 and X41 count as
                    // hexadecimal.
                    final boolean s31 = StringsKt.startsWith(value4, "x", true);
                    // The chained removePrefix calls strip a lowercase or uppercase x, whichever
                    // is present, and the rest is parsed in base 16 or base 10. For example, x41
                    // gives 65 and the plain text 65 also gives 65, and both later become A.
                    final Integer k0 = IntParser.parseIntOrNull(s31 ? 16 : 10, StringsKt.removePrefix(StringsKt.removePrefix(value4, "x"), "X"));
                    // A null parse result or a value outside the Unicode range, such as a negative
                    // number or one above 0x10FFFF, skips the conversion. Character.toChars
                    // returns one char for the basic plane and a surrogate pair above it, so
                    // x1F600 yields a two-char string.
                    if (k0 != null && Character.isValidCodePoint(k0)) {
                        final char[] chars = Character.toChars(k0.intValue());
                        chars.getClass();
                        return new String(chars);
                    }
                    // Falls back to the whole matched text, unchanged, so input that cannot be
                    // converted is kept as it was.
                    final String group = matcher.matcher.group();
                    group.getClass();
                    return group;
                }
                case 24: {
                    final String s32 = (String)obj;
                    s32.getClass();
                    // Removes whitespace from both ends only; inner whitespace is left untouched,
                    // unlike in kind 22.
                    return StringsKt.trim(s32).toString();
                }
                case 25: {
                    final String s33 = (String)obj;
                    s33.getClass();
                    // Returns a Boolean that is true for any non-empty string, so a string made
                    // only of spaces also counts as non-empty.
                    return s33.length() > 0;
                }
                case 26: {
                    final byte byteValue2 = (Byte)obj;
                    // Produces the same two-digit lowercase hex as kind 20, but formats with
                    // Locale.US instead of the default locale.
                    final String format2 = String.format(Locale.US, "%02x", Arrays.copyOf(new Object[] { Integer.valueOf(byteValue2 & 0xFF) }, 1));
                    return format2;
                }
                case 27: {
                    // Hands the string to Bits.decode and returns its result unchanged; unlike the
                    // other string kinds, there is no getClass call first.
                    return Bits.decode((String)obj);
                }
                case 28: {
                    final String message = (String)obj;
                    message.getClass();
                    // Logs the message at info level under a fixed tag and returns the unit value,
                    // as the delete kinds do.
                    Log.i("XPTVEpg", message);
                    return UnitValue.INSTANCE;
                }
                // Kind 29 and above, or any negative kind, lands here: the input must be a String,
                // which is logged as a warning under the same tag.
                default: {
                    final String message = (String)obj;
                    message.getClass();
                    Log.w("XPTVEpg", message);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // return value. The original throwable reaches the caller unwrapped, so callers can
            // receive checked database exceptions even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so no ClassCastException
        // occurs and the exact throwable is thrown.
        throw (T) thrown;
    }
}
