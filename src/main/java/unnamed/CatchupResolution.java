package unnamed;

/** Where a catch-up entry should start: a seek position, the live edge, or why it cannot start. */
public interface CatchupResolution {
}
