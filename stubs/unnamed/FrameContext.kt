// Stand-in for Coil's Interceptor, as the renamed build calls it: one stage of an image request, which
// may hand the request on with chain.load.
package unnamed

interface FrameContext {
    suspend fun intercept(chain: ProgramLoader): Any?
}
