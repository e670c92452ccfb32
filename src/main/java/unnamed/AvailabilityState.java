/*
 * Names three availability conditions a component can report: available, not configured, or busy.
 */
package unnamed;

public enum AvailabilityState {
   AVAILABLE,
   NOT_CONFIGURED,
   BUSY;
}
