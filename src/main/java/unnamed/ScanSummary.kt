/*
 * Gives ScanCounts the scan's name, with succeeded as an alias of successful.
 */
package unnamed

/** A capability scan's variant counts as StreamSourceManager reads them: the same class as ScanCounts. */
typealias ScanSummary = ScanCounts

val ScanCounts.succeeded: Int
    get() = successful
