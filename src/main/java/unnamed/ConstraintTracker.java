/*
 * Decides whether a work entry may run by asking a list of constraint checks: checkConstraints
 * gathers each check that applies to the entry and whose tracker's current state blocks it,
 * returns true when none do, and otherwise logs the entry id with the blocking checks and returns
 * false. The same list is exposed through SampleIndex as one entry at index 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConstraintTracker implements SampleIndex {
    public final List trackers;

    public ConstraintTracker(ConstraintTrackers trackerSet) {
        trackerSet.getClass();
        // Seven checks over four trackers; the network tracker backs five of them.
        this.trackers = ListExt.toList(new ConstraintCheck[]{
            new TrackerConstraint((StateTracker) trackerSet.chargingTracker, 0),
            new TrackerConstraint((BroadcastStateTracker) trackerSet.batteryTracker),
            new TrackerConstraint((StateTracker) trackerSet.storageTracker, 4),
            new TrackerConstraint((StateTracker) trackerSet.networkTracker, 2),
            new TrackerConstraint((StateTracker) trackerSet.networkTracker, 3),
            new NetworkCheck((StateTracker) trackerSet.networkTracker),
            new NetworkStateCheck((StateTracker) trackerSet.networkTracker)
        });
    }

    public ConstraintTracker(List trackers) {
        this.trackers = trackers;
    }

    public boolean checkConstraints(WorkEntry workEntry) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.trackers) {
            ConstraintCheck check = (ConstraintCheck) obj;
            check.getClass();
            // The && keeps currentState() from being read for a check that does not apply to the
            // entry.
            if (check.appliesTo(workEntry) && check.blocks(check.tracker.currentState())) {
                arrayList.add(obj);
            }
        }
        // Also true when the tracker list is empty.
        if (arrayList.isEmpty()) {
            return true;
        }
        Logger3 loggerD = Logger3.instance();
        String str = WorkConstraintsTrackerKt.TAG;
        CheckNameFormatter formatter = CheckNameFormatter.INSTANCE;
        StringBuilder sb = new StringBuilder("Work ");
        sb.append(workEntry.id);
        sb.append(" constrained by ");
        sb.append(ListUtils.join(arrayList, null, null, null, formatter, 31));
        loggerD.debug(str, sb.toString());
        return false;
    }

    @Override // unnamed.SampleIndex
    public final int getIndexForPosition(long j) {
        // Non-negative positions map to -1 and negative ones to 0: position 5 gives -1, position
        // -3 gives 0.
        return j >= 0 ? -1 : 0;
    }

    @Override // unnamed.SampleIndex
    public final long getPositionForIndex(int i) {
        // Only index 0 passes the argument check.
        Assertions3.checkArgument(i == 0);
        return 0L;
    }

    @Override // unnamed.SampleIndex
    public final List getItemsAt(long j) {
        // Position 0 or later yields the whole check list; earlier positions yield an empty list.
        return j >= 0 ? this.trackers : Collections.EMPTY_LIST;
    }

    @Override // unnamed.SampleIndex
    public final int size() {
        return 1;
    }
}
