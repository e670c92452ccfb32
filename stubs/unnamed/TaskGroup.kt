// Stand-in for a coroutine task group (its tasks are joined, then the group is finished), as the renamed build calls it.
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/** Completes once finishGroup has run after all its tasks. */
class TaskGroup {
    @JvmField
    val finished = CompletableDeferred<Unit>()
}

/** Waits until every task (a Job) of the list has ended, in list order. */
suspend fun awaitTasks(tasks: ArrayList<Any?>) {
    for (task in tasks) {
        (task as Job).join()
    }
}

fun finishGroup(group: TaskGroup) {
    group.finished.complete(Unit)
}

/** The block of a channelFlow: sends its values into the producer scope. */
fun interface FlowProducer {
    suspend fun produce(scope: kotlinx.coroutines.channels.ProducerScope<Any?>)
}
