package unnamed

/** The capability scan's phase as a source's scan record holds it: the same states as ScanStatus. */
typealias ScanPhase = ScanStatus
