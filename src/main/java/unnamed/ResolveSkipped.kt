package unnamed

/** A resolve that was not run or not reported because its token was no longer active. */
object ResolveSkipped
