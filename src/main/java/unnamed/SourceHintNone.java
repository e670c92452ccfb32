/*
 * The successful outcome, as a single shared instance that carries no data.
 */
package unnamed;

/** The store call finished without error. */
public final class SourceHintNone implements SourceHintResult {
    public static final SourceHintNone INSTANCE = new SourceHintNone();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private SourceHintNone() {
    }
}
