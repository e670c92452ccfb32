/*
 * Drives an import from start to stored result. importSource loads a source's channels by its
 * kind, passes them to store, then loads the guide and copies its outcome into the import status.
 * importFile and importText build a new one-time source and go through importRequest to store.
 * store attaches the source's fields and template logos to every channel, writes source and
 * channels to the repository, saves the source list and updates the runtime state. Every path sets
 * repository.importStatus through status, and the loading flags are cleared in finally blocks.
 */
package unnamed;

import android.net.Uri;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import xyz.nb9.xptv.MainActivity;

/**
 * Imports channels into the repository through the playlist loaders: an M3U URL, an Xtream
 * server's live streams, a local file, or playlist text sent from the phone page. Each call blocks
 * until the channels are stored, so callers run it off the main thread. The stored source list
 * lives in the repository's CacheFiles ("sources_json").
 */
public final class SourceImport {
    public final ChannelRepository repository;
    public final PlaylistLoader xtreamLoader;

    public SourceImport(ChannelRepository repository) {
        // The Xtream loader defaults to a new PlaylistLoader(0); the other constructor lets a
        // caller pass one in.
        this(repository, new PlaylistLoader(0));
    }

    public SourceImport(ChannelRepository repository, PlaylistLoader xtreamLoader) {
        this.repository = repository;
        this.xtreamLoader = xtreamLoader;
    }

    /** The sources saved in the repository's CacheFiles; an empty list when none are stored. */
    public static List loadSources(CacheFiles files) {
        return (List) new PlaylistSourceCoroutine(null, files, null, 14).invokeSuspend(UnitValue.INSTANCE);
    }

    public static void saveSources(CacheFiles files, List sources) {
        new PlaylistSourceCoroutine(files, sources, null, 15).invokeSuspend(UnitValue.INSTANCE);
    }

    /** Saves the repository's current source list. */
    public void saveSources() {
        // Without cache files or their preferences, nothing is written and the call returns
        // quietly.
        if (repository.cacheFiles != null && repository.cacheFiles.preferences != null) {
            saveSources(repository.cacheFiles, repository.getSources());
        }
    }

    /**
     * Loads the source's channels by its kind and stores them: REMOTE_URL and IMPORTED_ONCE read
     * the playlist URL (with the source's user agent and headers), XTREAM_CODES asks the server
     * for its live categories and streams. The source keeps the EPG URL the playlist names and the
     * import time; then its guide is loaded (EpgRefreshKt.importGuide). Failures of the playlist
     * (the loaders' IOException too) leave the stored channels as they were, turn the import status
     * FAILED with their message, and are rethrown.
     */
    public List importSource(PlaylistSource source) {
        return importSource(source, true);
    }

    /** As importSource; select false keeps the selected source (an import at start or in the background). */
    public List importSource(PlaylistSource source, boolean select) {
        // The loading flag is raised before any work and lowered in finally, so it drops on
        // success and failure alike.
        repository.setLoading(true);
        repository.importStatus = status(StatusKind.PROCESSING, null, source.id, 0);
        try {
            List channels;
            // Starts from the stored EPG URL. Only a non-blank URL from the playlist replaces it,
            // trimmed, so a blank one keeps the old value; Xtream imports always keep the stored
            // one.
            String embeddedEpgUrl = source.embeddedEpgUrl;
            if (source.sourceKind == SourceKind.XTREAM_CODES) {
                channels = (List) new PlaylistSourceCoroutine(source, xtreamLoader, null, 16).invokeSuspend(UnitValue.INSTANCE);
            } else {
                PlaylistLoadRequest request = source.toPlaylist();
                PlaylistLoadResult result = (PlaylistLoadResult) new PlaylistSourceCoroutine(request,
                        repository.playlistLoader, null, 12).invokeSuspend(UnitValue.INSTANCE);
                channels = result.channels;
                if (result.epgUrl != null && !result.epgUrl.trim().isEmpty()) {
                    embeddedEpgUrl = result.epgUrl.trim();
                }
            }
            // The source is stored as a copy stamped with the import time and the chosen EPG URL,
            // and that copy is what the repository keeps.
            List stored = store(PlaylistSource.copyWith(source, System.currentTimeMillis(), embeddedEpgUrl, 0), channels, select);
            repository.importStatus = status(StatusKind.DONE, null, source.id, stored.size());
            // The guide is loaded as the import's last stage; its failure is kept on the source, and
            // the status takes its outcome from the source's runtime state.
            EpgRefreshKt.importGuide(repository, source.id);
            // store has just set a runtime state for this source id, so the lookup finds one.
            PersistedSourceRuntimeState state = (PersistedSourceRuntimeState) repository.getUiState().sourceRuntimeStateById.get(source.id);
            // Keeps the DONE status fields and takes only the guide's import state and message.
            repository.importStatus = ImportStatus.copy(repository.importStatus, null, null, null, 0, 0, 0, 0, null,
                    state.epgImportState, state.epgImportMessage, 255);
            return stored;
        } catch (Exception e) {
            repository.importStatus = status(StatusKind.FAILED, e.getMessage(), source.id, 0);
            throw e;
        } finally {
            repository.setLoading(false);
        }
    }

    /**
     * DONE maps to a COMPLETE parse state, FAILED to FAILED, and anything else to IDLE. The guide
     * state starts as NOT_CONFIGURED until importSource copies in the real one.
     */
    private static ImportStatus status(StatusKind state, String message, String sourceId, int channelCount) {
        return new ImportStatus(state, message, sourceId, channelCount, 0, 0, 0,
                state == StatusKind.DONE ? ParseState.COMPLETE : state == StatusKind.FAILED ? ParseState.FAILED : ParseState.IDLE,
                EpgImportState.NOT_CONFIGURED, null, 0, 0, 0, 0, null);
    }

    /**
     * Imports a playlist file picked on the device as a new source that is read once; its name is
     * the file name without the extension.
     */
    public List importFile(MainActivity activity, Uri uri) {
        Object request = new PlaylistSourceCoroutine(activity, uri, null, 10).invokeSuspend(UnitValue.INSTANCE);
        // A null name makes importRequest name the source after the request's title.
        return importRequest(request, null);
    }

    /** Imports playlist text uploaded from the phone page as a new source read once. */
    public List importText(String fileName, String displayName, String content) {
        // A display name with text wins, trimmed ("  News " becomes "News"); a null or blank one
        // falls back to the file name.
        String name = displayName != null && !displayName.trim().isEmpty() ? displayName.trim() : fileName;
        return importRequest(new ApiRequest(fileName, name, content), name);
    }

    private List importRequest(Object request, String name) {
        ApiRequest file = (ApiRequest) request;
        // Unlike importSource, this path sets no FAILED status. An exception leaves importStatus
        // as it was and only clears the importing flag.
        repository.setLocalPlaylistFileImporting(true, null);
        try {
            List channels = (List) new PlaylistSourceCoroutine(null, file, null, 9).invokeSuspend(UnitValue.INSTANCE);
            // A fresh "local-" id with a random UUID makes every file import a new source instead
            // of replacing an earlier one.
            PlaylistSource source = new PlaylistSource("local-" + UUID.randomUUID(), name != null ? name : file.title,
                    "", null, System.currentTimeMillis(), EpgType.XMLTV, null, true, false, "", "", "",
                    PlayerBackend.EXOPLAYER, SourceKind.IMPORTED_ONCE, null);
            List stored = store(source, channels);
            repository.importStatus = status(StatusKind.DONE, null, source.id, stored.size());
            return stored;
        } finally {
            repository.setLocalPlaylistFileImporting(false, null);
        }
    }

    /**
     * Ties each channel to its source (id, name and URL), fills a missing logo from the source's
     * logo template ({name} and {id} are replaced by the channel's URL-encoded name and id), and
     * stores source and channels; with select the source becomes the selected one; its runtime state
     * takes the refresh time and channel count.
     */
    public List store(PlaylistSource source, List channels) {
        return store(source, channels, true);
    }

    public List store(PlaylistSource source, List channels, boolean select) {
        String template = source.logoTemplate == null ? "" : source.logoTemplate.trim();
        // Presized to the channel count, since every channel gets exactly one copy.
        ArrayList attached = new ArrayList(channels.size());
        for (Object item : channels) {
            PlaylistChannel channel = (PlaylistChannel) item;
            String logo = channel.logoUrl;
            // The template fills only logos that are null or blank; a template that trims to empty
            // leaves them as they are.
            if ((logo == null || logo.trim().isEmpty()) && !template.isEmpty()) {
                logo = template.replace("{name}", encode(channel.name)).replace("{id}", encode(channel.id));
            }
            // Every channel copy carries the source's id, name and m3u URL, plus the chosen logo.
            attached.add(PlaylistChannel.copy$default(channel, null, null, null, logo, null, null, null, null, source.id,
                    source.name, source.m3uUrl, null, null, null, null, false, null, 254943));
        }
        repository.upsertSource(repository.findSource(source.id), source);
        repository.replaceChannels(source.id, attached, select);
        // Saved after the upsert, so the written list already holds this source.
        saveSources();
        PersistedSourceRuntimeState state = (PersistedSourceRuntimeState) repository.getUiState().sourceRuntimeStateById.get(source.id);
        // Starts from the existing runtime state, or from a new one if none is stored, and sets
        // the refresh time to now and the channel count to the number of channels stored.
        repository.setSourceRuntimeState(source.id, PersistedSourceRuntimeState.copy$default(state != null ? state
                : new PersistedSourceRuntimeState(), System.currentTimeMillis(), attached.size(), null, null, 0, 0, null, null, null,
                null, null, null, 0, 0, 0, 0, null, null, null, null, null, 0, 0, 0, 0, null, 0x3FFFFF8));
        return attached;
    }

    private static String encode(String text) {
        try {
            // URLEncoder writes spaces as "+", which are replaced by "%20", so "Cat Show" becomes
            // "Cat%20Show". A null text encodes as empty.
            return URLEncoder.encode(text == null ? "" : text, StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
