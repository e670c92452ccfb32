/*
 * A plain value of three strings. Its file-playlist names are aliases set once from the same
 * constructor values, so fileName always equals url, title equals name and content equals
 * sourceId.
 */
package unnamed

/**
 * Three strings handed between the source screens and their workers: a queued request for a
 * source (url, name, source id), or a playlist read from a local file, where the same values are
 * the file name, the title and the playlist text.
 */
class ApiRequest(@JvmField val url: String, @JvmField val name: String, @JvmField val sourceId: String) {
    @JvmField
    val fileName: String = url

    @JvmField
    val title: String = name

    @JvmField
    val content: String = sourceId

    override fun equals(other: Any?): Boolean =
        other is ApiRequest && other.url == url && other.name == name && other.sourceId == sourceId

    /**
     * Combines the three hashes with the usual 31 multiplier, consistent with equals over the same
     * three fields.
     */
    override fun hashCode(): Int = (url.hashCode() * 31 + name.hashCode()) * 31 + sourceId.hashCode()

    override fun toString(): String = "ApiRequest(url=$url, name=$name, sourceId=$sourceId)"
}
