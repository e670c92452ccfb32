package unnamed

/** Which session of the progress cache a load of a given identity and selection request belongs to. */
sealed interface SourceResolution

/** The load is the current one; its session is [session]. */
class FreshResolution(val session: ProgressSession?) : SourceResolution

/** The load is the pending one; its session is [session]. */
class PendingResolution(val session: ProgressSession?) : SourceResolution

/** The load is neither current nor pending. */
object MissingResolution : SourceResolution
