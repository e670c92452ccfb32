// Stand-in for androidx.core.view.KeyEventDispatcher.Component, as the renamed build calls it.
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatchComponent {
    boolean superDispatchKeyEvent(KeyEvent event);

    /** MediaUtils names the same call dispatch. */
    default boolean dispatch(KeyEvent event) {
        return superDispatchKeyEvent(event);
    }
}
