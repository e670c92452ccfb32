/*
 * Declares every query and write against the playback database, grouped by table. The tables cover
 * settings and the last played row, guide configuration, favourites and hidden channels, and
 * stored playlist channels. They also cover guide programmes, source runtime states, scan staging
 * channels, per-channel selections and playback progress. Most tables have a clear and insert
 * pair. A caller who replaces a table without holding an outer transaction leaves it briefly empty
 * between the two calls.
 */
package unnamed;

import java.util.List;

/**
 * Reads and writes of the playback database. Every call blocks and must run off the main thread;
 * each write runs in its own transaction unless the caller already holds one.
 */
public interface PlaybackStateDao {
    PlaybackStateEntity loadSettings();

    void savePlaybackState(PlaybackStateEntity state);

    void saveLastPlayed(String sourceId, String streamUrl, String channelId, String name);

    List<EpgSourceDto> loadEpgSources();

    void clearDefaultEpgConfigs();

    void insertDefaultEpgConfigs(List<EpgSourceDto> rows);

    List<StreamDto> loadFavorites();

    void clearFavoriteChannels();

    void insertFavoriteChannels(List<? extends StreamDto> rows);

    List<ExtraStreamDto> loadExtraStreams();

    void clearHiddenChannels();

    void insertHiddenChannels(List<? extends ExtraStreamDto> rows);

    List<PlaylistChannelEntity> loadPlaylistChannels();

    /**
     * Reads only the channels owned by the given source.
     */
    List<PlaylistChannelEntity> getChannels(String ownerSourceId);

    List<String> getChannelSourceIds();

    void insertChannels(List<PlaylistChannelEntity> rows);

    /**
     * Ids are bound as query parameters, which is why callers pass them in chunks (see
     * staleIdChunks).
     */
    void deleteChannels(String ownerSourceId, List<String> channelIds);

    void deleteChannelSource(String ownerSourceId);

    /**
     * Returns the number of rows changed, so 0 means the owner has no channel with that id.
     */
    int updateChannelStream(String ownerSourceId, String channelId, String streamUrl, int selectedVariantIndex);

    String loadPlaybackState(String ownerSourceId, String channelId);

    void saveChannelBatch(String mediaInfoJson, String ownerSourceId, String channelId);

    List<EpgProgramRow> loadProgrammes(String ownerSourceId);

    void insertEpgEntries(List<? extends EpgProgramRow> rows);

    void deleteEpgEntries(String ownerSourceId, List<String> channelIds);

    void deleteEpgForChannel(String ownerSourceId, String channelId);

    void deleteProgrammes(String ownerSourceId);

    void clearProgrammeTitles(String ownerSourceId);

    List<ChannelDto> loadSourceRuntimeStates();

    /**
     * Reads one source's runtime state; loadSourceRuntimeStates reads every source's.
     */
    ChannelDto loadSnapshot(String sourceId);

    void saveSnapshot(ChannelDto state);

    void deleteSnapshot(String sourceId);

    void clearSourceRuntimeStates();

    List<StagingChannelRow> loadChannelRecords(String sourceId);

    List<String> getStagingSourceIds();

    /**
     * An upsert, so staging the same channel again replaces its earlier row instead of adding a
     * duplicate.
     */
    void upsertStagingChannels(List<? extends ChannelRecord> rows);

    void deleteStagingChannels(String sourceId, List<String> channelIds);

    void deleteStagingSource(String sourceId);

    List<SelectedChannelVariant> loadSelectedVariants();

    void clearSelectedChannelVariants();

    void insertSelectedChannelVariants(List<SelectedChannelVariant> rows);

    List<ScheduleDto> loadSchedules();

    void clearSelectedChannelVideoScaleModes();

    void insertSelectedChannelVideoScaleModes(List<ScheduleDto> rows);

    List<ScheduleRecord> loadEntries();

    void clearSelectedLineAudioTracks();

    void insertSelectedLineAudioTracks(List<ScheduleRecord> rows);

    List<ProgramRecord> loadDefaultPrograms();

    void clearSelectedLineSubtitles();

    void insertSelectedLineSubtitles(List<ProgramRecord> rows);

    void deleteChannelStates(String sourceId, List<String> channelIds);

    /**
     * Looks up by source, channel and content key together, so one channel keeps a separate
     * position for each content key.
     */
    PlaybackProgressRecord loadPlaybackProgress(String sourceId, String channelId, String contentKey);

    void saveProgress(SourceRecord progress);

    /**
     * Removes one entry by all three keys; the one-argument overload below removes every progress
     * row of a source.
     */
    void deletePlaybackProgress(String sourceId, String channelId, String contentKey);

    void deletePlaybackProgress(String sourceId);

    void clearWatchPositions();

    void insertWatchPositions(List<? extends SourceRecord> rows);
}
