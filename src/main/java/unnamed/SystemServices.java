/*
 * Calls Context.getSystemService(Class), which returns null when the class is not a supported
 * system service.
 */
package unnamed;

import android.content.Context;

/** A system service of a context by its class, or null where the device has none. */
public final class SystemServices {
    private SystemServices() {
    }

    public static <T> T getService(Context context, Class<T> type) {
        return context.getSystemService(type);
    }
}
