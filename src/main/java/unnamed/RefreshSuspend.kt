/*
 * Loads the item's snapshot, wraps it with the arguments in a RefreshUpdate, and launches that on
 * scope without awaiting it.
 */
package unnamed

import kotlinx.coroutines.launch

suspend fun RefreshCoordinator.refreshSuspend(now: Long, source: RefreshSource, item: RefreshTarget, force: Long?, flag: Boolean) {
    val current: RefreshSnapshot = loadSnapshot(ScopedTask(this, item, null, 2))
    val flush = RefreshUpdate(this, now, item, source, force, current, flag)
    scope.launch(block = SuspendTask(this, flush, null, 11))
}
