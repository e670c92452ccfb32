/*
 * Forwards each non-null message to the activity's showToast as text, and always returns
 * UnitValue.INSTANCE as the ActionCallback result.
 */
package unnamed;

import xyz.nb9.xptv.MainActivity;

/** Shows the repository's messages to the user as a toast while the activity is started. */
public final class ChannelHandler implements ActionCallback {
    public final MainActivity activity;

    public ChannelHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object message) {
        if (message != null) {
            activity.showToast(message.toString());
        }
        return UnitValue.INSTANCE;
    }
}
