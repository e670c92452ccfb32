/*
 * Routes a view click to one of two actions chosen by kind. For kinds 0 and 1 it runs a settings
 * item's task when the item allows it; for any other kind it passes an action to a callback.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener
{
    public final int kind;
    public final Object first;
    public final Object second;
    
    public ClickDispatcher(final Object o, final int kind, final Object o2) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            // For kinds other than 0 and 1, a null action goes to Failures.fail and no callback runs.
            default: {
                final ActionCallback actionCallback = (ActionCallback)first;
                final Action action = (Action)second;
                if (action != null) {
                    actionCallback.onAction(action);
                    return;
                }
                Failures.fail("Required value was null.");
                return;
            }
            // Kinds 0 and 1 behave the same way.
            case 1:
            case 0: {
                final SettingsItem settingsItem = (SettingsItem)first;
                final InvokeTask invokeTask = (InvokeTask)second;
                // Because of short-circuit evaluation, isAvailable is not called for a disabled
                // item, and the task runs only when both checks pass.
                if (settingsItem.enabled && settingsItem.isAvailable()) {
                    invokeTask.invoke();
                }
                break;
            }
        }
    }
}
