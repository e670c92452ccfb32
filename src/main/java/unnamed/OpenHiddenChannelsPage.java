/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Opens the hidden channels settings page. */
public final class OpenHiddenChannelsPage implements Action {
    public static final OpenHiddenChannelsPage INSTANCE = new OpenHiddenChannelsPage();

    private OpenHiddenChannelsPage() {
    }
}
