/*
 * Lets Kotlin callers pass log fields as name-to-value pairs. Each pair becomes a LogField, in
 * order, before the call reaches ImportLogger.logEvent.
 */
package unnamed

/** The import's log as PreviewImportCoroutine writes it: the fields come as name-to-value pairs. */
fun logEvent(event: String, sourceId: String?, channel: PlaylistChannel?, vararg fields: kotlin.Pair<String, String?>) {
    ImportLogger.logEvent(event, sourceId, channel, *fields.map { LogField(it.first, it.second) }.toTypedArray())
}
