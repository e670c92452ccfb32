/*
 * A singleton marker for the source form's first switch; being a ToggleAction, its row shows
 * on/off state.
 */
package unnamed;

/** The source form's switch for the EPG the playlist names itself. */
public final class ToggleSourcePrimaryOption implements ToggleAction {
    public static final ToggleSourcePrimaryOption INSTANCE = new ToggleSourcePrimaryOption();

    private ToggleSourcePrimaryOption() {
    }
}
