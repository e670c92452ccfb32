/*
 * Calls step on the controller's host with 1 when mode is non-zero and with -1 when it is zero.
 */
package unnamed

internal class PumpStepLambda(
    private val source: LivePlaybackController,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        val host = source.host
        host.step(
            if (mode != 0) {
                1
            } else {
                -1
            },
        )
    }
}
