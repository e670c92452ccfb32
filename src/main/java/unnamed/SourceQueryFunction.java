/*
 * Single ActionCallback whose behaviour is chosen by kind; each branch applies the stored argument
 * to the value it is invoked with. Depending on kind, it filters a source list by id, reads the
 * value of a name=value pair, queries or deletes per-source database rows, or merges strings.
 * Database branches prepare one statement, bind the argument as its only parameter, and close the
 * statement in a finally block, so it is released on return and on error. Write branches return
 * UnitValue.INSTANCE, and read branches return an entity, null, or a list in the query's order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SourceQueryFunction implements ActionCallback {
    public final int kind;
    public final String argument;

    /**
     * The argument comes first and the kind second, the reverse of the field order.
     */
    public SourceQueryFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj) {
        String str = this.argument;
        switch (this.kind) {
            case 0:
                // Keeps every source whose id differs from the given one
                List sources = (List) obj;
                // A new list is built and the input list is left unchanged. areEqual is null-safe,
                // so a null id matches a null argument. An empty input yields an empty list.
                ArrayList remaining = new ArrayList();
                for (Object source : sources) {
                    if (!Intrinsics.areEqual(((PlaylistSource) source).id, str)) {
                        remaining.add(source);
                    }
                }
                return new ValueList(remaining, UnitValue.INSTANCE);
            case 1:
                String encoded = (String) obj;
                // Only the first '=' splits the text. For "key=v=w" the name part is "key" and the
                // value part is "v=w". The name is decoded and compared with the argument, and the
                // value is decoded only when they match. A mismatch returns null.
                int indexOf = StringsKt.indexOf(encoded, '=', 0, false);
                String str2 = null;
                String substring = indexOf >= 0 ? encoded.substring(0, indexOf) : encoded;
                if (Intrinsics.areEqual(AppUtils2.decodeUrlComponent(substring), str)) {
                    if (indexOf >= 0) {
                        String substring2 = encoded.substring(indexOf + 1);
                        str2 = AppUtils2.decodeUrlComponent(substring2);
                    } else {
                        // A matching bare name with no '=' yields an empty string, which differs
                        // from the null returned on a mismatch.
                        str2 = "";
                    }
                }
                return str2;
            case 2:
                SQLiteConnection db = (SQLiteConnection) obj;
                SqliteStatement prepare = db.prepare("SELECT * FROM source_runtime_states WHERE sourceId = ? LIMIT 1");
                try {
                    prepare.bindText(1, str);
                    // Column positions are looked up by name before stepping, so the row mapping
                    // does not depend on the table's physical column order.
                    int columnIndexOrThrow = StatementUtil.getColumnIndexOrThrow(prepare, "sourceId");
                    int columnIndexOrThrow2 = StatementUtil.getColumnIndexOrThrow(prepare, "lastRefreshEpochMs");
                    int columnIndexOrThrow3 = StatementUtil.getColumnIndexOrThrow(prepare, "lastRefreshChannelCount");
                    int columnIndexOrThrow4 = StatementUtil.getColumnIndexOrThrow(prepare, "lastRefreshError");
                    int columnIndexOrThrow5 = StatementUtil.getColumnIndexOrThrow(prepare, "lastDetectionEpochMs");
                    int columnIndexOrThrow6 = StatementUtil.getColumnIndexOrThrow(prepare, "detectedChannelCount");
                    int columnIndexOrThrow7 = StatementUtil.getColumnIndexOrThrow(prepare, "reachableChannelCount");
                    int columnIndexOrThrow8 = StatementUtil.getColumnIndexOrThrow(prepare, "averageLatencyMs");
                    int columnIndexOrThrow9 = StatementUtil.getColumnIndexOrThrow(prepare, "lastEpgRefreshEpochMs");
                    int columnIndexOrThrow10 = StatementUtil.getColumnIndexOrThrow(prepare, "lastEpgRefreshError");
                    int columnIndexOrThrow11 = StatementUtil.getColumnIndexOrThrow(prepare, "lastEpgRefreshOrigin");
                    int columnIndexOrThrow12 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilityScanRevision");
                    int columnIndexOrThrow13 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilityScanState");
                    int columnIndexOrThrow14 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilityTotalChannelCount");
                    int columnIndexOrThrow15 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilityScannedChannelCount");
                    int columnIndexOrThrow16 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilitySuccessfulChannelCount");
                    int columnIndexOrThrow17 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilityFailedChannelCount");
                    int columnIndexOrThrow18 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilityProgressEpochMs");
                    int columnIndexOrThrow19 = StatementUtil.getColumnIndexOrThrow(prepare, "capabilityScanError");
                    int columnIndexOrThrow20 = StatementUtil.getColumnIndexOrThrow(prepare, "importStage");
                    int columnIndexOrThrow21 = StatementUtil.getColumnIndexOrThrow(prepare, "epgImportState");
                    int columnIndexOrThrow22 = StatementUtil.getColumnIndexOrThrow(prepare, "epgImportMessage");
                    int columnIndexOrThrow23 = StatementUtil.getColumnIndexOrThrow(prepare, "previewTotalChannelCount");
                    int columnIndexOrThrow24 = StatementUtil.getColumnIndexOrThrow(prepare, "previewProcessedChannelCount");
                    int columnIndexOrThrow25 = StatementUtil.getColumnIndexOrThrow(prepare, "previewSuccessfulChannelCount");
                    int columnIndexOrThrow26 = StatementUtil.getColumnIndexOrThrow(prepare, "previewFailedChannelCount");
                    int columnIndexOrThrow27 = StatementUtil.getColumnIndexOrThrow(prepare, "previewProgressEpochMs");
                    ChannelDto runtimeState;
                    // With LIMIT 1 at most one row is read. When no row exists for the source the
                    // result is null rather than an empty object.
                    if (prepare.step()) {
                        // Nullable columns are checked with isNull and become null instead of 0 or
                        // text. Integer counts are read as long and narrowed with an int cast,
                        // which keeps the low 32 bits. Arguments follow the order of the index
                        // lookups above.
                        runtimeState = new ChannelDto(prepare.getText(columnIndexOrThrow), prepare.isNull(columnIndexOrThrow2) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow2)), (int) prepare.getLong(columnIndexOrThrow3), prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow5)), (int) prepare.getLong(columnIndexOrThrow6), (int) prepare.getLong(columnIndexOrThrow7), prepare.isNull(columnIndexOrThrow8) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow8)), prepare.isNull(columnIndexOrThrow9) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow9)), prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10), prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12), prepare.getText(columnIndexOrThrow13), (int) prepare.getLong(columnIndexOrThrow14), (int) prepare.getLong(columnIndexOrThrow15), (int) prepare.getLong(columnIndexOrThrow16), (int) prepare.getLong(columnIndexOrThrow17), prepare.isNull(columnIndexOrThrow18) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow18)), prepare.isNull(columnIndexOrThrow19) ? null : prepare.getText(columnIndexOrThrow19), prepare.getText(columnIndexOrThrow20), prepare.getText(columnIndexOrThrow21), prepare.isNull(columnIndexOrThrow22) ? null : prepare.getText(columnIndexOrThrow22), (int) prepare.getLong(columnIndexOrThrow23), (int) prepare.getLong(columnIndexOrThrow24), (int) prepare.getLong(columnIndexOrThrow25), (int) prepare.getLong(columnIndexOrThrow26), prepare.isNull(columnIndexOrThrow27) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow27)));
                    } else {
                        runtimeState = null;
                    }
                    return runtimeState;
                } finally {
                    // Runs after the return value has been computed, so the statement is closed on
                    // success, on an empty result and on any exception.
                    prepare.close();
                }
            case 3:
                SQLiteConnection db2 = (SQLiteConnection) obj;
                SqliteStatement prepare2 = db2.prepare("SELECT * FROM capability_scan_staging_channels WHERE sourceId = ? ORDER BY position");
                try {
                    prepare2.bindText(1, str);
                    int columnIndexOrThrow28 = StatementUtil.getColumnIndexOrThrow(prepare2, "sourceId");
                    int columnIndexOrThrow29 = StatementUtil.getColumnIndexOrThrow(prepare2, "channelId");
                    int columnIndexOrThrow30 = StatementUtil.getColumnIndexOrThrow(prepare2, "position");
                    int columnIndexOrThrow31 = StatementUtil.getColumnIndexOrThrow(prepare2, "channelJson");
                    // No matching rows yields an empty list, never null.
                    ArrayList arrayList = new ArrayList();
                    while (prepare2.step()) {
                        // Rows arrive sorted by position. The position column is passed first to
                        // StagingChannelRow even though it was looked up third.
                        arrayList.add(new StagingChannelRow((int) prepare2.getLong(columnIndexOrThrow30), prepare2.getText(columnIndexOrThrow28), prepare2.getText(columnIndexOrThrow29), prepare2.getText(columnIndexOrThrow31)));
                    }
                    return arrayList;
                } finally {
                    prepare2.close();
                }
            case 4:
                SQLiteConnection db3 = (SQLiteConnection) obj;
                // Programme entries are ordered by channel and then by position within each
                // channel, so entries for one channel come out together.
                SqliteStatement prepare3 = db3.prepare("SELECT * FROM programme_entries WHERE ownerSourceId = ? ORDER BY channelId, position");
                try {
                    prepare3.bindText(1, str);
                    int columnIndexOrThrow32 = StatementUtil.getColumnIndexOrThrow(prepare3, "ownerSourceId");
                    int columnIndexOrThrow33 = StatementUtil.getColumnIndexOrThrow(prepare3, "channelId");
                    int columnIndexOrThrow34 = StatementUtil.getColumnIndexOrThrow(prepare3, "position");
                    int columnIndexOrThrow35 = StatementUtil.getColumnIndexOrThrow(prepare3, "title");
                    int columnIndexOrThrow36 = StatementUtil.getColumnIndexOrThrow(prepare3, "startAtEpochMs");
                    int columnIndexOrThrow37 = StatementUtil.getColumnIndexOrThrow(prepare3, "stopAtEpochMs");
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare3.step()) {
                        // Start and stop times are read as longs without an isNull check, so a
                        // NULL in those columns would come back as whatever getLong returns for
                        // it.
                        arrayList2.add(new EpgProgramRow(prepare3.getText(columnIndexOrThrow32), prepare3.getText(columnIndexOrThrow33), (int) prepare3.getLong(columnIndexOrThrow34), prepare3.getText(columnIndexOrThrow35), prepare3.getLong(columnIndexOrThrow36), prepare3.getLong(columnIndexOrThrow37)));
                    }
                    return arrayList2;
                } finally {
                    prepare3.close();
                }
            case 5:
                SQLiteConnection db4 = (SQLiteConnection) obj;
                SqliteStatement prepare4 = db4.prepare("SELECT * FROM playlist_channels WHERE ownerSourceId = ? ORDER BY position");
                try {
                    prepare4.bindText(1, str);
                    int columnIndexOrThrow38 = StatementUtil.getColumnIndexOrThrow(prepare4, "ownerSourceId");
                    int columnIndexOrThrow39 = StatementUtil.getColumnIndexOrThrow(prepare4, "id");
                    int columnIndexOrThrow40 = StatementUtil.getColumnIndexOrThrow(prepare4, "sourceId");
                    int columnIndexOrThrow41 = StatementUtil.getColumnIndexOrThrow(prepare4, "tvgName");
                    int columnIndexOrThrow42 = StatementUtil.getColumnIndexOrThrow(prepare4, "name");
                    int columnIndexOrThrow43 = StatementUtil.getColumnIndexOrThrow(prepare4, "streamUrl");
                    int columnIndexOrThrow44 = StatementUtil.getColumnIndexOrThrow(prepare4, "groupTitle");
                    int columnIndexOrThrow45 = StatementUtil.getColumnIndexOrThrow(prepare4, "logoUrl");
                    int columnIndexOrThrow46 = StatementUtil.getColumnIndexOrThrow(prepare4, "previewImageUrl");
                    int columnIndexOrThrow47 = StatementUtil.getColumnIndexOrThrow(prepare4, "currentProgramTitle");
                    int columnIndexOrThrow48 = StatementUtil.getColumnIndexOrThrow(prepare4, "nextProgramTitle");
                    int columnIndexOrThrow49 = StatementUtil.getColumnIndexOrThrow(prepare4, "playlistSourceId");
                    int columnIndexOrThrow50 = StatementUtil.getColumnIndexOrThrow(prepare4, "playlistSourceName");
                    int columnIndexOrThrow51 = StatementUtil.getColumnIndexOrThrow(prepare4, "playlistSourceUrl");
                    int columnIndexOrThrow52 = StatementUtil.getColumnIndexOrThrow(prepare4, "detectedPlaybackSourceType");
                    int columnIndexOrThrow53 = StatementUtil.getColumnIndexOrThrow(prepare4, "selectedVariantIndex");
                    int columnIndexOrThrow54 = StatementUtil.getColumnIndexOrThrow(prepare4, "streamVariantsJson");
                    int columnIndexOrThrow55 = StatementUtil.getColumnIndexOrThrow(prepare4, "mediaInfoJson");
                    int columnIndexOrThrow56 = StatementUtil.getColumnIndexOrThrow(prepare4, "position");
                    ArrayList arrayList3 = new ArrayList();
                    while (prepare4.step()) {
                        // Only ownerSourceId, id, name, streamUrl and position are read without an
                        // isNull check. selectedVariantIndex becomes a nullable Integer, and the
                        // remaining optional text columns become null strings.
                        arrayList3.add(new PlaylistChannelEntity(prepare4.getText(columnIndexOrThrow38), prepare4.getText(columnIndexOrThrow39), prepare4.isNull(columnIndexOrThrow40) ? null : prepare4.getText(columnIndexOrThrow40), prepare4.isNull(columnIndexOrThrow41) ? null : prepare4.getText(columnIndexOrThrow41), prepare4.getText(columnIndexOrThrow42), prepare4.getText(columnIndexOrThrow43), prepare4.isNull(columnIndexOrThrow44) ? null : prepare4.getText(columnIndexOrThrow44), prepare4.isNull(columnIndexOrThrow45) ? null : prepare4.getText(columnIndexOrThrow45), prepare4.isNull(columnIndexOrThrow46) ? null : prepare4.getText(columnIndexOrThrow46), prepare4.isNull(columnIndexOrThrow47) ? null : prepare4.getText(columnIndexOrThrow47), prepare4.isNull(columnIndexOrThrow48) ? null : prepare4.getText(columnIndexOrThrow48), prepare4.isNull(columnIndexOrThrow49) ? null : prepare4.getText(columnIndexOrThrow49), prepare4.isNull(columnIndexOrThrow50) ? null : prepare4.getText(columnIndexOrThrow50), prepare4.isNull(columnIndexOrThrow51) ? null : prepare4.getText(columnIndexOrThrow51), prepare4.isNull(columnIndexOrThrow52) ? null : prepare4.getText(columnIndexOrThrow52), prepare4.isNull(columnIndexOrThrow53) ? null : Integer.valueOf((int) prepare4.getLong(columnIndexOrThrow53)), prepare4.isNull(columnIndexOrThrow54) ? null : prepare4.getText(columnIndexOrThrow54), prepare4.isNull(columnIndexOrThrow55) ? null : prepare4.getText(columnIndexOrThrow55), (int) prepare4.getLong(columnIndexOrThrow56)));
                    }
                    return arrayList3;
                } finally {
                    prepare4.close();
                }
            case 6:
                SQLiteConnection db5 = (SQLiteConnection) obj;
                SqliteStatement prepare5 = db5.prepare("DELETE FROM programme_entries WHERE ownerSourceId = ?");
                try {
                    prepare5.bindText(1, str);
                    // A single step executes the write; its boolean result is not inspected, and
                    // the branch returns the unit value whether or not any row matched.
                    prepare5.step();
                    return UnitValue.INSTANCE;
                } finally {
                    prepare5.close();
                }
            case 7:
                SQLiteConnection db6 = (SQLiteConnection) obj;
                // Rows are kept; only the current and next programme title columns are set to NULL
                // for channels of this owner.
                SqliteStatement prepare6 = db6.prepare("UPDATE playlist_channels SET currentProgramTitle = NULL, nextProgramTitle = NULL WHERE ownerSourceId = ?");
                try {
                    prepare6.bindText(1, str);
                    prepare6.step();
                    return UnitValue.INSTANCE;
                } finally {
                    prepare6.close();
                }
            case 8:
                SQLiteConnection db7 = (SQLiteConnection) obj;
                SqliteStatement prepare7 = db7.prepare("DELETE FROM capability_scan_staging_channels WHERE sourceId = ?");
                try {
                    prepare7.bindText(1, str);
                    prepare7.step();
                    return UnitValue.INSTANCE;
                } finally {
                    prepare7.close();
                }
            case 9:
                SQLiteConnection db8 = (SQLiteConnection) obj;
                SqliteStatement prepare8 = db8.prepare("DELETE FROM channel_playback_progress WHERE sourceId = ?");
                try {
                    prepare8.bindText(1, str);
                    prepare8.step();
                    return UnitValue.INSTANCE;
                } finally {
                    prepare8.close();
                }
            case 10:
                SQLiteConnection db9 = (SQLiteConnection) obj;
                SqliteStatement prepare9 = db9.prepare("DELETE FROM playlist_channels WHERE ownerSourceId = ?");
                try {
                    prepare9.bindText(1, str);
                    prepare9.step();
                    return UnitValue.INSTANCE;
                } finally {
                    prepare9.close();
                }
            default:
                String value = (String) obj;
                // isBlank treats empty and whitespace-only text as blank. A blank value replaces
                // the argument only when it is at least as long: with argument "ab", the value "
                // " gives "  " but " " gives "ab".
                if (StringsKt.isBlank(value)) {
                    if (value.length() >= str.length()) {
                        str = value;
                    }
                } else {
                    // Non-blank input is appended, e.g. argument "ab" and value "cd" give "abcd".
                    str = str.concat(value);
                }
                return str;
        }
    }
}
