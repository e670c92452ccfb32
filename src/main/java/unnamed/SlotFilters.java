/*
 * A predicate enum: PREFERRED answers true for a SlotPlan whose reserved flag is false.
 */
package unnamed;

/** Filters over slot plans for the preload planner. PREFERRED: a slot no context switch has reserved. */
public enum SlotFilters implements ActionCallback {
    PREFERRED;

    @Override
    public Object invoke(Object value) {
        return !((SlotPlan) value).reserved;
    }
}
