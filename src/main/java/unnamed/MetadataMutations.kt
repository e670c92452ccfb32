/*
 * Collects metadata edits in a Media3 ContentMetadataMutations and folds them, as bytes, into a
 * stored ContentMetadata. loadPreview is an open hook that throws here unless a subclass overrides
 * it.
 */
package unnamed

import androidx.media3.datasource.cache.ContentMetadataMutations
import java.nio.ByteBuffer

/**
 * The renamed build folded two roles under this name: Media3's ContentMetadataMutations (the
 * values to set on a cached resource's metadata, kept in the served class), and the channel
 * preview loader that CacheIndexStore.cachePreview calls. The loader role belongs to a subclass
 * that overrides loadPreview; a plain instance of the metadata role has none.
 */
open class MetadataMutations(private val kind: Int) {
    @JvmField
    val mutations = ContentMetadataMutations()

    fun putLong(value: Long, name: String): MetadataMutations {
        // Returns this so puts can chain; here the value is only recorded in mutations.
        mutations.set(name, value)
        return this
    }

    open suspend fun loadPreview(
        source: PlaylistSource,
        channel: PlaylistChannel,
        timestampMs: Long,
        session: RefreshGate,
    ): ChannelOverride? = throw UnsupportedOperationException("MetadataMutations($kind) has no preview loader")
}

/** The metadata with the mutations applied, stored the way Media3 stores them (a long as 8 big-endian bytes). */
fun ContentMetadata.withMutations(mutations: MetadataMutations): ContentMetadata {
    // Works on a copy and leaves the receiver untouched; removals run before edits, so a name in
    // both lists ends with the edited value.
    val values = HashMap<String, ByteArray>(metadata)
    for (name in mutations.mutations.removedValues) {
        values.remove(name)
    }
    for ((name, value) in mutations.mutations.editedValues) {
        // A Long becomes 8 big-endian bytes, so 1 is seven zero bytes followed by 1; a ByteArray
        // is copied, so later writes to the caller's array do not reach the stored metadata.
        values[name] = when (value) {
            is Long -> ByteBuffer.allocate(8).putLong(value).array()
            is String -> value.toByteArray(Charsets.UTF_8)
            is ByteArray -> value.copyOf()
            else -> throw IllegalArgumentException("Unsupported metadata value for $name")
        }
    }
    return ContentMetadata(values)
}
