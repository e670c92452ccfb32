/*
 * An alias plus two read-only extension properties that expose the runtime state's capability-scan
 * state and revision under shorter names.
 */
package unnamed

/**
 * A source's capability-scan record as the scan in StreamSourceManager reads it: the source's
 * runtime state, whose scan fields hold the phase and the revision being scanned.
 */
typealias SourceScanRecord = PersistedSourceRuntimeState

val PersistedSourceRuntimeState.phase: ScanPhase
    get() = capabilityScanState

val PersistedSourceRuntimeState.revision: String?
    get() = capabilityScanRevision
