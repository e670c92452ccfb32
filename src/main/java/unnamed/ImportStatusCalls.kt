/*
 * Reads a web source page's import status through its WebSourceHandler. The handler's repository
 * supplies the current ImportStatus and ui state, and each source's runtime state supplies the
 * scan counts, error and stage. Nothing is cached: every property and call reads the repository
 * again. Merging runtime progress into a status is left to ChannelMappers.withProgress.
 */
package unnamed

/*
 * The names ImportStatusLambda uses for the local source page's import status, joined to the
 * classes that play those roles: the page's handler is the session, the repository its
 * controller, and a source's progress is its runtime state.
 */

/** Asks for the import status on behalf of the local source page. */
class ImportStatusOwner(@JvmField val session: WebSourceHandler)

val WebSourceHandler.controller: ChannelRepository
    get() = repository

/** The import status as the repository holds it now. */
fun ChannelRepository.refreshImportStatus(): ImportStatus = importStatus

/**
 * Reads the repository's state fresh on each call.
 */
fun ChannelRepository.currentSettings(): LiveTvUiState = getState()

/** The source whose import runs now. */
val LiveTvUiState.activeSourceId: String?
    get() = activeImportSourceId

/** The runtime state of each source, by source id. */
class SourceRuntime(@JvmField val states: Map<String, PersistedSourceRuntimeState>)

/**
 * Built anew from getState() on every read, so it shows the repository's state at that moment. The
 * map's value type is an unchecked cast, so an entry of another type fails only when it is read as
 * a runtime state.
 */
@Suppress("UNCHECKED_CAST")
val ChannelRepository.sourceRuntime: SourceRuntime
    get() = SourceRuntime(getState().sourceRuntimeStateById as Map<String, PersistedSourceRuntimeState>)

val PersistedSourceRuntimeState.parseState: ParseState
    get() = importStage

val PersistedSourceRuntimeState.scanStatus: ScanStatus
    get() = capabilityScanState

/** The channel media scan's error. */
val PersistedSourceRuntimeState.errorMessage: String?
    get() = capabilityScanError

val PersistedSourceRuntimeState.scannedCount: Int
    get() = capabilityScannedChannelCount

/**
 * Together with scannedCount this gives the scan's progress, for example 40 of 120 channels.
 */
val PersistedSourceRuntimeState.totalCount: Int
    get() = capabilityTotalChannelCount

/** Replaces state, message and sourceId; every other field is kept. */
fun ImportStatus.copy(
    state: StatusKind = this.state,
    message: String? = this.message,
    sourceId: String? = this.sourceId,
): ImportStatus = ImportStatus.copy(this, state, message, sourceId, 0, 0, 0, 0, null, null, null, 1016)

/** The status with the source's scan counts, import stage and EPG import state. */
fun applyRuntimeProgress(status: ImportStatus, state: PersistedSourceRuntimeState): ImportStatus =
    ChannelMappers.withProgress(status, state)
