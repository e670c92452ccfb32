/*
 * Passes a value on to the downstream collector only when it differs from the one held in the
 * shared cell, and updates the cell first. When the object is built with an emit target, it hands
 * every value straight to that target instead.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector : FlowCollector<Any?> {
    private val previous: Cell?
    private val downstream: FlowCollector<Any?>?
    private val target: EmitTarget?
    private val targetValue: EmitTargetValue?

    @Suppress("UNUSED_PARAMETER")
    constructor(flow: DistinctFlow, cell: Cell, flowCollector: FlowCollector<Any?>) {
        previous = cell
        downstream = flowCollector
        target = null
        targetValue = null
    }

    constructor(emitTarget: EmitTarget, emitTargetValue: EmitTargetValue) {
        previous = null
        downstream = null
        target = emitTarget
        targetValue = emitTargetValue
    }

    override suspend fun emit(value: Any?) {
        if (previous != null && downstream != null) {
            val current: Any? = previous.value
            // NOT_SET marks that nothing has been seen yet, so the first value always goes
            // through; after that, values equal by equals are dropped.
            if (current === Executors.NOT_SET || current != value) {
                previous.value = value
                downstream.emit(value)
            }
            return
        }
        target!!.emit(targetValue!!, value as UtilValue)
    }
}
