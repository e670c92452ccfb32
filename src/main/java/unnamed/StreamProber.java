/*
 * A single-method interface, so any lambda or class can supply the prober.
 */
package unnamed;

/** Opens a probe session for a line; PlaybackEventHandler reads its tracks under a timeout. */
public interface StreamProber {
    ProbeSession openSession(ProbeRequest request);
}
