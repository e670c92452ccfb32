/*
 * Gives scan progress a second name and exposes its runtime state as the record.
 */
package unnamed

/**
 * The channels and scan record that StreamSourceManager.persistProgress saved: the same class as
 * CapabilityScanProgress, whose runtime state is the scan record.
 */
typealias PersistedProgress = CapabilityScanProgress

val CapabilityScanProgress.record: PersistedSourceRuntimeState
    get() = runtimeState
