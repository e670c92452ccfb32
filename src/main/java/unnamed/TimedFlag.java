/*
 * Mutable pair of a timeout and an active flag; DEFAULT is inactive, with Long.MIN_VALUE + 1 as
 * its timeout.
 */
package unnamed;

public final class TimedFlag {

  public static final TimedFlag DEFAULT = new TimedFlag(-9223372036854775807L, false);

  public long timeout;

  public boolean active;

  public TimedFlag(long timeout, boolean active) {
    this.timeout = timeout;
    this.active = active;
  }

  public TimedFlag() {}
}
