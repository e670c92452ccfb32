package unnamed

/** One channel line's probe state in a capability scan: the same states as LoadState. */
typealias ScanState = LoadState
