// Stand-in for two library helpers that the renamed build merged under one name: Media3's
// Assertions.checkState and kotlinx.coroutines' coroutineScope.
package unnamed

import androidx.media3.common.util.Assertions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        Assertions.checkState(expression)
    }

    /** Runs block in a child scope and returns once it and every coroutine it started have finished. */
    suspend fun runScoped(block: suspend CoroutineScope.() -> Any?): Any? = coroutineScope(block)
}
