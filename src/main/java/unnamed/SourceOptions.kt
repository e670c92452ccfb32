/*
 * A one-method strategy builds a source's request, and the extension just hands the source to it.
 */
package unnamed

/** How the request for a source is built before SourceRequestRunner submits it. */
fun interface SourceOptions {
    fun toRequest(source: IptvSource): Any?
}

fun IptvSource.toRequest(options: SourceOptions): Any? = options.toRequest(this)
