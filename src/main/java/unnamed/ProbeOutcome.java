/*
 * Three end states, of which ProbeResult.getOutcome yields only OK or PROBE_FAILED.
 */
package unnamed;

/** How a channel line's capability probe ended. */
public enum ProbeOutcome {
    OK,
    NO_RENDERER,
    PROBE_FAILED
}
