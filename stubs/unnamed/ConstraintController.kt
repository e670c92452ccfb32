// Stand-in for WorkManager's ConstraintController, ConstraintListener and ConstraintsState, as the renamed build calls them.
package unnamed

/** WorkManager's tag for constraint tracking in its logs. */
internal const val TAG = "WM-ConstraintTracker"

/** Whether a constraint holds; reason is the stop reason WorkManager reports when it does not. */
sealed class ConstraintsState {
    object ConstraintsMet : ConstraintsState()

    data class ConstraintsNotMet(val reason: Int) : ConstraintsState()
}

/** Told each new value of the device state a tracker follows. */
interface ConstraintListener<T> {
    fun onConstraintChanged(newValue: T)
}

/**
 * One constraint over one tracker: isConstrained tells from the tracker's value whether work must
 * wait, and reason is what WorkManager reports then.
 */
abstract class ConstraintController<T>(@JvmField val tracker: StateTracker) {
    abstract val reason: Int

    abstract fun isConstrained(value: T): Boolean
}
