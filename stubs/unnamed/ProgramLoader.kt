// Stand-in for Coil's RealInterceptorChain, as the renamed build calls it: load hands the request to
// interceptors[index], with the chain that goes on from index + 1.
package unnamed

class ProgramLoader(
    val initialRequest: ImageRequest,
    val interceptors: List<FrameContext>,
    val index: Int,
    val request: ImageRequest,
    val size: Format,
    val eventListener: Filter,
    val cached: Boolean,
) {
    /**
     * Unlike Coil, this never checks that an interceptor kept the request's data, target and size
     * resolver.
     */
    suspend fun load(request: ImageRequest): Any? {
        val next = ProgramLoader(initialRequest, interceptors, index + 1, request, size, eventListener, cached)
        return interceptors[index].intercept(next)
    }
}
