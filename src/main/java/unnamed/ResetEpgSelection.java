/*
 * A stateless action, available only as the shared INSTANCE.
 */
package unnamed;

/** Clears the selected default EPG config. */
public final class ResetEpgSelection implements Action {
    public static final ResetEpgSelection INSTANCE = new ResetEpgSelection();

    private ResetEpgSelection() {
    }
}
