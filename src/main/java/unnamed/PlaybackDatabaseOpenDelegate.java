/*
 * Defines the playback database's schema through the callbacks of a RoomOpenDelegate base class,
 * each of which receives a SQLite connection. createAllTables creates thirteen entity tables plus
 * room_master_table, and dropAllTables removes those thirteen. The lifecycle hooks pass the
 * connection on to the database's invalidation tracker and to a trigger-dropping helper.
 * onValidateSchema rebuilds an expected TableInfo for each table, in the same order the tables are
 * created, and compares it with the layout read back from the connection. It stops at the first
 * table that differs. A CREATE TABLE string and its block of ColumnInfo entries describe the same
 * table, so a change to one needs the same change to the other.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import xyz.nb9.xptv.data.playback.PlaybackDatabase_Impl;

/** Creates, drops and validates the tables of the playback database. */
final public class PlaybackDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Set once by the constructor and used by onOpen, which passes each opened connection to this
     * database's initInvalidationTracker.
     */
    public final PlaybackDatabase_Impl database;

    public PlaybackDatabaseOpenDelegate(PlaybackDatabase_Impl database) {
        // The first hash string is the same text that createAllTables writes as identity_hash into
        // room_master_table. If either copy changes, change the other to match, so the stored
        // value and the value given to the superclass stay equal.
        super(39, "5c06573b15f8d55ff1e078f516875c2c", "e1e673e2171c1748debbad10ad46865f");
        this.database = database;
    }

    /**
     * Runs the thirteen entity CREATE statements, then creates the master table and writes its
     * hash row. Because every statement uses IF NOT EXISTS, a repeated call leaves existing tables
     * and their rows untouched instead of failing. A table that already exists with a different
     * layout is also left as it is; only onValidateSchema would expose that difference.
     */
    @Override
    public final void createAllTables(SqliteConnection connection) {
        // Calling getClass() on a null reference throws NullPointerException, so a missing
        // connection fails here before any SQL runs. The other callbacks start with the same
        // guard.
        connection.getClass();
        // Six columns have no NOT NULL and so accept null: selectedSourceId, the four lastPlayed
        // columns and playbackKeymapJson. The validation block for this table marks exactly these
        // six with false.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `playback_state` (`id` INTEGER NOT NULL, `selectedSourceId` TEXT, `railAutoCollapseEnabled` INTEGER NOT NULL, `compactMenuModeEnabled` INTEGER NOT NULL, `hideGroupMenuEnabled` INTEGER NOT NULL, `showChannelPreviewWindow` INTEGER NOT NULL, `showChannelLogosInList` INTEGER NOT NULL, `clockPosition` TEXT NOT NULL, `clockTimeFormat` TEXT NOT NULL, `channelInfoStyle` TEXT NOT NULL, `lastPlayedSourceId` TEXT, `lastPlayedStreamUrl` TEXT, `lastPlayedChannelId` TEXT, `lastPlayedName` TEXT, `defaultEpgEnabled` INTEGER NOT NULL, `defaultEpgUrl` TEXT NOT NULL, `defaultEpgAutoRefreshIntervalMs` INTEGER NOT NULL, `adjacentChannelPreloadEnabled` INTEGER NOT NULL, `channelPreloadMode` TEXT NOT NULL, `preloadUhdChannels` INTEGER NOT NULL, `playbackDecoderMode` TEXT NOT NULL, `hdrPlaybackEnabled` INTEGER NOT NULL, `rtspTransportMode` TEXT NOT NULL, `playbackKeymapJson` TEXT, PRIMARY KEY(`id`))");
        // All nine columns are NOT NULL, including the TEXT key `id`, so an insert that leaves any
        // column empty is rejected by SQLite rather than stored as null.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `default_epg_configs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `userAgent` TEXT NOT NULL, `customHeadersRaw` TEXT NOT NULL, `autoRefreshIntervalMs` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key spans three columns, so one channel id stored under two different stream URLs
        // for the same source gives two separate rows. An insert with the same (sourceId,
        // streamUrl, channelId) as an existing row conflicts.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `favorite_channels` (`sourceId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`sourceId`, `streamUrl`, `channelId`))");
        // Uses the same columns, types and three-column key as favorite_channels. The same channel
        // can therefore appear in both tables without any constraint linking them.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `hidden_channels` (`sourceId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`sourceId`, `streamUrl`, `channelId`))");
        // The key is (ownerSourceId, id). The separate `sourceId` column is nullable and not part
        // of the key, so two rows with equal sourceId but different owners can coexist. Only name,
        // streamUrl, position and the two key columns reject null.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `playlist_channels` (`ownerSourceId` TEXT NOT NULL, `id` TEXT NOT NULL, `sourceId` TEXT, `tvgName` TEXT, `name` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `groupTitle` TEXT, `logoUrl` TEXT, `previewImageUrl` TEXT, `currentProgramTitle` TEXT, `nextProgramTitle` TEXT, `playlistSourceId` TEXT, `playlistSourceName` TEXT, `playlistSourceUrl` TEXT, `detectedPlaybackSourceType` TEXT, `selectedVariantIndex` INTEGER, `streamVariantsJson` TEXT, `mediaInfoJson` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`ownerSourceId`, `id`))");
        // `position` is the third key column, so one channel under one owner can hold several
        // entries with identical titles and times, provided their positions differ. Inserting a
        // second entry at an already-used position conflicts.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `programme_entries` (`ownerSourceId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `startAtEpochMs` INTEGER NOT NULL, `stopAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`ownerSourceId`, `channelId`, `position`))");
        // Holds one row per sourceId. The count columns are NOT NULL, and the timestamp, error and
        // message columns are nullable, so a source that has never refreshed can be stored with
        // those fields as null.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `source_runtime_states` (`sourceId` TEXT NOT NULL, `lastRefreshEpochMs` INTEGER, `lastRefreshChannelCount` INTEGER NOT NULL, `lastRefreshError` TEXT, `lastDetectionEpochMs` INTEGER, `detectedChannelCount` INTEGER NOT NULL, `reachableChannelCount` INTEGER NOT NULL, `averageLatencyMs` INTEGER, `lastEpgRefreshEpochMs` INTEGER, `lastEpgRefreshError` TEXT, `lastEpgRefreshOrigin` TEXT, `capabilityScanRevision` TEXT, `capabilityScanState` TEXT NOT NULL, `capabilityTotalChannelCount` INTEGER NOT NULL, `capabilityScannedChannelCount` INTEGER NOT NULL, `capabilitySuccessfulChannelCount` INTEGER NOT NULL, `capabilityFailedChannelCount` INTEGER NOT NULL, `capabilityProgressEpochMs` INTEGER, `capabilityScanError` TEXT, `importStage` TEXT NOT NULL, `epgImportState` TEXT NOT NULL, `epgImportMessage` TEXT, `previewTotalChannelCount` INTEGER NOT NULL, `previewProcessedChannelCount` INTEGER NOT NULL, `previewSuccessfulChannelCount` INTEGER NOT NULL, `previewFailedChannelCount` INTEGER NOT NULL, `previewProgressEpochMs` INTEGER, PRIMARY KEY(`sourceId`))");
        // The key leaves out `position`. A second row for the same sourceId and channelId
        // therefore conflicts even when its position is different.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `capability_scan_staging_channels` (`sourceId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `position` INTEGER NOT NULL, `channelJson` TEXT NOT NULL, PRIMARY KEY(`sourceId`, `channelId`))");
        // Keyed by source and channel only. `streamUrl` is a required plain column, while both
        // ways of identifying a variant, the index and the identity key, may be null.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `selected_channel_variants` (`sourceId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `selectedVariantIndex` INTEGER, `variantIdentityKey` TEXT, PRIMARY KEY(`sourceId`, `channelId`))");
        // Holds one required scaleMode per (sourceId, channelId), with no nullable columns.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `selected_channel_video_scale_modes` (`sourceId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `scaleMode` TEXT NOT NULL, PRIMARY KEY(`sourceId`, `channelId`))");
        // Keyed by (sourceId, streamUrl) rather than by channel id, so the stored selection
        // belongs to a stream URL. Only roleFlags and the key columns reject null.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `selected_line_audio_tracks` (`sourceId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `language` TEXT, `label` TEXT, `roleFlags` INTEGER NOT NULL, `channelCount` INTEGER, `sampleMimeType` TEXT, PRIMARY KEY(`sourceId`, `streamUrl`))");
        // Uses the same key as the audio track table. `mode` is required, while the subtitle's own
        // `id`, language, label and mime type may be null.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `selected_line_subtitles` (`sourceId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `mode` TEXT NOT NULL, `id` TEXT, `language` TEXT, `label` TEXT, `roleFlags` INTEGER NOT NULL, `sampleMimeType` TEXT, PRIMARY KEY(`sourceId`, `streamUrl`))");
        // The key adds contentKey, so one channel can hold several progress rows, one per distinct
        // contentKey. positionEpochMs is the only column that accepts null.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS `channel_playback_progress` (`sourceId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `contentKey` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `positionEpochMs` INTEGER, PRIMARY KEY(`sourceId`, `channelId`, `contentKey`))");
        // Written without backticks, unlike the entity tables. dropAllTables does not list it, so
        // it outlives a drop of the entity tables.
        DebugLog.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is fixed, so INSERT OR REPLACE overwrites the row left by an earlier run instead
        // of adding a second row; the table ends up with a single row holding this hash.
        DebugLog.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c06573b15f8d55ff1e078f516875c2c')");
    }

    /**
     * Drops the same thirteen tables that createAllTables creates, and leaves room_master_table
     * alone. IF EXISTS lets the call succeed when only some of the tables exist. None of the
     * CREATE statements declares REFERENCES, so the order of the drops does not matter.
     */
    @Override
    public final void dropAllTables(SqliteConnection connection) {
        connection.getClass();
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `playback_state`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `default_epg_configs`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `favorite_channels`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `hidden_channels`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `playlist_channels`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `programme_entries`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `source_runtime_states`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `capability_scan_staging_channels`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `selected_channel_variants`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `selected_channel_video_scale_modes`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `selected_line_audio_tracks`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `selected_line_subtitles`");
        DebugLog.execSql(connection, "DROP TABLE IF EXISTS `channel_playback_progress`");
    }

    /**
     * Does no setup beyond the null guard; every table and the hash row come from createAllTables.
     */
    @Override
    public final void onCreate(SqliteConnection connection) {
        connection.getClass();
    }

    /**
     * Passes the opened connection to the database held in the field, so that database's
     * invalidation tracker is set up on this connection.
     */
    @Override
    public final void onOpen(SqliteConnection connection) {
        connection.getClass();
        database.initInvalidationTracker(connection);
    }

    /**
     * Hands the connection to ObjectsUtil.dropFtsSyncTriggers in the pre-migration hook. No other
     * work happens here.
     */
    @Override
    public final void onPreMigrate(SqliteConnection connection) {
        connection.getClass();
        ObjectsUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * A no-op after the null guard; nothing runs on the connection once migration has finished.
     */
    @Override
    public final void onPostMigrate(SqliteConnection connection) {
        connection.getClass();
    }

    /**
     * Checks the tables one by one in creation order. For each table it builds an expected column
     * map, together with empty foreign-key and index sets, and reads the live layout with
     * MediaUtils.readTableSchema. It then compares the two with equals. The first mismatch returns
     * a failure holding both descriptions. Only when all thirteen match does the method reach the
     * final success result.
     */
    @Override
    public final ValidationResult onValidateSchema(SqliteConnection connection) {
        connection.getClass();
        // For each ColumnInfo, the first int is the column's 1-based place in the primary key, or
        // 0 if it is not a key column. Name and declared type come third and fourth, and the final
        // boolean mirrors NOT NULL. Example: `id` INTEGER NOT NULL with PRIMARY KEY(`id`) becomes
        // (1, …, "id", "INTEGER", …, true).
        Map<String, ColumnInfo> columnsPlaybackState = new LinkedHashMap<>();
        columnsPlaybackState.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        // The DDL declares this column as plain TEXT without NOT NULL, so the final flag is false.
        // The other nullable columns of this table follow the same pattern.
        columnsPlaybackState.put("selectedSourceId", new ColumnInfo(0, 1, "selectedSourceId", "TEXT", null, false));
        columnsPlaybackState.put("railAutoCollapseEnabled", new ColumnInfo(0, 1, "railAutoCollapseEnabled", "INTEGER", null, true));
        columnsPlaybackState.put("compactMenuModeEnabled", new ColumnInfo(0, 1, "compactMenuModeEnabled", "INTEGER", null, true));
        columnsPlaybackState.put("hideGroupMenuEnabled", new ColumnInfo(0, 1, "hideGroupMenuEnabled", "INTEGER", null, true));
        columnsPlaybackState.put("showChannelPreviewWindow", new ColumnInfo(0, 1, "showChannelPreviewWindow", "INTEGER", null, true));
        columnsPlaybackState.put("showChannelLogosInList", new ColumnInfo(0, 1, "showChannelLogosInList", "INTEGER", null, true));
        columnsPlaybackState.put("clockPosition", new ColumnInfo(0, 1, "clockPosition", "TEXT", null, true));
        columnsPlaybackState.put("clockTimeFormat", new ColumnInfo(0, 1, "clockTimeFormat", "TEXT", null, true));
        columnsPlaybackState.put("channelInfoStyle", new ColumnInfo(0, 1, "channelInfoStyle", "TEXT", null, true));
        columnsPlaybackState.put("lastPlayedSourceId", new ColumnInfo(0, 1, "lastPlayedSourceId", "TEXT", null, false));
        columnsPlaybackState.put("lastPlayedStreamUrl", new ColumnInfo(0, 1, "lastPlayedStreamUrl", "TEXT", null, false));
        columnsPlaybackState.put("lastPlayedChannelId", new ColumnInfo(0, 1, "lastPlayedChannelId", "TEXT", null, false));
        columnsPlaybackState.put("lastPlayedName", new ColumnInfo(0, 1, "lastPlayedName", "TEXT", null, false));
        columnsPlaybackState.put("defaultEpgEnabled", new ColumnInfo(0, 1, "defaultEpgEnabled", "INTEGER", null, true));
        columnsPlaybackState.put("defaultEpgUrl", new ColumnInfo(0, 1, "defaultEpgUrl", "TEXT", null, true));
        columnsPlaybackState.put("defaultEpgAutoRefreshIntervalMs", new ColumnInfo(0, 1, "defaultEpgAutoRefreshIntervalMs", "INTEGER", null, true));
        columnsPlaybackState.put("adjacentChannelPreloadEnabled", new ColumnInfo(0, 1, "adjacentChannelPreloadEnabled", "INTEGER", null, true));
        columnsPlaybackState.put("channelPreloadMode", new ColumnInfo(0, 1, "channelPreloadMode", "TEXT", null, true));
        columnsPlaybackState.put("preloadUhdChannels", new ColumnInfo(0, 1, "preloadUhdChannels", "INTEGER", null, true));
        columnsPlaybackState.put("playbackDecoderMode", new ColumnInfo(0, 1, "playbackDecoderMode", "TEXT", null, true));
        columnsPlaybackState.put("hdrPlaybackEnabled", new ColumnInfo(0, 1, "hdrPlaybackEnabled", "INTEGER", null, true));
        columnsPlaybackState.put("rtspTransportMode", new ColumnInfo(0, 1, "rtspTransportMode", "TEXT", null, true));
        columnsPlaybackState.put("playbackKeymapJson", new ColumnInfo(0, 1, "playbackKeymapJson", "TEXT", null, false));
        // The sets are empty because none of the CREATE statements declares a foreign key or an
        // index. Adding either to the DDL needs matching entries in the set for that table.
        LinkedHashSet foreignKeysPlaybackState = new LinkedHashSet<>();
        LinkedHashSet indicesPlaybackState = new LinkedHashSet<>();
        TableInfo infoPlaybackState = new TableInfo("playback_state", columnsPlaybackState, foreignKeysPlaybackState, indicesPlaybackState);
        // Builds a TableInfo from the table as it exists on this connection, which is then
        // compared with the expected description above.
        TableInfo existingPlaybackState = MediaUtils.readTableSchema(connection, "playback_state");
        // A mismatch returns at once, so any later table is not read at all; the failure message
        // describes only this first table that differs.
        if (!infoPlaybackState.equals(existingPlaybackState)) {
            // The message gives the table name, then the entity class in parentheses, then the
            // expected and found descriptions on their own lines after the literal newlines.
            return new ValidationResult(StringUtil.concat("playback_state(xyz.nb9.xptv.data.playback.PlaybackStateEntity).\n Expected:\n", infoPlaybackState, "\n Found:\n", existingPlaybackState), false);
        }
        // The key here is TEXT, whereas playback_state uses an INTEGER `id`. The type string must
        // match the DDL exactly for the comparison to pass.
        Map<String, ColumnInfo> columnsDefaultEpgConfigs = new LinkedHashMap<>();
        columnsDefaultEpgConfigs.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        columnsDefaultEpgConfigs.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columnsDefaultEpgConfigs.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
        columnsDefaultEpgConfigs.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        columnsDefaultEpgConfigs.put("enabled", new ColumnInfo(0, 1, "enabled", "INTEGER", null, true));
        columnsDefaultEpgConfigs.put("userAgent", new ColumnInfo(0, 1, "userAgent", "TEXT", null, true));
        columnsDefaultEpgConfigs.put("customHeadersRaw", new ColumnInfo(0, 1, "customHeadersRaw", "TEXT", null, true));
        columnsDefaultEpgConfigs.put("autoRefreshIntervalMs", new ColumnInfo(0, 1, "autoRefreshIntervalMs", "INTEGER", null, true));
        columnsDefaultEpgConfigs.put("position", new ColumnInfo(0, 1, "position", "INTEGER", null, true));
        LinkedHashSet foreignKeysDefaultEpgConfigs = new LinkedHashSet<>();
        LinkedHashSet indicesDefaultEpgConfigs = new LinkedHashSet<>();
        TableInfo infoDefaultEpgConfigs = new TableInfo("default_epg_configs", columnsDefaultEpgConfigs, foreignKeysDefaultEpgConfigs, indicesDefaultEpgConfigs);
        TableInfo existingDefaultEpgConfigs = MediaUtils.readTableSchema(connection, "default_epg_configs");
        if (!infoDefaultEpgConfigs.equals(existingDefaultEpgConfigs)) {
            return new ValidationResult(StringUtil.concat("default_epg_configs(xyz.nb9.xptv.data.playback.DefaultEpgConfigEntity).\n Expected:\n", infoDefaultEpgConfigs, "\n Found:\n", existingDefaultEpgConfigs), false);
        }
        // The three key columns carry positions 1, 2 and 3 in the same order as PRIMARY
        // KEY(`sourceId`, `streamUrl`, `channelId`). Swapping two of those numbers would describe
        // a different key order from the one in the DDL.
        Map<String, ColumnInfo> columnsFavoriteChannels = new LinkedHashMap<>();
        columnsFavoriteChannels.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsFavoriteChannels.put("streamUrl", new ColumnInfo(2, 1, "streamUrl", "TEXT", null, true));
        columnsFavoriteChannels.put("channelId", new ColumnInfo(3, 1, "channelId", "TEXT", null, true));
        columnsFavoriteChannels.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columnsFavoriteChannels.put("position", new ColumnInfo(0, 1, "position", "INTEGER", null, true));
        LinkedHashSet foreignKeysFavoriteChannels = new LinkedHashSet<>();
        LinkedHashSet indicesFavoriteChannels = new LinkedHashSet<>();
        TableInfo infoFavoriteChannels = new TableInfo("favorite_channels", columnsFavoriteChannels, foreignKeysFavoriteChannels, indicesFavoriteChannels);
        TableInfo existingFavoriteChannels = MediaUtils.readTableSchema(connection, "favorite_channels");
        if (!infoFavoriteChannels.equals(existingFavoriteChannels)) {
            return new ValidationResult(StringUtil.concat("favorite_channels(xyz.nb9.xptv.data.playback.FavoriteChannelEntity).\n Expected:\n", infoFavoriteChannels, "\n Found:\n", existingFavoriteChannels), false);
        }
        // Identical to the favorite_channels block apart from the table name and the entity class
        // in the message, just as their CREATE statements match.
        Map<String, ColumnInfo> columnsHiddenChannels = new LinkedHashMap<>();
        columnsHiddenChannels.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsHiddenChannels.put("streamUrl", new ColumnInfo(2, 1, "streamUrl", "TEXT", null, true));
        columnsHiddenChannels.put("channelId", new ColumnInfo(3, 1, "channelId", "TEXT", null, true));
        columnsHiddenChannels.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columnsHiddenChannels.put("position", new ColumnInfo(0, 1, "position", "INTEGER", null, true));
        LinkedHashSet foreignKeysHiddenChannels = new LinkedHashSet<>();
        LinkedHashSet indicesHiddenChannels = new LinkedHashSet<>();
        TableInfo infoHiddenChannels = new TableInfo("hidden_channels", columnsHiddenChannels, foreignKeysHiddenChannels, indicesHiddenChannels);
        TableInfo existingHiddenChannels = MediaUtils.readTableSchema(connection, "hidden_channels");
        if (!infoHiddenChannels.equals(existingHiddenChannels)) {
            return new ValidationResult(StringUtil.concat("hidden_channels(xyz.nb9.xptv.data.playback.HiddenChannelEntity).\n Expected:\n", infoHiddenChannels, "\n Found:\n", existingHiddenChannels), false);
        }
        // ownerSourceId takes key position 1 and id takes position 2. sourceId takes 0 and false
        // because it is neither in the key nor NOT NULL.
        Map<String, ColumnInfo> columnsPlaylistChannels = new LinkedHashMap<>();
        columnsPlaylistChannels.put("ownerSourceId", new ColumnInfo(1, 1, "ownerSourceId", "TEXT", null, true));
        columnsPlaylistChannels.put("id", new ColumnInfo(2, 1, "id", "TEXT", null, true));
        columnsPlaylistChannels.put("sourceId", new ColumnInfo(0, 1, "sourceId", "TEXT", null, false));
        columnsPlaylistChannels.put("tvgName", new ColumnInfo(0, 1, "tvgName", "TEXT", null, false));
        columnsPlaylistChannels.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        columnsPlaylistChannels.put("streamUrl", new ColumnInfo(0, 1, "streamUrl", "TEXT", null, true));
        columnsPlaylistChannels.put("groupTitle", new ColumnInfo(0, 1, "groupTitle", "TEXT", null, false));
        columnsPlaylistChannels.put("logoUrl", new ColumnInfo(0, 1, "logoUrl", "TEXT", null, false));
        columnsPlaylistChannels.put("previewImageUrl", new ColumnInfo(0, 1, "previewImageUrl", "TEXT", null, false));
        columnsPlaylistChannels.put("currentProgramTitle", new ColumnInfo(0, 1, "currentProgramTitle", "TEXT", null, false));
        columnsPlaylistChannels.put("nextProgramTitle", new ColumnInfo(0, 1, "nextProgramTitle", "TEXT", null, false));
        columnsPlaylistChannels.put("playlistSourceId", new ColumnInfo(0, 1, "playlistSourceId", "TEXT", null, false));
        columnsPlaylistChannels.put("playlistSourceName", new ColumnInfo(0, 1, "playlistSourceName", "TEXT", null, false));
        columnsPlaylistChannels.put("playlistSourceUrl", new ColumnInfo(0, 1, "playlistSourceUrl", "TEXT", null, false));
        columnsPlaylistChannels.put("detectedPlaybackSourceType", new ColumnInfo(0, 1, "detectedPlaybackSourceType", "TEXT", null, false));
        // A nullable INTEGER, so a channel may be stored with no variant index at all. The same
        // column name in selected_channel_variants is also nullable.
        columnsPlaylistChannels.put("selectedVariantIndex", new ColumnInfo(0, 1, "selectedVariantIndex", "INTEGER", null, false));
        columnsPlaylistChannels.put("streamVariantsJson", new ColumnInfo(0, 1, "streamVariantsJson", "TEXT", null, false));
        columnsPlaylistChannels.put("mediaInfoJson", new ColumnInfo(0, 1, "mediaInfoJson", "TEXT", null, false));
        columnsPlaylistChannels.put("position", new ColumnInfo(0, 1, "position", "INTEGER", null, true));
        LinkedHashSet foreignKeysPlaylistChannels = new LinkedHashSet<>();
        LinkedHashSet indicesPlaylistChannels = new LinkedHashSet<>();
        TableInfo infoPlaylistChannels = new TableInfo("playlist_channels", columnsPlaylistChannels, foreignKeysPlaylistChannels, indicesPlaylistChannels);
        TableInfo existingPlaylistChannels = MediaUtils.readTableSchema(connection, "playlist_channels");
        if (!infoPlaylistChannels.equals(existingPlaylistChannels)) {
            return new ValidationResult(StringUtil.concat("playlist_channels(xyz.nb9.xptv.data.playback.PlaylistChannelEntity).\n Expected:\n", infoPlaylistChannels, "\n Found:\n", existingPlaylistChannels), false);
        }
        // position is key column 3 here, unlike the staging and favorites tables, where position
        // has 0.
        Map<String, ColumnInfo> columnsProgrammeEntries = new LinkedHashMap<>();
        columnsProgrammeEntries.put("ownerSourceId", new ColumnInfo(1, 1, "ownerSourceId", "TEXT", null, true));
        columnsProgrammeEntries.put("channelId", new ColumnInfo(2, 1, "channelId", "TEXT", null, true));
        columnsProgrammeEntries.put("position", new ColumnInfo(3, 1, "position", "INTEGER", null, true));
        columnsProgrammeEntries.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        columnsProgrammeEntries.put("startAtEpochMs", new ColumnInfo(0, 1, "startAtEpochMs", "INTEGER", null, true));
        columnsProgrammeEntries.put("stopAtEpochMs", new ColumnInfo(0, 1, "stopAtEpochMs", "INTEGER", null, true));
        LinkedHashSet foreignKeysProgrammeEntries = new LinkedHashSet<>();
        LinkedHashSet indicesProgrammeEntries = new LinkedHashSet<>();
        TableInfo infoProgrammeEntries = new TableInfo("programme_entries", columnsProgrammeEntries, foreignKeysProgrammeEntries, indicesProgrammeEntries);
        TableInfo existingProgrammeEntries = MediaUtils.readTableSchema(connection, "programme_entries");
        if (!infoProgrammeEntries.equals(existingProgrammeEntries)) {
            return new ValidationResult(StringUtil.concat("programme_entries(xyz.nb9.xptv.data.playback.ProgrammeEntryEntity).\n Expected:\n", infoProgrammeEntries, "\n Found:\n", existingProgrammeEntries), false);
        }
        // Twenty-seven columns with one key column, sourceId. Each *Count column and the three
        // state/stage columns are true, and the epoch, latency, error, origin, revision and
        // message columns are false.
        Map<String, ColumnInfo> columnsSourceRuntimeStates = new LinkedHashMap<>();
        columnsSourceRuntimeStates.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsSourceRuntimeStates.put("lastRefreshEpochMs", new ColumnInfo(0, 1, "lastRefreshEpochMs", "INTEGER", null, false));
        columnsSourceRuntimeStates.put("lastRefreshChannelCount", new ColumnInfo(0, 1, "lastRefreshChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("lastRefreshError", new ColumnInfo(0, 1, "lastRefreshError", "TEXT", null, false));
        columnsSourceRuntimeStates.put("lastDetectionEpochMs", new ColumnInfo(0, 1, "lastDetectionEpochMs", "INTEGER", null, false));
        columnsSourceRuntimeStates.put("detectedChannelCount", new ColumnInfo(0, 1, "detectedChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("reachableChannelCount", new ColumnInfo(0, 1, "reachableChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("averageLatencyMs", new ColumnInfo(0, 1, "averageLatencyMs", "INTEGER", null, false));
        columnsSourceRuntimeStates.put("lastEpgRefreshEpochMs", new ColumnInfo(0, 1, "lastEpgRefreshEpochMs", "INTEGER", null, false));
        columnsSourceRuntimeStates.put("lastEpgRefreshError", new ColumnInfo(0, 1, "lastEpgRefreshError", "TEXT", null, false));
        columnsSourceRuntimeStates.put("lastEpgRefreshOrigin", new ColumnInfo(0, 1, "lastEpgRefreshOrigin", "TEXT", null, false));
        columnsSourceRuntimeStates.put("capabilityScanRevision", new ColumnInfo(0, 1, "capabilityScanRevision", "TEXT", null, false));
        columnsSourceRuntimeStates.put("capabilityScanState", new ColumnInfo(0, 1, "capabilityScanState", "TEXT", null, true));
        columnsSourceRuntimeStates.put("capabilityTotalChannelCount", new ColumnInfo(0, 1, "capabilityTotalChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("capabilityScannedChannelCount", new ColumnInfo(0, 1, "capabilityScannedChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("capabilitySuccessfulChannelCount", new ColumnInfo(0, 1, "capabilitySuccessfulChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("capabilityFailedChannelCount", new ColumnInfo(0, 1, "capabilityFailedChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("capabilityProgressEpochMs", new ColumnInfo(0, 1, "capabilityProgressEpochMs", "INTEGER", null, false));
        columnsSourceRuntimeStates.put("capabilityScanError", new ColumnInfo(0, 1, "capabilityScanError", "TEXT", null, false));
        columnsSourceRuntimeStates.put("importStage", new ColumnInfo(0, 1, "importStage", "TEXT", null, true));
        columnsSourceRuntimeStates.put("epgImportState", new ColumnInfo(0, 1, "epgImportState", "TEXT", null, true));
        columnsSourceRuntimeStates.put("epgImportMessage", new ColumnInfo(0, 1, "epgImportMessage", "TEXT", null, false));
        columnsSourceRuntimeStates.put("previewTotalChannelCount", new ColumnInfo(0, 1, "previewTotalChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("previewProcessedChannelCount", new ColumnInfo(0, 1, "previewProcessedChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("previewSuccessfulChannelCount", new ColumnInfo(0, 1, "previewSuccessfulChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("previewFailedChannelCount", new ColumnInfo(0, 1, "previewFailedChannelCount", "INTEGER", null, true));
        columnsSourceRuntimeStates.put("previewProgressEpochMs", new ColumnInfo(0, 1, "previewProgressEpochMs", "INTEGER", null, false));
        LinkedHashSet foreignKeysSourceRuntimeStates = new LinkedHashSet<>();
        LinkedHashSet indicesSourceRuntimeStates = new LinkedHashSet<>();
        TableInfo infoSourceRuntimeStates = new TableInfo("source_runtime_states", columnsSourceRuntimeStates, foreignKeysSourceRuntimeStates, indicesSourceRuntimeStates);
        TableInfo existingSourceRuntimeStates = MediaUtils.readTableSchema(connection, "source_runtime_states");
        if (!infoSourceRuntimeStates.equals(existingSourceRuntimeStates)) {
            return new ValidationResult(StringUtil.concat("source_runtime_states(xyz.nb9.xptv.data.playback.SourceRuntimeStateEntity).\n Expected:\n", infoSourceRuntimeStates, "\n Found:\n", existingSourceRuntimeStates), false);
        }
        // position has 0 because the staging table's key is only (sourceId, channelId).
        Map<String, ColumnInfo> columnsCapabilityScanStagingChannels = new LinkedHashMap<>();
        columnsCapabilityScanStagingChannels.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsCapabilityScanStagingChannels.put("channelId", new ColumnInfo(2, 1, "channelId", "TEXT", null, true));
        columnsCapabilityScanStagingChannels.put("position", new ColumnInfo(0, 1, "position", "INTEGER", null, true));
        columnsCapabilityScanStagingChannels.put("channelJson", new ColumnInfo(0, 1, "channelJson", "TEXT", null, true));
        LinkedHashSet foreignKeysCapabilityScanStagingChannels = new LinkedHashSet<>();
        LinkedHashSet indicesCapabilityScanStagingChannels = new LinkedHashSet<>();
        TableInfo infoCapabilityScanStagingChannels = new TableInfo("capability_scan_staging_channels", columnsCapabilityScanStagingChannels, foreignKeysCapabilityScanStagingChannels, indicesCapabilityScanStagingChannels);
        TableInfo existingCapabilityScanStagingChannels = MediaUtils.readTableSchema(connection, "capability_scan_staging_channels");
        if (!infoCapabilityScanStagingChannels.equals(existingCapabilityScanStagingChannels)) {
            return new ValidationResult(StringUtil.concat("capability_scan_staging_channels(xyz.nb9.xptv.data.playback.CapabilityScanStagingChannelEntity).\n Expected:\n", infoCapabilityScanStagingChannels, "\n Found:\n", existingCapabilityScanStagingChannels), false);
        }
        // streamUrl is required but sits outside the key, matching its DDL. Only sourceId and
        // channelId carry key positions.
        Map<String, ColumnInfo> columnsSelectedChannelVariants = new LinkedHashMap<>();
        columnsSelectedChannelVariants.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsSelectedChannelVariants.put("channelId", new ColumnInfo(2, 1, "channelId", "TEXT", null, true));
        columnsSelectedChannelVariants.put("streamUrl", new ColumnInfo(0, 1, "streamUrl", "TEXT", null, true));
        columnsSelectedChannelVariants.put("selectedVariantIndex", new ColumnInfo(0, 1, "selectedVariantIndex", "INTEGER", null, false));
        columnsSelectedChannelVariants.put("variantIdentityKey", new ColumnInfo(0, 1, "variantIdentityKey", "TEXT", null, false));
        LinkedHashSet foreignKeysSelectedChannelVariants = new LinkedHashSet<>();
        LinkedHashSet indicesSelectedChannelVariants = new LinkedHashSet<>();
        TableInfo infoSelectedChannelVariants = new TableInfo("selected_channel_variants", columnsSelectedChannelVariants, foreignKeysSelectedChannelVariants, indicesSelectedChannelVariants);
        TableInfo existingSelectedChannelVariants = MediaUtils.readTableSchema(connection, "selected_channel_variants");
        if (!infoSelectedChannelVariants.equals(existingSelectedChannelVariants)) {
            return new ValidationResult(StringUtil.concat("selected_channel_variants(xyz.nb9.xptv.data.playback.SelectedChannelVariantEntity).\n Expected:\n", infoSelectedChannelVariants, "\n Found:\n", existingSelectedChannelVariants), false);
        }
        // The smallest table, with a two-column key and one required value column.
        Map<String, ColumnInfo> columnsSelectedChannelVideoScaleModes = new LinkedHashMap<>();
        columnsSelectedChannelVideoScaleModes.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsSelectedChannelVideoScaleModes.put("channelId", new ColumnInfo(2, 1, "channelId", "TEXT", null, true));
        columnsSelectedChannelVideoScaleModes.put("scaleMode", new ColumnInfo(0, 1, "scaleMode", "TEXT", null, true));
        LinkedHashSet foreignKeysSelectedChannelVideoScaleModes = new LinkedHashSet<>();
        LinkedHashSet indicesSelectedChannelVideoScaleModes = new LinkedHashSet<>();
        TableInfo infoSelectedChannelVideoScaleModes = new TableInfo("selected_channel_video_scale_modes", columnsSelectedChannelVideoScaleModes, foreignKeysSelectedChannelVideoScaleModes, indicesSelectedChannelVideoScaleModes);
        TableInfo existingSelectedChannelVideoScaleModes = MediaUtils.readTableSchema(connection, "selected_channel_video_scale_modes");
        if (!infoSelectedChannelVideoScaleModes.equals(existingSelectedChannelVideoScaleModes)) {
            return new ValidationResult(StringUtil.concat("selected_channel_video_scale_modes(xyz.nb9.xptv.data.playback.SelectedChannelVideoScaleEntity).\n Expected:\n", infoSelectedChannelVideoScaleModes, "\n Found:\n", existingSelectedChannelVideoScaleModes), false);
        }
        // The second key column is streamUrl, not channelId, matching PRIMARY KEY(`sourceId`,
        // `streamUrl`). channelCount is a nullable INTEGER, while roleFlags is a required one.
        Map<String, ColumnInfo> columnsSelectedLineAudioTracks = new LinkedHashMap<>();
        columnsSelectedLineAudioTracks.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsSelectedLineAudioTracks.put("streamUrl", new ColumnInfo(2, 1, "streamUrl", "TEXT", null, true));
        columnsSelectedLineAudioTracks.put("language", new ColumnInfo(0, 1, "language", "TEXT", null, false));
        columnsSelectedLineAudioTracks.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, false));
        columnsSelectedLineAudioTracks.put("roleFlags", new ColumnInfo(0, 1, "roleFlags", "INTEGER", null, true));
        columnsSelectedLineAudioTracks.put("channelCount", new ColumnInfo(0, 1, "channelCount", "INTEGER", null, false));
        columnsSelectedLineAudioTracks.put("sampleMimeType", new ColumnInfo(0, 1, "sampleMimeType", "TEXT", null, false));
        LinkedHashSet foreignKeysSelectedLineAudioTracks = new LinkedHashSet<>();
        LinkedHashSet indicesSelectedLineAudioTracks = new LinkedHashSet<>();
        TableInfo infoSelectedLineAudioTracks = new TableInfo("selected_line_audio_tracks", columnsSelectedLineAudioTracks, foreignKeysSelectedLineAudioTracks, indicesSelectedLineAudioTracks);
        TableInfo existingSelectedLineAudioTracks = MediaUtils.readTableSchema(connection, "selected_line_audio_tracks");
        if (!infoSelectedLineAudioTracks.equals(existingSelectedLineAudioTracks)) {
            return new ValidationResult(StringUtil.concat("selected_line_audio_tracks(xyz.nb9.xptv.data.playback.SelectedLineAudioTrackEntity).\n Expected:\n", infoSelectedLineAudioTracks, "\n Found:\n", existingSelectedLineAudioTracks), false);
        }
        // mode and roleFlags are the only required non-key columns, and the subtitle's own id is
        // nullable. Both key columns match the audio track table.
        Map<String, ColumnInfo> columnsSelectedLineSubtitles = new LinkedHashMap<>();
        columnsSelectedLineSubtitles.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsSelectedLineSubtitles.put("streamUrl", new ColumnInfo(2, 1, "streamUrl", "TEXT", null, true));
        columnsSelectedLineSubtitles.put("mode", new ColumnInfo(0, 1, "mode", "TEXT", null, true));
        columnsSelectedLineSubtitles.put("id", new ColumnInfo(0, 1, "id", "TEXT", null, false));
        columnsSelectedLineSubtitles.put("language", new ColumnInfo(0, 1, "language", "TEXT", null, false));
        columnsSelectedLineSubtitles.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, false));
        columnsSelectedLineSubtitles.put("roleFlags", new ColumnInfo(0, 1, "roleFlags", "INTEGER", null, true));
        columnsSelectedLineSubtitles.put("sampleMimeType", new ColumnInfo(0, 1, "sampleMimeType", "TEXT", null, false));
        LinkedHashSet foreignKeysSelectedLineSubtitles = new LinkedHashSet<>();
        LinkedHashSet indicesSelectedLineSubtitles = new LinkedHashSet<>();
        TableInfo infoSelectedLineSubtitles = new TableInfo("selected_line_subtitles", columnsSelectedLineSubtitles, foreignKeysSelectedLineSubtitles, indicesSelectedLineSubtitles);
        TableInfo existingSelectedLineSubtitles = MediaUtils.readTableSchema(connection, "selected_line_subtitles");
        if (!infoSelectedLineSubtitles.equals(existingSelectedLineSubtitles)) {
            return new ValidationResult(StringUtil.concat("selected_line_subtitles(xyz.nb9.xptv.data.playback.SelectedLineSubtitleEntity).\n Expected:\n", infoSelectedLineSubtitles, "\n Found:\n", existingSelectedLineSubtitles), false);
        }
        // contentKey takes key position 3 after sourceId and channelId, and positionEpochMs is the
        // single false flag in this block.
        Map<String, ColumnInfo> columnsChannelPlaybackProgress = new LinkedHashMap<>();
        columnsChannelPlaybackProgress.put("sourceId", new ColumnInfo(1, 1, "sourceId", "TEXT", null, true));
        columnsChannelPlaybackProgress.put("channelId", new ColumnInfo(2, 1, "channelId", "TEXT", null, true));
        columnsChannelPlaybackProgress.put("contentKey", new ColumnInfo(3, 1, "contentKey", "TEXT", null, true));
        columnsChannelPlaybackProgress.put("positionMs", new ColumnInfo(0, 1, "positionMs", "INTEGER", null, true));
        columnsChannelPlaybackProgress.put("durationMs", new ColumnInfo(0, 1, "durationMs", "INTEGER", null, true));
        columnsChannelPlaybackProgress.put("updatedAtEpochMs", new ColumnInfo(0, 1, "updatedAtEpochMs", "INTEGER", null, true));
        columnsChannelPlaybackProgress.put("positionEpochMs", new ColumnInfo(0, 1, "positionEpochMs", "INTEGER", null, false));
        LinkedHashSet foreignKeysChannelPlaybackProgress = new LinkedHashSet<>();
        LinkedHashSet indicesChannelPlaybackProgress = new LinkedHashSet<>();
        TableInfo infoChannelPlaybackProgress = new TableInfo("channel_playback_progress", columnsChannelPlaybackProgress, foreignKeysChannelPlaybackProgress, indicesChannelPlaybackProgress);
        TableInfo existingChannelPlaybackProgress = MediaUtils.readTableSchema(connection, "channel_playback_progress");
        if (!infoChannelPlaybackProgress.equals(existingChannelPlaybackProgress)) {
            return new ValidationResult(StringUtil.concat("channel_playback_progress(xyz.nb9.xptv.data.playback.ChannelPlaybackProgressEntity).\n Expected:\n", infoChannelPlaybackProgress, "\n Found:\n", existingChannelPlaybackProgress), false);
        }
        // Reached only after all thirteen comparisons pass. The message is null and the result
        // reports a valid schema.
        return new ValidationResult(null, true);
    }
}
