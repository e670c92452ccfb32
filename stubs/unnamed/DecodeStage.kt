// Stand-in for Coil's Decoder.Factory, as the renamed build's engine calls it: the request's own
// decoder for the fetched bytes, or null when it has none for them.
package unnamed

fun interface DecodeStage {
    fun create(source: ImageSource, options: RequestContext): ImageLoader?
}
