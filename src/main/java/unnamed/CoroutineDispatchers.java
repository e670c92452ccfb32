/*
 * Every DAO method funnels into perform, which checks the calling thread and then does one of two
 * things. It runs a read callback on a fresh connection wrapper, or it runs a write callback
 * inside a transaction that commits only when the callback returns. Each table has a clear method
 * backed by a kind-numbered callback and an insert method backed by one of the EntityInsertAdapter
 * fields, and each adapter binds its entity in the column order of its INSERT OR REPLACE. Deletes
 * by many channel ids go through deleteByIds, which splits the ids into chunks of
 * MAX_IDS_PER_STATEMENT. Callbacks return Object and each public method casts the result to its
 * own return type, so a callback kind must match the method that uses it.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Room's generated side of PlaybackStateDao (PlaybackStateDao_Impl), under the name the renamed build
 * gives it. The statements themselves live in the
 * callbacks (ValueMapper, SourceQueryFunction, MultiFunction, PlaylistDatabaseOperation,
 * PlaylistChannelUrlUpdate, PlaybackAction, SqlStatementRunner, PlayerActionHandler); this class
 * picks the callback, hands it a connection and, for writes, a transaction.
 */
public final class CoroutineDispatchers implements PlaybackStateDao {
    /** SQLite allows 999 bound values per statement; one is taken by the source id. */
    public static final int MAX_IDS_PER_STATEMENT = 900;

    /**
     * Supplies the writable database that perform wraps for reads as well as writes, and the
     * begin, success and end calls that frame every write.
     */
    public final RoomDatabase database;

    /**
     * Holds the settings row. Because the insert is INSERT OR REPLACE, a row that clashes on a key
     * constraint replaces the stored one instead of failing.
     */
    public final EntityInsertAdapter<PlaybackStateEntity> playbackTable = new EntityInsertAdapter<PlaybackStateEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `playback_state` (`id`,`selectedSourceId`,`railAutoCollapseEnabled`,`compactMenuModeEnabled`,`hideGroupMenuEnabled`,`showChannelPreviewWindow`,`showChannelLogosInList`,`clockPosition`,`clockTimeFormat`,`channelInfoStyle`,`lastPlayedSourceId`,`lastPlayedStreamUrl`,`lastPlayedChannelId`,`lastPlayedName`,`defaultEpgEnabled`,`defaultEpgUrl`,`defaultEpgAutoRefreshIntervalMs`,`adjacentChannelPreloadEnabled`,`channelPreloadMode`,`preloadUhdChannels`,`playbackDecoderMode`,`hdrPlaybackEnabled`,`rtspTransportMode`,`playbackKeymapJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, PlaybackStateEntity entity) {
            // Indexes are 1-based and follow the column list in createQuery, so moving or adding a
            // column shifts every later index in both places.
            statement.bindLong(1, entity.id);
            bindNullableText(statement, 2, entity.selectedSourceId);
            // Booleans are stored as 1 for true and 0 for false, the same form the other adapters
            // use.
            statement.bindLong(3, entity.railAutoCollapseEnabled ? 1 : 0);
            statement.bindLong(4, entity.compactMenuModeEnabled ? 1 : 0);
            statement.bindLong(5, entity.hideGroupMenuEnabled ? 1 : 0);
            statement.bindLong(6, entity.showChannelPreviewWindow ? 1 : 0);
            statement.bindLong(7, entity.showChannelLogosInList ? 1 : 0);
            statement.bindText(8, entity.clockPosition);
            statement.bindText(9, entity.clockTimeFormat);
            statement.bindText(10, entity.channelInfoStyle);
            bindNullableText(statement, 11, entity.lastPlayedSourceId);
            bindNullableText(statement, 12, entity.lastPlayedStreamUrl);
            bindNullableText(statement, 13, entity.lastPlayedChannelId);
            bindNullableText(statement, 14, entity.lastPlayedName);
            statement.bindLong(15, entity.defaultEpgEnabled ? 1 : 0);
            statement.bindText(16, entity.defaultEpgUrl);
            statement.bindLong(17, entity.defaultEpgAutoRefreshIntervalMs);
            statement.bindLong(18, entity.adjacentChannelPreloadEnabled ? 1 : 0);
            statement.bindText(19, entity.channelPreloadMode);
            statement.bindLong(20, entity.preloadUhdChannels ? 1 : 0);
            statement.bindText(21, entity.playbackDecoderMode);
            statement.bindLong(22, entity.hdrPlaybackEnabled ? 1 : 0);
            statement.bindText(23, entity.rtspTransportMode);
            bindNullableText(statement, 24, entity.playbackKeymapJson);
        }
    };

    /**
     * All nine columns are bound with bindText or bindLong; none of them goes through a nullable
     * helper.
     */
    public final EntityInsertAdapter<EpgSourceDto> epgConfigTable = new EntityInsertAdapter<EpgSourceDto>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `default_epg_configs` (`id`,`name`,`url`,`type`,`enabled`,`userAgent`,`customHeadersRaw`,`autoRefreshIntervalMs`,`position`) VALUES (?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, EpgSourceDto entity) {
            statement.bindText(1, entity.id);
            statement.bindText(2, entity.name);
            statement.bindText(3, entity.url);
            statement.bindText(4, entity.type);
            statement.bindLong(5, entity.enabled ? 1 : 0);
            statement.bindText(6, entity.userAgent);
            statement.bindText(7, entity.customHeadersRaw);
            statement.bindLong(8, entity.autoRefreshIntervalMs);
            statement.bindLong(9, entity.position);
        }
    };

    /**
     * Uses the same five columns as hiddenTable below; the two adapters differ only in table name
     * and entity type.
     */
    public final EntityInsertAdapter<StreamDto> favoriteTable = new EntityInsertAdapter<StreamDto>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `favorite_channels` (`sourceId`,`streamUrl`,`channelId`,`name`,`position`) VALUES (?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, StreamDto entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.streamUrl);
            statement.bindText(3, entity.channelId);
            statement.bindText(4, entity.name);
            statement.bindLong(5, entity.position);
        }
    };

    public final EntityInsertAdapter<ExtraStreamDto> hiddenTable = new EntityInsertAdapter<ExtraStreamDto>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `hidden_channels` (`sourceId`,`streamUrl`,`channelId`,`name`,`position`) VALUES (?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, ExtraStreamDto entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.streamUrl);
            statement.bindText(3, entity.channelId);
            statement.bindText(4, entity.name);
            statement.bindLong(5, entity.position);
        }
    };

    /**
     * Fills 19 columns. The entity's streamVariants and mediaInfo fields land in
     * streamVariantsJson and mediaInfoJson, and selectedVariantIndex goes through the nullable
     * helper.
     */
    public final EntityInsertAdapter<PlaylistChannelEntity> playlistChannelTable = new EntityInsertAdapter<PlaylistChannelEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `playlist_channels` (`ownerSourceId`,`id`,`sourceId`,`tvgName`,`name`,`streamUrl`,`groupTitle`,`logoUrl`,`previewImageUrl`,`currentProgramTitle`,`nextProgramTitle`,`playlistSourceId`,`playlistSourceName`,`playlistSourceUrl`,`detectedPlaybackSourceType`,`selectedVariantIndex`,`streamVariantsJson`,`mediaInfoJson`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, PlaylistChannelEntity entity) {
            statement.bindText(1, entity.ownerSourceId);
            statement.bindText(2, entity.id);
            bindNullableText(statement, 3, entity.sourceId);
            bindNullableText(statement, 4, entity.tvgName);
            statement.bindText(5, entity.name);
            statement.bindText(6, entity.streamUrl);
            bindNullableText(statement, 7, entity.groupTitle);
            bindNullableText(statement, 8, entity.logoUrl);
            bindNullableText(statement, 9, entity.previewImageUrl);
            bindNullableText(statement, 10, entity.currentProgramTitle);
            bindNullableText(statement, 11, entity.nextProgramTitle);
            bindNullableText(statement, 12, entity.playlistSourceId);
            bindNullableText(statement, 13, entity.playlistSourceName);
            bindNullableText(statement, 14, entity.playlistSourceUrl);
            bindNullableText(statement, 15, entity.detectedPlaybackSourceType);
            bindNullableLong(statement, 16, entity.selectedVariantIndex);
            bindNullableText(statement, 17, entity.streamVariants);
            bindNullableText(statement, 18, entity.mediaInfo);
            statement.bindLong(19, entity.position);
        }
    };

    /**
     * The entity's startMs and endMs fill startAtEpochMs and stopAtEpochMs.
     */
    public final EntityInsertAdapter<EpgProgramRow> programmeTable = new EntityInsertAdapter<EpgProgramRow>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `programme_entries` (`ownerSourceId`,`channelId`,`position`,`title`,`startAtEpochMs`,`stopAtEpochMs`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, EpgProgramRow entity) {
            statement.bindText(1, entity.ownerSourceId);
            statement.bindText(2, entity.channelId);
            statement.bindLong(3, entity.position);
            statement.bindText(4, entity.title);
            statement.bindLong(5, entity.startMs);
            statement.bindLong(6, entity.endMs);
        }
    };

    /**
     * ChannelDto rows fill source_runtime_states. Counts and state names are always bound, while
     * timestamps, latency, errors, the origin, the scan revision and the import message go through
     * the nullable helpers.
     */
    public final EntityInsertAdapter<ChannelDto> channelTable = new EntityInsertAdapter<ChannelDto>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `source_runtime_states` (`sourceId`,`lastRefreshEpochMs`,`lastRefreshChannelCount`,`lastRefreshError`,`lastDetectionEpochMs`,`detectedChannelCount`,`reachableChannelCount`,`averageLatencyMs`,`lastEpgRefreshEpochMs`,`lastEpgRefreshError`,`lastEpgRefreshOrigin`,`capabilityScanRevision`,`capabilityScanState`,`capabilityTotalChannelCount`,`capabilityScannedChannelCount`,`capabilitySuccessfulChannelCount`,`capabilityFailedChannelCount`,`capabilityProgressEpochMs`,`capabilityScanError`,`importStage`,`epgImportState`,`epgImportMessage`,`previewTotalChannelCount`,`previewProcessedChannelCount`,`previewSuccessfulChannelCount`,`previewFailedChannelCount`,`previewProgressEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, ChannelDto entity) {
            statement.bindText(1, entity.sourceId);
            bindNullableLong(statement, 2, entity.lastRefreshEpochMs);
            statement.bindLong(3, entity.lastRefreshChannelCount);
            bindNullableText(statement, 4, entity.lastRefreshError);
            bindNullableLong(statement, 5, entity.lastDetectionEpochMs);
            statement.bindLong(6, entity.detectedChannelCount);
            statement.bindLong(7, entity.reachableChannelCount);
            bindNullableLong(statement, 8, entity.averageLatencyMs);
            bindNullableLong(statement, 9, entity.lastEpgRefreshEpochMs);
            bindNullableText(statement, 10, entity.lastEpgRefreshError);
            bindNullableText(statement, 11, entity.lastEpgRefreshOrigin);
            bindNullableText(statement, 12, entity.capabilityScanRevision);
            statement.bindText(13, entity.capabilityScanState);
            statement.bindLong(14, entity.capabilityTotalChannelCount);
            statement.bindLong(15, entity.capabilityScannedChannelCount);
            statement.bindLong(16, entity.capabilitySuccessfulChannelCount);
            statement.bindLong(17, entity.capabilityFailedChannelCount);
            bindNullableLong(statement, 18, entity.capabilityProgressEpochMs);
            bindNullableText(statement, 19, entity.capabilityScanError);
            statement.bindText(20, entity.importStage);
            statement.bindText(21, entity.epgImportState);
            bindNullableText(statement, 22, entity.epgImportMessage);
            statement.bindLong(23, entity.previewTotalChannelCount);
            statement.bindLong(24, entity.previewProcessedChannelCount);
            statement.bindLong(25, entity.previewSuccessfulChannelCount);
            statement.bindLong(26, entity.previewFailedChannelCount);
            bindNullableLong(statement, 27, entity.previewProgressEpochMs);
        }
    };

    /**
     * Stores one row per staged channel, with its position and with entity.json in channelJson.
     */
    public final EntityInsertAdapter<ChannelRecord> recordTable = new EntityInsertAdapter<ChannelRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `capability_scan_staging_channels` (`sourceId`,`channelId`,`position`,`channelJson`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, ChannelRecord entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.channelId);
            statement.bindLong(3, entity.position);
            statement.bindText(4, entity.json);
        }
    };

    /**
     * Both the variant index and the identity key are bound through the nullable helpers.
     */
    public final EntityInsertAdapter<SelectedChannelVariant> variantTable = new EntityInsertAdapter<SelectedChannelVariant>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `selected_channel_variants` (`sourceId`,`channelId`,`streamUrl`,`selectedVariantIndex`,`variantIdentityKey`) VALUES (?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, SelectedChannelVariant entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.channelId);
            statement.bindText(3, entity.streamUrl);
            bindNullableLong(statement, 4, entity.selectedVariantIndex);
            bindNullableText(statement, 5, entity.variantIdentityKey);
        }
    };

    /**
     * ScheduleDto rows hold a channel's scale mode as text.
     */
    public final EntityInsertAdapter<ScheduleDto> scaleModeTable = new EntityInsertAdapter<ScheduleDto>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `selected_channel_video_scale_modes` (`sourceId`,`channelId`,`scaleMode`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, ScheduleDto entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.channelId);
            statement.bindText(3, entity.scaleMode);
        }
    };

    /**
     * ScheduleRecord rows hold a chosen audio track. roleFlags is always bound; language, label,
     * channel count and mime type may be NULL.
     */
    public final EntityInsertAdapter<ScheduleRecord> audioTrackTable = new EntityInsertAdapter<ScheduleRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `selected_line_audio_tracks` (`sourceId`,`streamUrl`,`language`,`label`,`roleFlags`,`channelCount`,`sampleMimeType`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, ScheduleRecord entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.streamUrl);
            bindNullableText(statement, 3, entity.language);
            bindNullableText(statement, 4, entity.label);
            statement.bindLong(5, entity.roleFlags);
            bindNullableLong(statement, 6, entity.channelCount);
            bindNullableText(statement, 7, entity.sampleMimeType);
        }
    };

    /**
     * ProgramRecord rows hold a chosen subtitle. mode and roleFlags are always bound; the track id
     * and the descriptive fields may be NULL.
     */
    public final EntityInsertAdapter<ProgramRecord> subtitleTable = new EntityInsertAdapter<ProgramRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `selected_line_subtitles` (`sourceId`,`streamUrl`,`mode`,`id`,`language`,`label`,`roleFlags`,`sampleMimeType`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, ProgramRecord entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.streamUrl);
            statement.bindText(3, entity.mode);
            bindNullableText(statement, 4, entity.id);
            bindNullableText(statement, 5, entity.language);
            bindNullableText(statement, 6, entity.label);
            statement.bindLong(7, entity.roleFlags);
            bindNullableText(statement, 8, entity.sampleMimeType);
        }
    };

    /**
     * SourceRecord rows are playback progress. Only positionEpochMs may be NULL; the other timings
     * are bound as longs.
     */
    public final EntityInsertAdapter<SourceRecord> sourceRecordTable = new EntityInsertAdapter<SourceRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `channel_playback_progress` (`sourceId`,`channelId`,`contentKey`,`positionMs`,`durationMs`,`updatedAtEpochMs`,`positionEpochMs`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SqliteStatement statement, SourceRecord entity) {
            statement.bindText(1, entity.sourceId);
            statement.bindText(2, entity.channelId);
            statement.bindText(3, entity.contentKey);
            statement.bindLong(4, entity.positionMs);
            statement.bindLong(5, entity.durationMs);
            statement.bindLong(6, entity.updatedAtEpochMs);
            bindNullableLong(statement, 7, entity.positionEpochMs);
        }
    };

    public CoroutineDispatchers(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Hands the block a connection on the database. As in Room, the call must come off the main
     * thread and not from a thread borrowed from a suspending transaction; a write runs inside a
     * transaction, which joins the caller's when one is open.
     */
    protected final Object perform(boolean write, Function<SqliteConnection, Object> block) {
        // Both checks throw before a connection is taken, so a call from the main thread fails at
        // once unless Room has been set up to allow main-thread queries.
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        // A new wrapper is built on every call, reads included, around the helper's writable
        // database.
        SupportConnection connection = new SupportConnection(database.getOpenHelper().getWritableDatabase());
        if (!write) {
            // Reads run with no transaction, so two separate reads can observe a write that lands
            // between them.
            return block.apply(connection);
        }
        database.beginTransaction();
        try {
            // If the block throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the work back before the exception reaches the caller.
            Object result = block.apply(connection);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> list(Object rows) {
        return (List<T>) rows;
    }

    /**
     * kind picks ValueMapper's statement. Across this class, writes use kinds 3, 4, 5, 8 and 10 to
     * 13, and reads use 0, 1, 2, 6, 7, 9 and 14 to 18. For a write, the callback's result is
     * dropped.
     */
    private void valueMapperWrite(int kind) {
        perform(true, connection -> new ValueMapper(kind).execute(connection));
    }

    /**
     * SourceQueryFunction takes the id first and the kind second. Writes here use kinds 6 to 10
     * and reads use kinds 2 to 5.
     */
    private void sourceWrite(int kind, String id) {
        perform(true, connection -> new SourceQueryFunction(id, kind).apply(connection));
    }

    /** Runs sql once per chunk of ids; sql ends in an IN list with one placeholder per id. */
    private void deleteByIds(String sqlPrefix, String key, List<String> ids) {
        // With no ids nothing runs at all, not even a transaction.
        if (ids.isEmpty()) {
            return;
        }
        perform(true, connection -> {
            // Example: 2,000 ids give chunks starting at 0, 900 and 1,800, holding 900, 900 and
            // 200 ids, so three statements run.
            for (int start = 0; start < ids.size(); start += MAX_IDS_PER_STATEMENT) {
                // The chunk is copied out of the subList view, so the runner holds a list of its
                // own, separate from the caller's.
                List<String> chunk = new ArrayList<>(ids.subList(start, Math.min(ids.size(), start + MAX_IDS_PER_STATEMENT)));
                StringBuilder sql = new StringBuilder(sqlPrefix).append(" IN (");
                for (int i = 0; i < chunk.size(); i++) {
                    sql.append(i == 0 ? "?" : ",?");
                }
                // A chunk of three ids yields the prefix followed by " IN (?,?,?)".
                sql.append(")");
                // The prefix's own placeholder plus a full chunk makes 901 bound values in one
                // statement.
                new SqlStatementRunner(sql.toString(), key, chunk, 0).invoke(connection);
            }
            // All chunks share one transaction, so a failure in a later chunk also undoes the
            // earlier ones.
            return UnitValue.INSTANCE;
        });
    }

    private <T> void insertAll(EntityInsertAdapter<T> adapter, List<? extends T> rows) {
        // perform opens a write transaction even when rows is empty. The adapter inserts every row
        // inside it, so a failing row undoes the rows inserted before it.
        perform(true, connection -> {
            adapter.insert(connection, rows);
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public PlaybackStateEntity loadSettings() {
        // This read runs outside any transaction. The callback's result is cast to the entity, so
        // a null result is returned as null.
        return (PlaybackStateEntity) perform(false, connection -> new MultiFunction(-1).apply(connection));
    }

    @Override
    public void savePlaybackState(PlaybackStateEntity state) {
        // PlayerActionHandler receives this DAO along with the entity. The kinds used here are 8
        // for a runtime state, 9 for a staging row, 10 for settings and 11 for progress.
        perform(true, connection -> new PlayerActionHandler(this, 10, state).invoke(connection));
    }

    @Override
    public void saveLastPlayed(String sourceId, String streamUrl, String channelId, String name) {
        // The four last-played values go to PlaybackAction kind 0 in one write, in the same order
        // as the parameters.
        perform(true, connection -> new PlaybackAction(sourceId, streamUrl, channelId, name, 0).invoke(connection));
    }

    @Override
    public List<EpgSourceDto> loadEpgSources() {
        return list(perform(false, connection -> new ValueMapper(17).execute(connection)));
    }

    @Override
    public void clearDefaultEpgConfigs() {
        // Clear and insert each commit on their own. Replacing the configs is all-or-nothing only
        // inside a transaction opened around both calls, which perform then joins.
        valueMapperWrite(12);
    }

    @Override
    public void insertDefaultEpgConfigs(List<EpgSourceDto> rows) {
        insertAll(epgConfigTable, rows);
    }

    @Override
    public List<StreamDto> loadFavorites() {
        return list(perform(false, connection -> new ValueMapper(18).execute(connection)));
    }

    @Override
    public void clearFavoriteChannels() {
        valueMapperWrite(10);
    }

    @Override
    public void insertFavoriteChannels(List<? extends StreamDto> rows) {
        // Rows go through favoriteTable, so a row that clashes with a stored key replaces it
        // rather than failing.
        insertAll(favoriteTable, rows);
    }

    @Override
    public List<ExtraStreamDto> loadExtraStreams() {
        // Read back as ExtraStreamDto, the type hiddenTable writes to hidden_channels.
        return list(perform(false, connection -> new ValueMapper(1).execute(connection)));
    }

    @Override
    public void clearHiddenChannels() {
        valueMapperWrite(3);
    }

    @Override
    public void insertHiddenChannels(List<? extends ExtraStreamDto> rows) {
        insertAll(hiddenTable, rows);
    }

    @Override
    public List<PlaylistChannelEntity> loadPlaylistChannels() {
        // Runs ValueMapper kind 7 with no owner argument, unlike getChannels, which passes
        // ownerSourceId.
        return list(perform(false, connection -> new ValueMapper(7).execute(connection)));
    }

    @Override
    public List<PlaylistChannelEntity> getChannels(String ownerSourceId) {
        return list(perform(false, connection -> new SourceQueryFunction(ownerSourceId, 5).apply(connection)));
    }

    @Override
    public List<String> getChannelSourceIds() {
        return list(perform(false, connection -> new ValueMapper(9).execute(connection)));
    }

    @Override
    public void insertChannels(List<PlaylistChannelEntity> rows) {
        insertAll(playlistChannelTable, rows);
    }

    @Override
    public void deleteChannels(String ownerSourceId, List<String> channelIds) {
        // Only the listed ids of this owner are deleted; an empty list deletes nothing and opens
        // no transaction.
        deleteByIds("DELETE FROM playlist_channels WHERE ownerSourceId = ? AND id", ownerSourceId, channelIds);
    }

    @Override
    public void deleteChannelSource(String ownerSourceId) {
        // Runs SourceQueryFunction kind 10 with the owner id; deleteChannels removes only the
        // listed ids instead.
        sourceWrite(10, ownerSourceId);
    }

    @Override
    public int updateChannelStream(String ownerSourceId, String channelId, String streamUrl, int selectedVariantIndex) {
        // The callback takes the index and URL before the owner and channel ids. Its Integer
        // result is unboxed into the int returned.
        return (Integer) perform(true, connection -> new PlaylistChannelUrlUpdate(selectedVariantIndex, streamUrl, ownerSourceId, channelId).execute(connection));
    }

    /** The stored media-info JSON of one channel, or null when the channel or its JSON is missing. */
    @Override
    public String loadPlaybackState(String ownerSourceId, String channelId) {
        return (String) perform(false, connection -> {
            // LIMIT 1 makes step read at most one row, even if several rows share both keys.
            SqliteStatement statement = connection.prepare("SELECT mediaInfoJson FROM playlist_channels WHERE ownerSourceId = ? AND id = ? LIMIT 1");
            try {
                statement.bindText(1, ownerSourceId);
                statement.bindText(2, channelId);
                // step returns false when there is no row, and isNull covers a stored NULL, so
                // text is read only from a real value.
                return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close();
            }
        });
    }

    @Override
    public void saveChannelBatch(String mediaInfoJson, String ownerSourceId, String channelId) {
        // Kind 0 takes the JSON first, then the owner and channel; kinds 1 and 2 take the source,
        // channel and content key.
        perform(true, connection -> new PlaylistDatabaseOperation(0, mediaInfoJson, ownerSourceId, channelId).call(connection));
    }

    @Override
    public List<EpgProgramRow> loadProgrammes(String ownerSourceId) {
        return list(perform(false, connection -> new SourceQueryFunction(ownerSourceId, 4).apply(connection)));
    }

    @Override
    public void insertEpgEntries(List<? extends EpgProgramRow> rows) {
        insertAll(programmeTable, rows);
    }

    @Override
    public void deleteEpgEntries(String ownerSourceId, List<String> channelIds) {
        deleteByIds("DELETE FROM programme_entries WHERE ownerSourceId = ? AND channelId", ownerSourceId, channelIds);
    }

    @Override
    public void deleteEpgForChannel(String ownerSourceId, String channelId) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(channelId);
        // Uses a one-element list with an "= ?" statement instead of deleteByIds' IN list; the
        // list is still passed to the runner.
        perform(true, connection -> new SqlStatementRunner("DELETE FROM programme_entries WHERE ownerSourceId = ? AND channelId = ?", ownerSourceId, ids, 0).invoke(connection));
    }

    @Override
    public void deleteProgrammes(String ownerSourceId) {
        sourceWrite(6, ownerSourceId);
    }

    @Override
    public void clearProgrammeTitles(String ownerSourceId) {
        sourceWrite(7, ownerSourceId);
    }

    @Override
    public List<ChannelDto> loadSourceRuntimeStates() {
        return list(perform(false, connection -> new ValueMapper(14).execute(connection)));
    }

    @Override
    public ChannelDto loadSnapshot(String sourceId) {
        // Returns one runtime state by source id, as SourceQueryFunction kind 2 returns it; a null
        // result stays null.
        return (ChannelDto) perform(false, connection -> new SourceQueryFunction(sourceId, 2).apply(connection));
    }

    @Override
    public void saveSnapshot(ChannelDto state) {
        perform(true, connection -> new PlayerActionHandler(this, 8, state).invoke(connection));
    }

    @Override
    public void deleteSnapshot(String sourceId) {
        // The statement's only placeholder is the source id, so the id list passed along is empty.
        perform(true, connection -> new SqlStatementRunner("DELETE FROM source_runtime_states WHERE sourceId = ?", sourceId, new ArrayList<String>(), 0).invoke(connection));
    }

    @Override
    public void clearSourceRuntimeStates() {
        valueMapperWrite(8);
    }

    @Override
    public List<StagingChannelRow> loadChannelRecords(String sourceId) {
        return list(perform(false, connection -> new SourceQueryFunction(sourceId, 3).apply(connection)));
    }

    @Override
    public List<String> getStagingSourceIds() {
        return list(perform(false, connection -> new ValueMapper(6).execute(connection)));
    }

    @Override
    public void upsertStagingChannels(List<? extends ChannelRecord> rows) {
        perform(true, connection -> {
            for (ChannelRecord row : rows) {
                // Rows are written one at a time through PlayerActionHandler kind 9, inside the
                // single transaction opened above, so a failing row rolls back the rows written
                // before it.
                new PlayerActionHandler(this, 9, row).invoke(connection);
            }
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public void deleteStagingChannels(String sourceId, List<String> channelIds) {
        deleteByIds("DELETE FROM capability_scan_staging_channels WHERE sourceId = ? AND channelId", sourceId, channelIds);
    }

    @Override
    public void deleteStagingSource(String sourceId) {
        // Runs SourceQueryFunction kind 8 with the source id; deleteStagingChannels removes only
        // the listed channels instead.
        sourceWrite(8, sourceId);
    }

    @Override
    public List<SelectedChannelVariant> loadSelectedVariants() {
        return list(perform(false, connection -> new ValueMapper(15).execute(connection)));
    }

    @Override
    public void clearSelectedChannelVariants() {
        valueMapperWrite(5);
    }

    @Override
    public void insertSelectedChannelVariants(List<SelectedChannelVariant> rows) {
        insertAll(variantTable, rows);
    }

    @Override
    public List<ScheduleDto> loadSchedules() {
        // Read back as ScheduleDto, the type scaleModeTable writes.
        return list(perform(false, connection -> new ValueMapper(2).execute(connection)));
    }

    @Override
    public void clearSelectedChannelVideoScaleModes() {
        valueMapperWrite(13);
    }

    @Override
    public void insertSelectedChannelVideoScaleModes(List<ScheduleDto> rows) {
        insertAll(scaleModeTable, rows);
    }

    @Override
    public List<ScheduleRecord> loadEntries() {
        // Read back as ScheduleRecord, the type audioTrackTable writes.
        return list(perform(false, connection -> new ValueMapper(0).execute(connection)));
    }

    @Override
    public void clearSelectedLineAudioTracks() {
        valueMapperWrite(4);
    }

    @Override
    public void insertSelectedLineAudioTracks(List<ScheduleRecord> rows) {
        insertAll(audioTrackTable, rows);
    }

    @Override
    public List<ProgramRecord> loadDefaultPrograms() {
        // Read back as ProgramRecord, the type subtitleTable writes.
        return list(perform(false, connection -> new ValueMapper(16).execute(connection)));
    }

    @Override
    public void clearSelectedLineSubtitles() {
        valueMapperWrite(11);
    }

    @Override
    public void insertSelectedLineSubtitles(List<ProgramRecord> rows) {
        insertAll(subtitleTable, rows);
    }

    /** A channel's stored choices and progress go with it: variant, scale mode and playback progress. */
    @Override
    public void deleteChannelStates(String sourceId, List<String> channelIds) {
        perform(true, connection -> {
            // Each deleteByIds opens a nested transaction inside this one, so the three tables
            // change together or, on a failure, not at all. An empty id list opens only the outer
            // transaction.
            deleteByIds("DELETE FROM selected_channel_variants WHERE sourceId = ? AND channelId", sourceId, channelIds);
            deleteByIds("DELETE FROM selected_channel_video_scale_modes WHERE sourceId = ? AND channelId", sourceId, channelIds);
            deleteByIds("DELETE FROM channel_playback_progress WHERE sourceId = ? AND channelId", sourceId, channelIds);
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public PlaybackProgressRecord loadPlaybackProgress(String sourceId, String channelId, String contentKey) {
        // Looks up one progress entry by source, channel and content key through kind 2, and casts
        // the result to PlaybackProgressRecord.
        return (PlaybackProgressRecord) perform(false, connection -> new PlaylistDatabaseOperation(2, sourceId, channelId, contentKey).call(connection));
    }

    @Override
    public void saveProgress(SourceRecord progress) {
        perform(true, connection -> new PlayerActionHandler(this, 11, progress).invoke(connection));
    }

    @Override
    public void deletePlaybackProgress(String sourceId, String channelId, String contentKey) {
        // Removes one entry by all three keys, while the overload below removes every entry of a
        // source through SourceQueryFunction kind 9.
        perform(true, connection -> new PlaylistDatabaseOperation(1, sourceId, channelId, contentKey).call(connection));
    }

    @Override
    public void deletePlaybackProgress(String sourceId) {
        sourceWrite(9, sourceId);
    }

    @Override
    public void clearWatchPositions() {
        perform(true, connection -> {
            // Deletes every progress row of every source in one statement, with no key to bind.
            DebugLog.execSql(connection, "DELETE FROM channel_playback_progress");
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public void insertWatchPositions(List<? extends SourceRecord> rows) {
        // Inserts in bulk through sourceRecordTable in one transaction, unlike saveProgress, which
        // writes a single record through PlayerActionHandler kind 11.
        insertAll(sourceRecordTable, rows);
    }
}
