/*
 * Typealiases and extension properties here give the app's classes the names a coroutine task
 * reads them by, and a set of suspend helpers moves playlist reading, source restore, refresh and
 * progress saving onto Dispatchers.IO. The settings screen reaches the channel repository through
 * ActionDispatcher.stateHolder, which wraps it in a SettingsSources. SettingsSources rebuilds its
 * state from repository.getState() on every read. A refresh snapshots the channels by source
 * before and after re-importing, and refreshMessage turns the outcome into the text shown.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.nb9.xptv.MainActivity

// The names CoroutineTask.kt gives the app's classes, which are written under other
// names: the repository as the state holder, the settings dispatcher as the settings controller,
// the playback-state repository, the progress record about to be written, its
// channel_playback_progress row and the DAO callback that writes it.
typealias AppStateHolder = ChannelRepository
typealias PendingAction = ChannelEvent
typealias SettingsController = ActionDispatcher
typealias PlaybackRepository = PlaybackStateRepository
/**
 * PlaybackRecord and PlaybackProgress both name CatchupState, so a value of one type can be passed
 * wherever the other is expected.
 */
typealias PlaybackRecord = CatchupState
typealias PlaybackProgress = CatchupState
typealias PlaybackEntity = SourceRecord
typealias DaoOperation = PlayerActionHandler

/** The key's channel id and content key, by the names CoroutineTask reads them. */
val ChannelPlaybackProgressKey.contentId: String get() = channelId

val ChannelPlaybackProgressKey.itemId: String get() = contentKey

/** The record's position window: position and length, and the wall-clock time of the position. */
val CatchupState.position: Long get() = startMs

val CatchupState.duration: Long get() = endMs

val CatchupState.updatedAt: Long get() = updatedAtEpochMs

/**
 * Nullable: this is null whenever the record's anchorMs is null.
 */
val CatchupState.finishedAt: Long? get() = anchorMs

/** The database the DAO runs its statements on. */
val PlaybackStateDao.database: RoomDatabase get() = (this as CoroutineDispatchers).database

/** Writes the progress record (its channel_playback_progress row) through the repository's DAO. */
class SaveProgressBlock(
    private val repository: PlaybackRepository,
    private val progress: PlaybackProgress,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Any? {
    /**
     * The progress is turned into its record by toRecord before the DAO writes it. The block
     * always returns Unit, never null.
     */
    override suspend fun invoke(): Any? {
        repository.dao.saveProgress(progress.toRecord())
        return Unit
    }
}

/** Room's transaction runner as AppUtils2 keeps it, callable without the companion. */
suspend fun runTransaction(database: AppDatabase, block: suspend () -> Any?): Any? =
    AppUtils2.runTransaction(database, block)

/** Reads the playlist of a picked file (file name, title and text), off the main thread. */
suspend fun MainActivity.readLocalPlaylist(uri: Uri): ApiRequest = withContext(Dispatchers.IO) {
    // The coroutine body runs directly on the IO thread, with this activity and the uri. Its
    // result is cast to ApiRequest.
    PlaylistSourceCoroutine(this@readLocalPlaylist, uri, null, 10).invokeSuspend(Unit) as ApiRequest
}

/**
 * Puts back the sources saved in the repository's CacheFiles (SourceImport.saveSources), then imports
 * every source again, off the main thread; until then each shows its saved channels.
 */
suspend fun ChannelRepository.loadSources(force: Boolean) {
    withContext(Dispatchers.IO) {
        // Saved sources are restored only when the cache files have preferences. Otherwise the
        // import runs on the sources already in the repository.
        if (cacheFiles?.preferences != null) {
            for (source in SourceImport.loadSources(cacheFiles)) {
                // A saved source is added only if no source with its id exists yet, so a restored
                // copy never replaces a live one.
                if (findSource((source as PlaylistSource).id) == null) upsertSource(null, source)
            }
        }
        // The second argument is false here and true in refreshSources.
        importSources(force, false)
    }
}

/**
 * Re-imports the sources due for a refresh (see ChannelRepository.importSources), off the main
 * thread; with force every source is re-imported.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ChannelRepository.refreshSources(force: Boolean, notify: Boolean) {
    withContext(Dispatchers.IO) { importSources(force, true) }
}

/** The repository of the settings screen. */
val ActionDispatcher.stateHolder: SettingsSources get() = SettingsSources(viewModel)

/** The screen the settings messages go to (the activity's view actions). */
val ActionDispatcher.screen: ActionDispatcher get() = this

val ActionDispatcher.messages: MainViewActions get() = controllers.viewActions

val ActionDispatcher.context: Context get() = activity

/**
 * The message is handed on as given, null included.
 */
fun MainViewActions.show(message: String?) {
    invoke(message)
}

/** The message shown after a refresh of all sources: the failure, or how many channels there are now. */
fun refreshMessage(result: SourcesRefresh, context: Context): String =
    Bits.messageFor(result.result, context)
        ?: context.getString(xyz.nb9.xptv.R.string.native_settings_channel_count_pattern, result.result.channels.size)

/** A refresh of every source: its outcome, and whether any source's channels changed. */
class SourcesRefresh(@JvmField val result: OperationResult, @JvmField val changed: Boolean)

/**
 * The sources as the settings screen edits them: each with the id and name it is saved under and
 * whether it is the selected (active) one.
 */
class SettingsSources(private val repository: ChannelRepository) {
    val state: SettingsSourcesState
        get() {
            // A fresh snapshot is taken on every read, so the state always reflects the repository
            // at that moment.
            val state = repository.getState()
            return SettingsSourcesState(state.sources.map {
                // Every source in the state must be a PlaylistSource, or this cast throws.
                val source = it as PlaylistSource
                // active is true only for the source whose id equals selectedSourceId. If no id
                // matches, no row is active.
                SettingsSource(source.id, source.name, source.id == state.selectedSourceId)
            })
        }

    /** Re-imports every source; changed tells whether any source's channels differ afterwards. */
    suspend fun refreshAllSources(): SourcesRefresh = withContext(Dispatchers.IO) {
        // The before and after maps are compared with equals. For example, if source a gains a
        // channel, the maps differ and changed is true. A refresh that fails but leaves the
        // channels as they were reports false.
        val before = repository.getChannelsBySource()
        val result = repository.refreshAllSources()
        SourcesRefresh(result, before != repository.getChannelsBySource())
    }

    /** Saves the names of the given sources (matched by id) and stores the source list. */
    suspend fun saveSources(sources: List<SettingsSource>) = withContext(Dispatchers.IO) {
        // associate keeps the last name for a repeated id, so if two rows share an id, the later
        // row's name is the one saved.
        repository.renameSources(sources.associate { it.id to it.name })
    }
}

class SettingsSourcesState(val sources: List<SettingsSource>)

/**
 * As a data class, two rows are equal when id, name and active all match.
 */
data class SettingsSource(val id: String, val name: String, val active: Boolean)
