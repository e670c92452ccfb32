/*
 * A single suspending request-and-answer call, untyped on both sides.
 */
package unnamed

/** Sends a source's request and returns the answer. */
interface SourceClient {
    suspend fun submit(request: Any?): Any?
}
