/*
 * Kotlin-side aliases for function and rule types, plus two helpers: resolve returns a channel's
 * resolved sources, and summarize copies a source with a new import time.
 */
package unnamed

typealias LoopCondition = () -> Boolean

typealias TickAction = (Long) -> Unit

typealias ConfigOwner = ContentTypeRule

/** The network options the cache data source factories take: the content-type rule of the request. */
typealias NetworkOptions = ContentTypeRule

/** Every line of the channel as the player slots open them. */
fun resolve(channel: PlaylistChannel): List<ResolvedMedia> {
    // The cast is unchecked: elements are not tested, so one of another type fails only where it
    // is read.
    @Suppress("UNCHECKED_CAST")
    return SourceResolver.resolveSources(channel).sources as List<ResolvedMedia>
}

/** The source with its import time replaced, so two summaries differ only in what the user set. */
fun summarize(source: PlaylistSource, importedAtEpochMs: Long?): PlaylistSource =
    PlaylistSource.copyWith(source, importedAtEpochMs, null, 64)

